// Stand-in for the ad SDK's copy of protobuf's parse error.
package app.ads;

public final class ParseFailure extends Exception {

  public ParseFailure(Throwable cause) {
    super(cause);
  }
}
