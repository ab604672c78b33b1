// Stand-in for the ad SDK's latency trace of one request kind.
package app.ads;

public final class TraceToken {

  public final int kind;

  public TraceToken(int kind) {
    this.kind = kind;
  }
}
