// Stand-in for the ad SDK's listener of ad events.
package app.ads;

public interface AdEventListener {

  void onError(ErrorDetails error);
}
