// Stand-in for the ad SDK's ad loader: hears load outcomes and shows nothing.
package app.ads;

public class AdLoader {

  public void onAdLoaded(String adUnitId, b1.Ad ad, String requestId) {}

  public void onAdFailed(int errorCode, String requestId) {}

  public static int errorCodeOf(z0.LoadFailure error) {
    return error.code;
  }
}
