// Stand-in for the ad SDK's future helpers; hands on to Guava's Futures.
package app.ads;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Passes its arguments unchanged to Guava's catchingAsync, transform and withTimeout and wraps
 * each resulting future in a SignalFuture; addCallback registers the callback directly with Guava.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FutureUtils {

  private FutureUtils() {}

  public static SignalFuture catching(
      ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
    return new SignalFuture(Futures.catchingAsync(input, exceptionType, fallback, executor));
  }

  public static SignalFuture transform(
      ListenableFuture input, Function function, Executor executor) {
    return new SignalFuture(Futures.transform(input, function, executor));
  }

  public static SignalFuture withTimeout(
      ListenableFuture input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
    return new SignalFuture(Futures.withTimeout(input, time, unit, scheduler));
  }

  public static void addCallback(
      ListenableFuture future, FutureCallback callback, Executor executor) {
    Futures.addCallback(future, callback, executor);
  }
}
