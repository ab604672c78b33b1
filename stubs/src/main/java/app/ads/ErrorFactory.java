// Stand-in for the ad SDK's factory of error details.
package app.ads;

public final class ErrorFactory {

  private ErrorFactory() {}

  public static ErrorDetails create(int code, String message, ErrorDetails cause) {
    return new ErrorDetails(code, message, cause);
  }
}
