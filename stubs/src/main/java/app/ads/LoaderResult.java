// Stand-in for the ad SDK's loader as a factory builds it, with its signal timeout.
package app.ads;

public final class LoaderResult {

  public final Object loader;
  public final long signalTimeout;

  public LoaderResult(Object loader, long signalTimeout) {
    this.loader = loader;
    this.signalTimeout = signalTimeout;
  }
}
