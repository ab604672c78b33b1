// Stand-in for the ad SDK's gate in front of an app open loader.
package app.ads;

public final class LoaderGate {

  public final AppOpenLoader loader;

  public LoaderGate(AppOpenLoader loader) {
    this.loader = loader;
  }
}
