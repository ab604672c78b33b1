// Stand-in for the ad SDK's secure random bytes; hands on to Tink.
package app.ads;

import com.google.crypto.tink.subtle.Random;

public final class SecureBytes {

  private SecureBytes() {}

  public static byte[] generate(int length) {
    return Random.randBytes(length);
  }
}
