// Stand-in for the ad SDK's loader that carries its config.
package app.ads;

public final class ConfiguredLoader {

  public final Config config;

  public ConfiguredLoader(Config config) {
    this.config = config;
  }

  /** The loader's config. */
  public static final class Config {

    public final long timeoutMs;

    public Config(long timeoutMs) {
      this.timeoutMs = timeoutMs;
    }
  }
}
