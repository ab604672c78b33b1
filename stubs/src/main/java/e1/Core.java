// Stand-in for the ad SDK's core singleton: its error log, app state and settings.
package e1;

import app.ads.AdLog;

public final class Core {

  public static final Core INSTANCE = new Core();

  public final Services services = new Services();
  public final Settings settings = new Settings();

  /** Error reporting and app state. */
  public static final class Services {

    public final h1.AppState appState = new h1.AppState();

    /** Logs an exception with the place it was caught. */
    public void log(Throwable error, String where) {
      AdLog.error(where, error);
    }

    public h1.AppState getAppState() {
      return appState;
    }
  }

  /** Settings checks. */
  public static final class Settings {

    public boolean isEmpty(String setting) {
      return setting == null || setting.isEmpty();
    }
  }
}
