// Stand-in for the ad SDK's callback of one kind.
package app.ads;

public final class IndexedCallback {

  public final int kind;

  public IndexedCallback(int kind) {
    this.kind = kind;
  }
}
