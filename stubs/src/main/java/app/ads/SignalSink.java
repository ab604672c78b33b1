// Stand-in for the ad SDK's sink handing signals to a collector.
package app.ads;

public final class SignalSink {

  public final AppOpenCollector collector;
  public final int kind;

  public SignalSink(AppOpenCollector collector, int kind) {
    this.collector = collector;
    this.kind = kind;
  }
}
