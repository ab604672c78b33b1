// Stand-in for the ad SDK's flag definitions: each flag with the value it reads until set.
package app.ads;

public final class Flags {

  public static final Flags REGEX_CASE_INSENSITIVE = new Flags(false);
  public static final Flags TIMEOUT_ENABLED = new Flags(false);
  public static final Flags TIMEOUT_SECONDS = new Flags(10);
  public static final Flags APP_OPEN_ENABLED = new Flags(false);
  // No app open ads unless set.
  public static final Flags APP_OPEN_LIMIT = new Flags(0);
  public static final Flags APP_OPEN_CHECK = new Flags(true);

  public final Object defaultValue;

  private Flags(Object defaultValue) {
    this.defaultValue = defaultValue;
  }
}
