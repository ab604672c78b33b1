// Stand-in for the ad SDK's constant-time byte comparison; hands on to Tink.
package app.ads;

import com.google.crypto.tink.subtle.Bytes;

public final class ByteArrays {

  private ByteArrays() {}

  public static boolean equal(byte[] a, byte[] b) {
    return Bytes.equal(a, b);
  }
}
