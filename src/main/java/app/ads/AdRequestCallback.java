/*
 * Relays an adapter's load outcome to an AdListener. A null ad is treated as a failure, a real ad
 * is stored in the AdHolder before the listener is told, and a failure passes its details on.
 * Every RemoteException from the listener is logged and never rethrown.
 */
package app.ads;

import android.os.RemoteException;

import androidx.annotation.Nullable;

/**
 * An {@link j1.AdapterCallback} that forwards adapter load results to an {@link AdListener}.
 */
public final class AdRequestCallback implements j1.AdapterCallback {

  public final AdHolder adHolder;
  public final AdListener listener;
  public final LoadParams loadParams;

  public AdRequestCallback(AdHolder adHolder, AdListener listener, LoadParams loadParams) {
    this.adHolder = adHolder;
    this.listener = listener;
    this.loadParams = loadParams;
  }

  @Nullable
  @Override
  public final Object onSuccess(Object result) {
    j1.Ad ad = (j1.Ad) result;
    AdResult adResult = null;
    if (ad == null) {
      AdLog.warn(
          "Adapter incorrectly returned a null ad. The onFailure()"
              + " callback should be called if an adapter fails to load an ad.");
      try {
        listener.onFailure("Adapter returned null.");
      } catch (RemoteException e) {
        AdLog.error("", e);
      }
    } else {
      try {
        // The holder is set before onAdLoaded, so the listener can already read the ad when it is
        // called.
        adHolder.ad = ad;
        listener.onAdLoaded();
      } catch (RemoteException e) {
        AdLog.error("", e);
      }
      // The AdResult is built even if the listener threw, because it comes after the catch; a null
      // ad returns null instead.
      adResult = new AdResult(loadParams);
    }
    return adResult;
  }

  @Override
  public final void onFailure(z0.AdFailure error) {
    try {
      listener.onError(error.getDetails());
    } catch (RemoteException e) {
      AdLog.error("", e);
    }
  }
}
