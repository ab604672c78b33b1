// Stand-in for the ad SDK's answer to a request that gave no result: the collector's fallback.
package app.ads;

import com.google.android.gms.internal.ads.zzcbc;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalFallback implements AsyncFunction<EmptyResult, Object> {

  public final SignalCollector collector;
  public final zzcbc request;
  public final int callingUid;

  public SignalFallback(SignalCollector collector, zzcbc request, int callingUid) {
    this.collector = collector;
    this.request = request;
    this.callingUid = callingUid;
  }

  @Override
  public ListenableFuture<Object> apply(EmptyResult error) {
    return Futures.immediateFuture(collector.fallback(request, callingUid));
  }
}
