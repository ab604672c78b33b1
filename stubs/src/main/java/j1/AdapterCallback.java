// Stand-in for the ad SDK's mediation adapter load callback.
package j1;

public interface AdapterCallback {

  Object onSuccess(Object ad);

  void onFailure(z0.AdFailure error);
}
