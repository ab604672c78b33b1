// Stand-in for the ad SDK's ad error: a code and a message.
package z0;

import app.ads.ErrorDetails;
import app.ads.ErrorFactory;

public class AdFailure {

  public final int code;
  public final String message;

  public AdFailure(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public ErrorDetails getDetails() {
    return ErrorFactory.create(code, message, null);
  }
}
