// Stand-in for the ad SDK's mapper of a signal timeout: no signals in time give the empty result.
package app.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrorMapper implements AsyncFunction<TimeoutException, Object> {

  public static final TimeoutErrorMapper INSTANCE = new TimeoutErrorMapper();

  @Override
  public ListenableFuture<Object> apply(TimeoutException error) {
    return Futures.immediateFuture(SignalFetcher.emptyResult());
  }
}
