// Stand-in for the ad SDK's latency tracker: it keeps no traces.
package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class Tracker {

  private Tracker() {}

  public static void start(ListenableFuture<?> future, TraceToken trace) {}

  public static void finish(
      ListenableFuture<?> future, Logger logger, TraceToken trace, boolean selectorMode) {}
}
