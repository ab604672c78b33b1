// Stand-in for the ad SDK's Curve25519 helpers that CryptoUtils' X25519 calls.
package app.ads;

import java.math.BigInteger;

public final class CurveMath {

  private static final BigInteger P =
      BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

  /**
   * The public values, top bit clear, whose product with any clamped key falls in a small
   * subgroup: 0, 1, the two points of order 8, p - 1, p and p + 1.
   */
  public static final byte[][] BANNED_PUBLIC_KEYS = {
    littleEndian(BigInteger.ZERO),
    littleEndian(BigInteger.ONE),
    littleEndian(
        new BigInteger(
            "325606250916557431795983626356110631294008115727848805560023387167927233504")),
    littleEndian(
        new BigInteger(
            "39382357235489614581723060781553021112529911719440698176882885853963445705823")),
    littleEndian(P.subtract(BigInteger.ONE)),
    littleEndian(P),
    littleEndian(P.add(BigInteger.ONE)),
  };

  private CurveMath() {}

  /** Exchanges the first ten limbs of a and b when swap is 1 and leaves them when it is 0. */
  public static void conditionalCopy(long[] a, long[] b, int swap) {
    long mask = -swap;
    for (int i = 0; i < 10; i++) {
      long difference = mask & (a[i] ^ b[i]);
      a[i] ^= difference;
      b[i] ^= difference;
    }
  }

  private static byte[] littleEndian(BigInteger value) {
    byte[] bigEndian = value.toByteArray();
    byte[] out = new byte[32];
    for (int i = 0; i < out.length && i < bigEndian.length; i++) {
      out[i] = bigEndian[bigEndian.length - 1 - i];
    }
    return out;
  }
}
