/*
 * Forwards ad load outcomes to an AdLoader. A loaded result is cast to b1.Ad and passed on with
 * the stored ad unit and request ids, and a failure is turned into an error code by
 * AdLoader.errorCodeOf.
 */
package app.ads;

public final class AdLoadCallback extends b1.Ad.Callback {

  public final AdLoader loader;
  public final String adUnitId;
  public final String requestId;

  public AdLoadCallback(AdLoader loader, String adUnitId, String requestId) {
    this.loader = loader;
    this.adUnitId = adUnitId;
    this.requestId = requestId;
  }

  @Override
  public final void onAdLoaded(Object result) {
    // The cast throws ClassCastException if the result is not a b1.Ad.
    b1.Ad ad = (b1.Ad) result;
    loader.onAdLoaded(adUnitId, ad, requestId);
  }

  @Override
  public final void onAdFailedToLoad(z0.LoadFailure error) {
    loader.onAdFailed(AdLoader.errorCodeOf(error), requestId);
  }
}
