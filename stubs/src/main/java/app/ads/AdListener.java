// Stand-in for the ad SDK's remote listener of a mediation load.
package app.ads;

import android.os.RemoteException;

public interface AdListener {

  void onAdLoaded() throws RemoteException;

  void onFailure(String message) throws RemoteException;

  void onError(ErrorDetails error) throws RemoteException;
}
