// Stand-in for the ad SDK's signal provider interface.
package app.ads;

import com.google.android.gms.internal.ads.zzcbc;

public interface AdSignalProvider {

  SignalFuture getSignals(zzcbc request);
}
