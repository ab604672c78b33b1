// Stand-in for the ad SDK's error for a request that gives no result, with its code.
package app.ads;

public final class EmptyResult extends Exception {

  public final int code;

  public EmptyResult(int code) {
    this.code = code;
  }
}
