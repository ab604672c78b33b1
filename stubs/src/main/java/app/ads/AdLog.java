// Stand-in for the ad SDK's logger: writes to Android's log under the tag "Ads".
package app.ads;

import android.util.Log;

public final class AdLog {

  public static final String TAG = "Ads";

  private AdLog() {}

  public static void warn(String message) {
    Log.w(TAG, message);
  }

  public static void error(String message, Throwable error) {
    Log.e(TAG, message, error);
  }
}
