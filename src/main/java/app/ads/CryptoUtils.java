/*
 * Gathers unrelated static helpers with a few interface implementations. Ad unit lookups match
 * URLs against JSON lists of regex patterns, reading the case-insensitivity flag from the shared
 * f1.Config flags for every pattern. The Curve25519 routines clamp a copied scalar, run a ladder
 * over its bits, invert the result and re-check it against the curve equation before encoding it,
 * and derivePublicKey feeds a fixed base point into scalarMultiply. Other helpers map audio
 * encodings to rates, build timed payload lists, read packet timestamps, vet keysets, wait a
 * bounded time for signals and build app-open loaders from flags and app state. The JSON and
 * listener methods pass values through unchanged, report a fixed error or ignore the call.
 */
package app.ads;

import android.content.Context;
import android.media.AudioFormat;
import android.util.Log;

import com.android.billingclient.api.i0_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class CryptoUtils
    implements JsonConverter, JsonMapper, ValueHandler, ListenerAction, z0.RewardListener {

  public static final DefaultProvider DEFAULT_PROVIDER = new DefaultProvider();
  /**
   * INSTANCE and DEFAULT are two separate objects; the class has no instance fields, so either one
   * serves for the interface methods.
   */
  public static final CryptoUtils INSTANCE = new CryptoUtils();
  public static final IndexedCallback CALLBACK = new IndexedCallback(1);
  public static final CryptoUtils DEFAULT = new CryptoUtils();

  public CryptoUtils() {}

  /**
   * The FutureUtils argument is not stored, so this behaves like the no-argument constructor.
   */
  public CryptoUtils(FutureUtils futureUtils) {}

  /**
   * Returns true at the first pattern that matches at the start of input, because lookingAt does
   * not need the whole string to match; pattern ab matches input abc. A null array, null input or
   * an empty array gives false.
   */
  public static boolean hasMatchingRegex(JSONArray regexes, String input) {
    if (regexes != null && input != null) {
      for (int i = 0; i < regexes.length(); i++) {
        String regex = regexes.optString(i);
        try {
          // The flag is read again for each pattern; when it is true the pattern ignores case.
          int flags =
              ((Boolean) f1.Config.INSTANCE.flags.get(Flags.REGEX_CASE_INSENSITIVE)).booleanValue()
                  ? Pattern.CASE_INSENSITIVE
                  : 0;
          if (Pattern.compile(regex, flags).matcher(input).lookingAt()) {
            return true;
          }
        } catch (PatternSyntaxException e) {
          // An invalid pattern is logged and skipped, so the remaining patterns are still tried.
          e1.Core.INSTANCE.services.log(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
        }
      }
    }
    return false;
  }

  /**
   * Only the listed encodings are mapped, and E_AC3 and E_AC3_JOC share a value. Any other
   * encoding throws IllegalArgumentException.
   */
  public static int maxEncodedBytesPerSecond(int encoding) {
    switch (encoding) {
      case AudioFormat.ENCODING_E_AC3:
      case AudioFormat.ENCODING_E_AC3_JOC:
        return 768000;
      case AudioFormat.ENCODING_DTS:
        return 192000;
      case AudioFormat.ENCODING_MP3:
        return 40000;
      case AudioFormat.ENCODING_AC3:
        return 80000;
      case AudioFormat.ENCODING_AAC_ELD:
        return 8000;
      case AudioFormat.ENCODING_AAC_LC:
        return 100000;
      case AudioFormat.ENCODING_AAC_HE_V2:
        return 7000;
      case AudioFormat.ENCODING_AAC_HE_V1:
        return 16000;
      case AudioFormat.ENCODING_AAC_XHE:
        return 256000;
      case AudioFormat.ENCODING_AC4:
        return 336000;
      case AudioFormat.ENCODING_DTS_HD:
        return 2250000;
      case AudioFormat.ENCODING_DOLBY_TRUEHD:
        return 3062500;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Generates a random 32-byte private key for Curve25519. The key is clamped when it is used in
   * {@link #scalarMultiply}.
   *
   * @return a 32-byte Curve25519 private key
   */
  public static byte[] generatePrivateKey() {
    byte[] privateKey = SecureBytes.generate(32);
    privateKey[0] |= 7;
    privateKey[31] &= 0x3F;
    privateKey[31] |= 0x80;
    return privateKey;
  }

  /**
   * Uses the device's native byte order, so the same number gives different bytes on little- and
   * big-endian hosts.
   */
  public static byte[] longToBytes(long num) {
    return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(num).array();
  }

  /** Builds a list of the header, its pre-skip duration and a fixed duration, in nanoseconds. */
  public static List buildTimedPayload(byte[] payload) {
    // Little-endian 16-bit sample count at bytes 10 and 11, at 48000 samples per second.
    int preSkip = ((payload[11] & 0xFF) << 8) | (payload[10] & 0xFF);
    // The payload needs at least 12 bytes, or the read above throws
    // ArrayIndexOutOfBoundsException; the list holds the payload itself first.
    List timedPayloadList = new ArrayList(3);
    timedPayloadList.add(payload);
    // Multiplying before dividing keeps precision: bytes 10 and 11 of 0x38 and 0x01 give 312
    // samples, and 312 * 1000000000 / 48000 = 6500000 ns.
    timedPayloadList.add(longToBytes(preSkip * 1000000000L / 48000L));
    // The third entry is always 80000000 ns, that is 80 ms.
    timedPayloadList.add(longToBytes(80000000L));
    return timedPayloadList;
  }

  /**
   * Multiplies the given public value by the clamped private key on Curve25519.
   *
   * @param privateKey a 32-byte private key
   * @param publicValue a 32-byte public value
   * @return the 32-byte result
   * @throws InvalidKeyException if either key has the wrong length or the public value is banned
   */
  public static byte[] scalarMultiply(byte[] privateKey, byte[] publicValue)
      throws InvalidKeyException {
    // The caller's arrays are never modified, because clamping and masking below work on copies.
    if (privateKey.length != 32) {
      throw new InvalidKeyException("Private key must have 32 bytes.");
    }
    long[] result = new long[11];
    byte[] scalar = Arrays.copyOf(privateKey, 32);
    // After clamping, bit 7 of byte 31 is 0 and bit 6 is 1, so the ladder's first bit is always 0
    // and its second always 1.
    scalar[0] &= 0xF8;
    scalar[31] &= 0x7F;
    scalar[31] |= 0x40;
    if (publicValue.length != 32) {
      throw new InvalidKeyException("Public key length is not 32-byte");
    }
    byte[] point = Arrays.copyOf(publicValue, 32);
    // The top bit of the public value is masked off, both for the banned check and for the
    // arithmetic.
    point[31] &= 0x7F;
    // Only the first seven BANNED_PUBLIC_KEYS entries are compared, after masking, so a value that
    // differs from one of them only in its top bit is rejected too.
    for (int i = 0; i < 7; i++) {
      byte[][] banned = CurveMath.BANNED_PUBLIC_KEYS;
      if (ByteArrays.equal(banned[i], point)) {
        throw new InvalidKeyException("Banned public key: ".concat(HexStrings.encode(banned[i])));
      }
    }

    // Unpack the point into ten limbs.
    long[] baseX = new long[10];
    // Each limb takes four little-endian bytes starting at i0_2.j[i], shifts right by i0_2.k[i]
    // and masks with i0_2.l[i & 1], so even and odd limbs share two masks.
    for (int i = 0; i < 10; i++) {
      int offset = i0_2.j[i];
      long low =
          (point[offset] & 0xFF)
              | ((long) (point[offset + 1] & 0xFF) << 8)
              | ((long) (point[offset + 2] & 0xFF) << 16);
      baseX[i] = ((((long) (point[offset + 3] & 0xFF) << 24) | low) >> i0_2.k[i]) & i0_2.l[i & 1];
    }

    // The state arrays hold 19 longs but only 10 limbs are copied between steps; nqx and nqpqz
    // start at 1, nqz at 0 and nqpqx at the unpacked point, and the arrays ending in 2 receive
    // each step's outputs.
    long[] nqpqx = new long[19];
    long[] nqpqz = new long[19];
    nqpqz[0] = 1L;
    long[] nqx = new long[19];
    nqx[0] = 1L;
    long[] nqz = new long[19];
    long[] nqpqx2 = new long[19];
    long[] nqpqz2 = new long[19];
    nqpqz2[0] = 1L;
    long[] nqx2 = new long[19];
    long[] nqz2 = new long[19];
    nqz2[0] = 1L;
    System.arraycopy(baseX, 0, nqpqx, 0, 10);

    // Montgomery ladder over the scalar bits, most significant first.
    for (int byteIndex = 0; byteIndex < 32; byteIndex++) {
      int current = scalar[31 - byteIndex] & 0xFF;
      for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
        // The same bit drives conditionalCopy on the x and z pairs before the step and on the
        // output pairs after it.
        int swap = (current >> (7 - bitIndex)) & 1;
        CurveMath.conditionalCopy(nqx, nqpqx, swap);
        CurveMath.conditionalCopy(nqz, nqpqz, swap);
        // origX keeps the first 10 limbs of nqx, because the next call overwrites nqx and the call
        // after it still needs the old value.
        long[] origX = Arrays.copyOf(nqx, 10);
        long[] zzz = new long[19];
        long[] xx = new long[19];
        long[] zz = new long[19];
        long[] xxPrime = new long[19];
        long[] zzPrime = new long[19];
        long[] zzzPrime = new long[19];
        long[] xxxPrime = new long[19];
        i0_2.z(nqx, nqx, nqz);
        i0_2.y(nqz, origX, nqz);
        long[] origXPrime = Arrays.copyOf(nqpqx, 10);
        i0_2.z(nqpqx, nqpqx, nqpqz);
        i0_2.y(nqpqz, origXPrime, nqpqz);
        i0_2.u(xxPrime, nqpqx, nqz);
        i0_2.u(zzPrime, nqx, nqpqz);
        i0_2.w(xxPrime);
        i0_2.v(xxPrime);
        i0_2.w(zzPrime);
        i0_2.v(zzPrime);
        System.arraycopy(xxPrime, 0, origXPrime, 0, 10);
        i0_2.z(xxPrime, xxPrime, zzPrime);
        i0_2.y(zzPrime, origXPrime, zzPrime);
        i0_2.x(xxxPrime, xxPrime);
        i0_2.x(zzzPrime, zzPrime);
        i0_2.u(zzPrime, zzzPrime, baseX);
        i0_2.w(zzPrime);
        i0_2.v(zzPrime);
        System.arraycopy(xxxPrime, 0, nqpqx2, 0, 10);
        System.arraycopy(zzPrime, 0, nqpqz2, 0, 10);
        i0_2.x(xx, nqx);
        i0_2.x(zz, nqz);
        i0_2.u(nqx2, xx, zz);
        i0_2.w(nqx2);
        i0_2.v(nqx2);
        i0_2.y(zz, xx, zz);
        // Only limbs 10 to 17 are cleared here, because the loop below writes limbs 0 to 9 with zz
        // times 121665.
        Arrays.fill(zzz, 10, 18, 0L);
        for (int i = 0; i < 10; i++) {
          zzz[i] = zz[i] * 121665L;
        }
        i0_2.v(zzz);
        i0_2.z(zzz, zzz, xx);
        i0_2.u(nqz2, zz, zzz);
        i0_2.w(nqz2);
        i0_2.v(nqz2);
        CurveMath.conditionalCopy(nqx2, nqpqx2, swap);
        CurveMath.conditionalCopy(nqz2, nqpqz2, swap);
        // Exchanging references makes this step's outputs the next step's inputs and reuses the
        // old inputs as output buffers, without allocating new state arrays.
        long[] temp = nqpqx;
        nqpqx = nqpqx2;
        nqpqx2 = temp;
        temp = nqz;
        nqz = nqz2;
        nqz2 = temp;
        temp = nqx;
        nqx = nqx2;
        nqx2 = temp;
        temp = nqpqz;
        nqpqz = nqpqz2;
        nqpqz2 = temp;
      }
    }

    // Raise nqz to p - 2 to invert it.
    long[] zInverse = new long[10];
    long[] z2 = new long[10];
    long[] z9 = new long[10];
    long[] z11 = new long[10];
    long[] z2To5 = new long[10];
    long[] z2To10 = new long[10];
    long[] z2To20 = new long[10];
    long[] z2To50 = new long[10];
    long[] z2To100 = new long[10];
    long[] t0 = new long[10];
    long[] t1 = new long[10];
    // The fixed chain below alternates between t0 and t1, so no call reads and writes the same
    // array through these two; nqpqx and nqpqz are kept for the curve check.
    i0_2.x(z2, nqz);
    i0_2.x(t1, z2);
    i0_2.x(t0, t1);
    i0_2.t(z9, t0, nqz);
    i0_2.t(z11, z9, z2);
    i0_2.x(t0, z11);
    i0_2.t(z2To5, t0, z9);
    i0_2.x(t0, z2To5);
    i0_2.x(t1, t0);
    i0_2.x(t0, t1);
    i0_2.x(t1, t0);
    i0_2.x(t0, t1);
    i0_2.t(z2To10, t0, z2To5);
    i0_2.x(t0, z2To10);
    i0_2.x(t1, t0);
    // Each pass makes two calls, so with the two calls before it a loop bound of n gives n calls
    // in a row: 10 here, then 20, 10, 50, 100 and 50.
    for (int i = 2; i < 10; i += 2) {
      i0_2.x(t0, t1);
      i0_2.x(t1, t0);
    }
    i0_2.t(z2To20, t1, z2To10);
    i0_2.x(t0, z2To20);
    i0_2.x(t1, t0);
    for (int i = 2; i < 20; i += 2) {
      i0_2.x(t0, t1);
      i0_2.x(t1, t0);
    }
    i0_2.t(t0, t1, z2To20);
    i0_2.x(t1, t0);
    i0_2.x(t0, t1);
    for (int i = 2; i < 10; i += 2) {
      i0_2.x(t1, t0);
      i0_2.x(t0, t1);
    }
    i0_2.t(z2To50, t0, z2To10);
    i0_2.x(t0, z2To50);
    i0_2.x(t1, t0);
    for (int i = 2; i < 50; i += 2) {
      i0_2.x(t0, t1);
      i0_2.x(t1, t0);
    }
    i0_2.t(z2To100, t1, z2To50);
    i0_2.x(t1, z2To100);
    i0_2.x(t0, t1);
    for (int i = 2; i < 100; i += 2) {
      i0_2.x(t1, t0);
      i0_2.x(t0, t1);
    }
    i0_2.t(t1, t0, z2To100);
    i0_2.x(t0, t1);
    i0_2.x(t1, t0);
    for (int i = 2; i < 50; i += 2) {
      i0_2.x(t0, t1);
      i0_2.x(t1, t0);
    }
    i0_2.t(t0, t1, z2To50);
    i0_2.x(t1, t0);
    i0_2.x(t0, t1);
    i0_2.x(t1, t0);
    i0_2.x(t0, t1);
    i0_2.x(t1, t0);
    i0_2.t(zInverse, t1, z11);
    i0_2.t(result, nqx, zInverse);

    // Check the result against the curve equation.
    long[] product = new long[10];
    long[] sum = new long[10];
    long[] left = new long[11];
    long[] right = new long[11];
    long[] temp = new long[11];
    // The check rebuilds two expressions from the input point, the result and the ladder's nqpqx
    // and nqpqz, then compares their encoded bytes; a mismatch throws IllegalStateException
    // instead of returning the result.
    i0_2.t(product, baseX, result);
    i0_2.z(sum, baseX, result);
    long[] curveA = new long[10];
    curveA[0] = 486662L;
    i0_2.z(right, sum, curveA);
    i0_2.t(right, right, nqpqz);
    i0_2.z(right, right, nqpqx);
    i0_2.t(right, right, product);
    i0_2.t(right, right, nqpqx);
    for (int i = 0; i < 10; i++) {
      left[i] = right[i] * 4L;
    }
    i0_2.v(left);
    i0_2.t(right, product, nqpqz);
    i0_2.y(right, right, nqpqz);
    i0_2.t(temp, sum, nqpqx);
    i0_2.z(right, right, temp);
    i0_2.x(right, right);
    if (!ByteArrays.equal(i0_2.A(left), i0_2.A(right))) {
      throw new IllegalStateException(
          "Arithmetic error in curve multiplication with the public key: "
              .concat(HexStrings.encode(publicValue)));
    }
    return i0_2.A(result);
  }

  /**
   * Generate public key from the given private key using Curve25519.
   *
   * @param privateKey a 32-byte private key
   * @return the corresponding 32-byte public key
   * @throws InvalidKeyException if the key is not a valid Curve25519 private key
   */
  public static byte[] derivePublicKey(byte[] privateKey) throws InvalidKeyException {
    if (privateKey.length != 32) {
      throw new InvalidKeyException("Private key must have 32 bytes.");
    }

    // The base point has 9 in byte 0 and zeros elsewhere; the early length check gives the same
    // message that scalarMultiply would.
    byte[] basePoint = new byte[32];
    basePoint[0] = 9;
    return CryptoUtils.scalarMultiply(privateKey, basePoint);
  }

  /**
   * Every rejection returns the same value, -9223372036854775807 (Long.MIN_VALUE + 1), so that
   * value means no timestamp was read.
   */
  public static long parsePcrTimestamp(ByteReader buffer, int dataOffset, int pid) {
    buffer.setPosition(dataOffset);
    // At least 5 bytes must remain: the 4-byte header plus the adaptation length byte.
    if (buffer.limit - buffer.position < 5) {
      return -9223372036854775807L;
    }

    int header = buffer.readInt();
    // Packets with bit 0x800000 of the header set are rejected.
    if ((header & 0x800000) != 0) {
      return -9223372036854775807L;
    }
    // The PID is the 13 bits above the lowest header byte; header 0x00010030 gives 0x100, and its
    // bit 0x20 is set, so its adaptation field is read.
    int entryPid = (header >> 8) & 0x1FFF;
    if (entryPid != pid) {
      return -9223372036854775807L; // Ignore entries for other PIDs.
    }

    boolean adaptationFieldExists = ((header & 0x20) != 0);
    // The length byte is read only when the adaptation flag is set; it must be at least 7, and 7
    // more bytes must remain for one flag byte and six timestamp bytes.
    if (adaptationFieldExists && buffer.readUnsignedByte() >= 7 && buffer.limit - buffer.position >= 7) {
      int flags = buffer.readUnsignedByte();
      boolean pcrFlagSet = (flags & 0x10) == 0x10;
      if (pcrFlagSet) {
        byte[] pcr = new byte[6];
        buffer.readBytes(pcr, 0, pcr.length);
        // The value uses bytes 0 to 3 and the top bit of byte 4, so it fits in 33 bits; bytes 00
        // 00 00 01 80 give (1 << 1) | 1 = 3.
        long pcrTimestamp =
            ((pcr[0] & 0xFFL) << 25)
                | ((pcr[1] & 0xFFL) << 17)
                | ((pcr[2] & 0xFFL) << 9)
                | ((pcr[3] & 0xFFL) << 1)
                | ((pcr[4] & 0xFFL) >> 7);
        return pcrTimestamp;
      }
    }
    return -9223372036854775807L; // no PCR field or PCR is not set.
  }

  /**
   * Returns the effective_ad_unit_id of the first entry under adFormat that qualifies, and an
   * empty string when ids or the format's array is missing or no entry qualifies.
   */
  public static String findEffectiveAdUnitId(JSONObject ids, String url, String adFormat) {
    if (ids == null) {
      return "";
    }

    JSONArray array = ids.optJSONArray(adFormat);
    if (array == null) {
      return "";
    }

    for (int i = 0; i < array.length(); ++i) {
      // Slots that are not JSON objects are skipped.
      JSONObject entry = array.optJSONObject(i);
      if (entry == null) {
        continue;
      }

      // Because hasMatchingRegex returns false for a null array, an entry without an including
      // list never qualifies, while a missing excluding list blocks nothing.
      JSONArray including = entry.optJSONArray("including");
      JSONArray excluding = entry.optJSONArray("excluding");
      if (hasMatchingRegex(including, url) && !hasMatchingRegex(excluding, url)) {
        return entry.optString("effective_ad_unit_id", "");
      }
    }
    return "";
  }

  public static SignalResult fetchSignalsBlocking(
      Context context, String bundle, String appOpenAdUnitId) {
    // Blocks the calling thread for up to 5000 ms; a timeout or an interrupt falls back to
    // SignalFetcher.emptyResult().
    SignalFetcher fetcher = new SignalFetcher(context, bundle, appOpenAdUnitId);
    SignalResult result;
    try {
      result = fetcher.results.poll(5000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      result = null;
    }
    return result != null ? result : SignalFetcher.emptyResult();
  }

  @Deprecated
  public static final KeysetWrapper parseKeyset(byte[] src) throws GeneralSecurityException {
    try {
      KeysetProto keyset = KeysetProto.parseFrom(src, ProtoRegistry.empty());
      // A single key whose material type value is 2, 3 or 4 rejects the whole keyset; parsing uses
      // an empty registry, and a parse failure becomes a GeneralSecurityException.
      for (KeysetEntry key : keyset.getKeys()) {
        if (key.getKeyData().getMaterialTypeValue() == 2
            || key.getKeyData().getMaterialTypeValue() == 3
            || key.getKeyData().getMaterialTypeValue() == 4) {
          throw new GeneralSecurityException("keyset contains secret key material");
        }
      }
      return KeysetWrapper.wrap(keyset);
    } catch (ParseFailure e) {
      throw new GeneralSecurityException("invalid keyset");
    }
  }

  public static void logError(String message, Exception e) {
    // Writes to the Android error log under the tag OMIDLIB, including the exception's stack
    // trace.
    Log.e("OMIDLIB", message, e);
  }

  public static AppOpenLoader createAppOpenLoader(
      Context context, AdRequestInfo requestInfo, LoaderFactory factory) {
    AppConfig config;
    // With APP_OPEN_ENABLED on, the config comes from getConfig(); otherwise it is read straight
    // from the config field while holding appState.lock.
    if (((Boolean) f1.Config.INSTANCE.flags.get(Flags.APP_OPEN_ENABLED)).booleanValue()) {
      config = ((h1.AppState) e1.Core.INSTANCE.services.getAppState()).getConfig();
    } else {
      h1.AppState appState = (h1.AppState) e1.Core.INSTANCE.services.getAppState();
      synchronized (appState.lock) {
        config = appState.config;
      }
    }
    // A null config counts as disabled.
    boolean enabled = config != null && config.enabled;

    // A NoopLoader is returned when APP_OPEN_LIMIT is zero or below, or when APP_OPEN_CHECK is on
    // and the config is disabled; with the check off, a disabled config does not block the loader.
    if (((Integer) f1.Config.INSTANCE.flags.get(Flags.APP_OPEN_LIMIT)).intValue() <= 0
        || (((Boolean) f1.Config.INSTANCE.flags.get(Flags.APP_OPEN_CHECK)).booleanValue()
            && !enabled)) {
      return new NoopLoader();
    }

    AppOpenCollector collector = new AppOpenCollector();
    // The factory's loader is wrapped to run on the immediate pool beside a gated NoopLoader, with
    // the factory's signal timeout and the loader config's timeoutMs.
    LoaderResult loaderResult =
        factory.create(AdKind.AppOpen, context, requestInfo, new SignalSink(collector, 2));
    // loaderResult.loader must be a ConfiguredLoader, or the cast throws ClassCastException.
    return new TimedAppOpenLoader(
        new LoaderGate(new NoopLoader()),
        new LoaderWrapper(loaderResult.loader, ThreadPools.immediate),
        loaderResult.signalTimeout,
        ((ConfiguredLoader) loaderResult.loader).config.timeoutMs,
        ThreadPools.immediate);
  }

  /**
   * Every call reports the error from ErrorFactory.create(11, null, null); a listener that is not
   * an AdEventListener makes the cast throw ClassCastException.
   */
  @Override
  public void invoke(Object listener) {
    ((AdEventListener) listener).onError(ErrorFactory.create(11, null, null));
  }

  /**
   * Identity conversion: the value must already be a JSONObject, otherwise the cast throws
   * ClassCastException.
   */
  @Override
  public JSONObject toJson(Object value) throws JSONException {
    return (JSONObject) value;
  }

  @Override
  public Object fromJson(JSONObject object) throws JSONException {
    return object;
  }

  /**
   * Ignores every reward.
   */
  @Override
  public void onUserEarnedReward(p1.Reward reward) {}
}
