// Stand-in for the ad SDK's app config.
package app.ads;

public final class AppConfig {

  public final boolean enabled;

  public AppConfig(boolean enabled) {
    this.enabled = enabled;
  }
}
