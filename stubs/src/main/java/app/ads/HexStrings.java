// Stand-in for the ad SDK's hex encoder; hands on to Tink.
package app.ads;

import com.google.crypto.tink.subtle.Hex;

public final class HexStrings {

  private HexStrings() {}

  public static String encode(byte[] bytes) {
    return Hex.encode(bytes);
  }
}
