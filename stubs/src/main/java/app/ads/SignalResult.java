// Stand-in for the ad SDK's collected ad signals.
package app.ads;

public final class SignalResult {

  public final String signals;

  public SignalResult(String signals) {
    this.signals = signals;
  }
}
