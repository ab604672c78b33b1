// Stand-in for the ad SDK's ad load error.
package z0;

public final class LoadFailure extends AdFailure {

  public LoadFailure(int code, String message) {
    super(code, message);
  }
}
