/*
 * Produces the signal future for a request. It either fails at once when the settings for the
 * request are empty or submits a dispatch task, turns an EmptyResult failure into a fallback
 * lookup, maps the result and, when a flag allows, bounds it with a timeout. Tracing starts on the
 * raw future and finishes on the final one, and a cleanup callback is attached to the final
 * future. Flags are read on each call, so a change applies to the next request.
 */
package app.ads;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.internal.ads.zzcbc;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * An {@link AdSignalProvider} whose signal loading can time out when enabled by a flag.
 */
public final class TimedAdLoader implements AdSignalProvider {

  /**
   * Group 1 captures the text after the prefix, such as 503 from a message ending in code: 503.
   */
  public static final Pattern ERROR_CODE_PATTERN =
      Pattern.compile("Received error HTTP response code: (.*)");

  public final Context context;
  public final RequestFactory requestFactory;
  public final SignalCollector signalCollector;
  public final TaskExecutor executor;
  public final ScheduledExecutorService scheduler;
  public final TimeoutConfig timeouts;
  public final Logger logger;

  /** Initializes a new {@link TimedAdLoader} with the specified parameters. */
  public TimedAdLoader(
      Context context,
      RequestFactory requestFactory,
      SignalCollector signalCollector,
      TaskExecutor executor,
      ScheduledExecutorService scheduler,
      TimeoutConfig timeouts,
      Logger logger) {
    this.context = context;
    this.requestFactory = requestFactory;
    this.signalCollector = signalCollector;
    this.executor = executor;
    this.scheduler = scheduler;
    this.timeouts = timeouts;
    this.logger = logger;
  }

  @Override
  public final SignalFuture getSignals(zzcbc requestLog) {
    // Throws NullPointerException before any task is submitted when no collector was supplied.
    Objects.requireNonNull(signalCollector);
    // The inner catching remaps an ExecutionException from the submitted task with
    // ExecutionErrorMapper. Binder.getCallingUid is read here on the calling thread, before any
    // asynchronous step, so the fallback gets the caller of getSignals.
    SignalFuture signalFuture =
        FutureUtils.catching(
            e1.Core.INSTANCE.settings.isEmpty(requestLog.f)
                ? new ImmediateFailedFuture(new EmptyResult(1))
                : FutureUtils.catching(
                    signalCollector.fetcher.submit(
                        new h1.DispatchCallable(signalCollector, requestLog, 1)),
                    ExecutionException.class,
                    ExecutionErrorMapper.INSTANCE,
                    signalCollector.executor),
            EmptyResult.class,
            new SignalFallback(signalCollector, requestLog, Binder.getCallingUid()),
            signalCollector.executor);
    TraceToken trace = com.google.android.play.core.assetpacks.n0_2.j(context, 11);
    Tracker.start(signalFuture, trace);
    SignalFuture transformed =
        FutureUtils.transform(signalFuture, new ResultMapper(this), executor);
    // The timeout wraps the mapped future, so mapping time counts against TIMEOUT_SECONDS; a
    // TimeoutException is converted by TimeoutErrorMapper on the background pool.
    if (((Boolean) f1.Config.INSTANCE.flags.get(Flags.TIMEOUT_ENABLED)).booleanValue()) {
      transformed =
          FutureUtils.catching(
              FutureUtils.withTimeout(
                  transformed,
                  ((Integer) f1.Config.INSTANCE.flags.get(Flags.TIMEOUT_SECONDS)).intValue(),
                  TimeUnit.SECONDS,
                  scheduler),
              TimeoutException.class,
              TimeoutErrorMapper.INSTANCE,
              ThreadPools.background);
    }
    // Tracing finishes on the final future, after any timeout, so it covers the whole chain.
    Tracker.finish(transformed, logger, trace, /* selectorMode= */ false);
    // Cleanup is attached to the same future the caller receives, so it sees the same outcome.
    FutureUtils.addCallback(transformed, new CleanupCallback(this, 5), ThreadPools.background);
    return transformed;
  }
}
