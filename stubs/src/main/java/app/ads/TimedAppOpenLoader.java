// Stand-in for the ad SDK's app open loader that waits for signals a set time.
package app.ads;

import java.util.concurrent.Executor;

public final class TimedAppOpenLoader implements AppOpenLoader {

  public final LoaderGate gate;
  public final LoaderWrapper wrapper;
  public final long signalTimeout;
  public final long timeoutMs;
  public final Executor executor;

  public TimedAppOpenLoader(
      LoaderGate gate,
      LoaderWrapper wrapper,
      long signalTimeout,
      long timeoutMs,
      Executor executor) {
    this.gate = gate;
    this.wrapper = wrapper;
    this.signalTimeout = signalTimeout;
    this.timeoutMs = timeoutMs;
    this.executor = executor;
  }
}
