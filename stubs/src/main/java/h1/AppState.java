// Stand-in for the ad SDK's app state: the app config, none until set.
package h1;

import app.ads.AppConfig;

public final class AppState {

  public final Object lock = new Object();
  public AppConfig config;

  public AppConfig getConfig() {
    synchronized (lock) {
      return config;
    }
  }
}
