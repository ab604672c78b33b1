// Stand-in for the ad SDK's loaded full-screen ad and its load callback.
package b1;

public abstract class Ad {

  /** Hears how a load ends. */
  public abstract static class Callback {

    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(z0.LoadFailure error) {}
  }
}
