// Stand-in for the ad SDK's signal fetch: asks the ad service, none here until a test sets one.
package app.ads;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;

public final class SignalFetcher {

  private static final SignalResult EMPTY = new SignalResult("");

  /** The ad service that answers signal fetches; null (none) answers nothing. */
  public static volatile Function<SignalFetcher, SignalResult> service;

  public final Context context;
  public final String bundle;
  public final String adUnitId;
  public final BlockingQueue<SignalResult> results = new LinkedBlockingQueue<>();

  /** Starts the fetch; its result, if any comes, arrives in results. */
  public SignalFetcher(Context context, String bundle, String adUnitId) {
    this.context = context;
    this.bundle = bundle;
    this.adUnitId = adUnitId;
    Function<SignalFetcher, SignalResult> service = SignalFetcher.service;
    if (service != null) {
      ThreadPools.background.execute(
          () -> {
            SignalResult result = service.apply(this);
            if (result != null) {
              results.add(result);
            }
          });
    }
  }

  public static SignalResult emptyResult() {
    return EMPTY;
  }
}
