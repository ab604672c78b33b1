// Stand-in for the ad SDK's arithmetic modulo p = 2^255 - 19 that CryptoUtils' X25519 calls.
package com.android.billingclient.api;

import java.util.Arrays;

/**
 * A field element is ten signed limbs of alternately 26 and 25 bits: limb i stands for bit
 * 26 * ceil(i / 2) + 25 * floor(i / 2) of the value.
 */
public final class i0_2 {

  /** The byte of a 32-byte little-endian value at which each limb starts. */
  public static final int[] j = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};

  /** The bit within that byte at which each limb starts. */
  public static final int[] k = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};

  /** The mask of an even (26-bit) and an odd (25-bit) limb. */
  public static final long[] l = {0x3ffffffL, 0x1ffffffL};

  private i0_2() {}

  private static int width(int limb) {
    return 26 - (limb & 1);
  }

  /** out = a + b, limb by limb. */
  public static void z(long[] out, long[] a, long[] b) {
    for (int i = 0; i < 10; i++) {
      out[i] = a[i] + b[i];
    }
  }

  /** out = a - b, limb by limb. */
  public static void y(long[] out, long[] a, long[] b) {
    for (int i = 0; i < 10; i++) {
      out[i] = a[i] - b[i];
    }
  }

  /**
   * out[0..18] = a * b, not reduced. Two odd limbs start one bit higher together than their sum's
   * limb does, so their product counts twice.
   */
  public static void u(long[] out, long[] a, long[] b) {
    Arrays.fill(out, 0, 19, 0L);
    for (int m = 0; m < 10; m++) {
      for (int n = 0; n < 10; n++) {
        out[m + n] += a[m] * b[n] * (1 + (m & n & 1));
      }
    }
  }

  /** Folds limbs 10 to 18 into 0 to 8: limb i + 10 stands 2^255 above limb i, and 2^255 = 19. */
  public static void w(long[] out) {
    for (int i = 0; i < 9; i++) {
      out[i] += 19 * out[i + 10];
    }
  }

  /** Carries limbs 0 to 9 back to their widths; what leaves limb 9 comes into limb 0 times 19. */
  public static void v(long[] out) {
    long top = carry(out);
    out[0] += 19 * top;
    long carry = out[0] >> 26;
    out[0] -= carry << 26;
    out[1] += carry;
  }

  /** out = a * b, reduced. */
  public static void t(long[] out, long[] a, long[] b) {
    long[] product = new long[19];
    u(product, a, b);
    w(product);
    v(product);
    System.arraycopy(product, 0, out, 0, 10);
  }

  /** out = a * a, reduced. */
  public static void x(long[] out, long[] a) {
    t(out, a, a);
  }

  /** The value modulo p as 32 little-endian bytes. */
  public static byte[] A(long[] in) {
    long[] limbs = Arrays.copyOf(in, 10);
    // Once nothing leaves limb 9, every limb is within its width and the value is below 2^255.
    long top;
    while ((top = carry(limbs)) != 0) {
      limbs[0] += 19 * top;
    }
    // The value is p or more exactly when adding 19 reaches 2^255, and what is left below 2^255
    // then is the value less p.
    long[] less = Arrays.copyOf(limbs, 10);
    less[0] += 19;
    if (carry(less) != 0) {
      limbs = less;
    }
    byte[] out = new byte[32];
    long pending = 0;
    int bits = 0;
    int index = 0;
    for (int i = 0; i < 10; i++) {
      pending |= limbs[i] << bits;
      bits += width(i);
      for (; bits >= 8; bits -= 8) {
        out[index++] = (byte) pending;
        pending >>>= 8;
      }
    }
    out[index] = (byte) pending;
    return out;
  }

  /** Carries limbs 0 to 9 each into the next, and returns what leaves limb 9. */
  private static long carry(long[] limbs) {
    long carry = 0;
    for (int i = 0; i < 10; i++) {
      limbs[i] += carry;
      carry = limbs[i] >> width(i);
      limbs[i] -= carry << width(i);
    }
    return carry;
  }
}
