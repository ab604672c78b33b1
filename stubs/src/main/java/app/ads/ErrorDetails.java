// Stand-in for the ad SDK's error details: a code, a message and a cause.
package app.ads;

public final class ErrorDetails {

  public final int code;
  public final String message;
  public final ErrorDetails cause;

  public ErrorDetails(int code, String message, ErrorDetails cause) {
    this.code = code;
    this.message = message;
    this.cause = cause;
  }
}
