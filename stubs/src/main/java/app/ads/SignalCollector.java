// Stand-in for the ad SDK's signal collector: no ad service here, so its signals are empty.
package app.ads;

import com.google.android.gms.internal.ads.zzcbc;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

public class SignalCollector {

  public final ListeningExecutorService fetcher;
  public final Executor executor;

  public SignalCollector(ListeningExecutorService fetcher, Executor executor) {
    this.fetcher = fetcher;
    this.executor = executor;
  }

  /** Fetches the signals for a request; runs on fetcher. */
  public Object fetch(zzcbc request) throws Exception {
    return SignalFetcher.emptyResult();
  }

  /** The signals for a request that gave none, for the calling uid. */
  public Object fallback(zzcbc request, int callingUid) {
    return SignalFetcher.emptyResult();
  }

  /** Lets go of what the last request held. */
  public void release() {}
}
