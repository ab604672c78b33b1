/*
 * Exercises the static helpers of CryptoUtils one at a time. It covers X25519 multiplication and
 * key generation against fixed hex values, a rate table keyed by encoding code, a timed payload
 * built from a 19-byte header, PCR extraction from a transport-stream packet, Tink keyset parsing,
 * a blocking signal fetch with a timeout, and the choice of app-open loader. The last two tests
 * read the flags map, appState.config and SignalFetcher.service. reset clears all three after each
 * test so one test's settings do not reach the next. The final test calls the INSTANCE callbacks
 * directly.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Hex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class CryptoUtilsTest {

  /**
   * Flag map that the app-open loader choice responds to; tests put entries into it and reset
   * empties it.
   */
  private final Map<Flags, Object> flags = f1.Config.INSTANCE.flags.set;

  @After
  public void reset() {
    // Undoes everything the tests set: the flags, the app config and the fetch service, which
    // would otherwise stay in place for later tests.
    flags.clear();
    e1.Core.INSTANCE.services.appState.config = null;
    SignalFetcher.service = null;
  }

  /**
   * Runs scalarMultiply on hex input and gives hex back, so each case can be written as strings.
   */
  private static String x25519(String scalar, String point) throws InvalidKeyException {
    return Hex.encode(CryptoUtils.scalarMultiply(Hex.decode(scalar), Hex.decode(point)));
  }

  @Test
  public void x25519GivesRfc7748Vectors() throws Exception {
    // Two fixed scalar and point pairs, each checked against its expected product.
    assertEquals(
        "c3da55379de9c6908e94ea4df28d084f32eccf03491c71f754b4075577a28552",
        x25519(
            "a546e36bf0527c9d3b16154b82465edd62144c0ac1fc5a18506a2244ba449ac4",
            "e6dcad28f1175b21a1e7bb964e9fa36807245db1ba4e327d319666a86bdd3fcc"));
    assertEquals(
        "95cbde9476e8907d7aade45cb4b873f88b595a68799fa152e6f8f7647aac7957",
        x25519(
            "4b66e9d4d1b4673c5ad22691957d6af5c11b6421e0ea01d42ca4169e7918ba0d",
            "e52e2b49691047769a1e3394e37da934822ab8a627a856c8c0caa7a29a469442"));
    // Key exchange: each side derives a public key from its 32-byte scalar, and each scalar times
    // the other side's public key must give the same shared value.
    String alice = "77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a";
    String bob = "5dab087e624a8a4b79e17f8b83800ee66f3bb1292618b6fd1c2f8b27ff88e0eb";
    String alicePublic = Hex.encode(CryptoUtils.derivePublicKey(Hex.decode(alice)));
    String bobPublic = Hex.encode(CryptoUtils.derivePublicKey(Hex.decode(bob)));
    assertEquals("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a", alicePublic);
    assertEquals("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f", bobPublic);
    String shared = "4a5d9d5ba4ce2de1728e3bf480350f25e07e21c947d19e3376f09b3c1e161742";
    assertEquals(shared, x25519(alice, bobPublic));
    assertEquals(shared, x25519(bob, alicePublic));
  }

  @Test
  public void generatedPrivateKeyIsRandomWithItsBitsSet() {
    // A fresh key is 32 bytes with fixed bits: the low three bits of the first byte are all set,
    // and of the last byte's top two bits the higher is clear and the lower set, so masking with
    // 0xC0 leaves 0x80.
    byte[] key = CryptoUtils.generatePrivateKey();
    assertEquals(32, key.length);
    assertEquals(7, key[0] & 7);
    assertEquals(0x80, key[31] & 0xC0);
    // Two calls giving different keys shows the bytes are drawn afresh each time.
    assertFalse(Hex.encode(key).equals(Hex.encode(CryptoUtils.generatePrivateKey())));
  }

  @Test
  public void wrongLengthsAndBannedPublicValuesThrow() {
    byte[] key = new byte[32];
    // Inputs that are not 32 bytes are rejected, a 31-byte scalar as well as a 33-byte point.
    assertThrows(InvalidKeyException.class, () -> CryptoUtils.derivePublicKey(new byte[31]));
    assertThrows(InvalidKeyException.class, () -> CryptoUtils.scalarMultiply(key, new byte[33]));
    // 1, with the top bit that is ignored set
    byte[] one = new byte[32];
    one[0] = 1;
    one[31] = (byte) 0x80;
    // scalarMultiply throws for this point even though its length is right.
    assertThrows(InvalidKeyException.class, () -> CryptoUtils.scalarMultiply(key, one));
  }

  @Test
  public void maxEncodedBytesPerSecond() {
    // Each row pairs an encoding code with the bytes per second expected for it.
    int[][] table = {
      {5, 80000}, {6, 768000}, {7, 192000}, {8, 2250000}, {9, 40000}, {10, 100000}, {11, 16000},
      {12, 7000}, {14, 3062500}, {15, 8000}, {16, 256000}, {17, 336000}, {18, 768000}
    };
    for (int[] row : table) {
      assertEquals(row[1], CryptoUtils.maxEncodedBytesPerSecond(row[0]));
    }
    // Codes outside the table throw, including 13, which sits in a gap between listed codes.
    for (int encoding : new int[] {4, 13, 19}) {
      assertThrows(IllegalArgumentException.class, () -> CryptoUtils.maxEncodedBytesPerSecond(encoding));
    }
  }

  @Test
  public void timedPayloadHasPreSkipAndEightyMillisecondsInNativeOrder() {
    // Bytes 10 and 11 are read low byte first: 0xFF + 0x7F × 256 = 32767.
    byte[] payload = new byte[19];
    payload[10] = (byte) 0xFF;
    payload[11] = 0x7F;
    // The list holds the payload object itself, then two 8-byte longs in the platform's byte
    // order.
    List<?> list = CryptoUtils.buildTimedPayload(payload);
    assertSame(payload, list.get(0));
    // 32767 samples at 48 kHz
    assertEquals(682645833L, nativeLong(list.get(1)));
    // The first long is 32767 × 10^9 / 48000 = 682645833.3 ns with the fraction dropped; the
    // second is 80 ms in nanoseconds.
    assertEquals(80000000L, nativeLong(list.get(2)));
  }

  private static long nativeLong(Object bytes) {
    // Reads the first 8 bytes as a long in the platform's byte order, matching how the payload
    // longs are written.
    return ByteBuffer.wrap((byte[]) bytes).order(ByteOrder.nativeOrder()).getLong();
  }

  @Test
  public void pcrTimestamp() {
    // one byte before the packet; PID 0x100, adaptation field of 7 bytes with the PCR flag
    byte[] packet = {9, 0x47, 0x41, 0, 0x30, 7, 0x10, (byte) 0x92, 0x34, 0x56, 0x78, -1, 0};
    // The 33-bit base is 0x92345678 shifted left one bit with the top bit of 0xFF below it, giving
    // 0x12468ACF1.
    assertEquals(0x12468ACF1L, pcr(packet, 0, 9));
    // Value returned whenever no timestamp is found.
    long none = Long.MIN_VALUE + 1;
    byte[] shortPacket = Arrays.copyOf(packet, 5);
    // A packet cut off before its adaptation field gives no timestamp.
    assertEquals(none, CryptoUtils.parsePcrTimestamp(new ByteReader(shortPacket), 1, 0x100));
    assertEquals(none, pcr(packet, 2, 0xC1)); // transport error
    assertEquals(none, pcr(packet, 3, 1)); // PID 0x101
    assertEquals(none, pcr(packet, 4, 0x10)); // no adaptation field
    assertEquals(none, pcr(packet, 5, 6)); // adaptation field too short
    assertEquals(none, pcr(packet, 6, 0)); // no PCR flag
  }

  /**
   * Copies the packet with one byte changed, so each case spoils exactly one field, then parses
   * from offset 1 looking for PID 0x100.
   */
  private static long pcr(byte[] packet, int index, int value) {
    byte[] copy = packet.clone();
    copy[index] = (byte) value;
    return CryptoUtils.parsePcrTimestamp(new ByteReader(copy), 1, 0x100);
  }

  @Test
  public void parseKeysetWrapsPublicKeysetsOnly() throws Exception {
    // A keyset whose only key is public parses, and its primary key ID 7 reaches the wrapped
    // handle.
    KeysetWrapper wrapped = CryptoUtils.parseKeyset(keyset(KeyMaterialType.ASYMMETRIC_PUBLIC));
    assertEquals(7, wrapped.handle.getKeysetInfo().getPrimaryKeyId());
    for (KeyMaterialType secret :
        new KeyMaterialType[] {
          KeyMaterialType.UNKNOWN_KEYMATERIAL,
          KeyMaterialType.SYMMETRIC,
          KeyMaterialType.ASYMMETRIC_PRIVATE
        }) {
      // Every other material type tried here, unknown included, is refused with the same message.
      assertEquals("keyset contains secret key material", keysetError(keyset(secret)));
    }
    // Bytes that do not parse as a keyset get their own message.
    assertEquals("invalid keyset", keysetError(new byte[] {1, 2, 3}));
  }

  /**
   * Returns the message of the exception parseKeyset throws.
   */
  private static String keysetError(byte[] bytes) {
    return assertThrows(GeneralSecurityException.class, () -> CryptoUtils.parseKeyset(bytes))
        .getMessage();
  }

  /**
   * Serializes a one-key keyset whose key data carries only a type URL and the given material
   * type, with key ID 7 enabled and primary.
   */
  private static byte[] keyset(KeyMaterialType type) {
    KeyData data =
        KeyData.newBuilder()
            .setTypeUrl("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")
            .setKeyMaterialType(type)
            .build();
    Keyset.Key key =
        Keyset.Key.newBuilder()
            .setKeyData(data)
            .setKeyId(7)
            .setStatus(KeyStatusType.ENABLED)
            .setOutputPrefixType(OutputPrefixType.TINK)
            .build();
    return Keyset.newBuilder().setPrimaryKeyId(7).addKey(key).build().toByteArray();
  }

  @Test
  public void fetchSignalsBlockingGivesTheFetchedOrAfterFiveSecondsTheEmptyResult() {
    SignalResult result = new SignalResult("signals");
    // With a service set, its result comes back unchanged.
    SignalFetcher.service = fetcher -> result;
    assertSame(result, CryptoUtils.fetchSignalsBlocking(null, "bundle", "unit"));
    SignalFetcher.service = null;
    long start = System.nanoTime();
    // With no service, the call blocks until its timeout and then returns the shared empty result;
    // the 4.9 s bound leaves slack below five seconds.
    SignalResult none = CryptoUtils.fetchSignalsBlocking(null, "bundle", "unit");
    assertSame(SignalFetcher.emptyResult(), none);
    assertTrue(System.nanoTime() - start >= 4_900_000_000L);
  }

  @Test
  public void createAppOpenLoader() {
    // The factory answers only AppOpen, with a signal timeout of 500; the 3000 ms timeout comes
    // from the loader's own config.
    Object loader = new ConfiguredLoader(new ConfiguredLoader.Config(3000));
    LoaderFactory factory =
        (kind, context, info, sink) ->
            kind == AdKind.AppOpen ? new LoaderResult(loader, 500) : null;
    e1.Core.INSTANCE.services.appState.config = new AppConfig(true);
    // Before any flag is set, this config yields a no-op loader.
    assertTrue(CryptoUtils.createAppOpenLoader(null, null, factory) instanceof NoopLoader);
    flags.put(Flags.APP_OPEN_LIMIT, 1);
    // Setting APP_OPEN_LIMIT to 1 switches to a timed loader that wraps the factory's loader and
    // carries both timeouts.
    TimedAppOpenLoader timed =
        (TimedAppOpenLoader) CryptoUtils.createAppOpenLoader(null, null, factory);
    assertSame(loader, timed.wrapper.loader);
    assertEquals(500, timed.signalTimeout);
    assertEquals(3000, timed.timeoutMs);
    e1.Core.INSTANCE.services.appState.config = new AppConfig(false);
    flags.put(Flags.APP_OPEN_ENABLED, true);
    // The limit is still set, yet with the other config and APP_OPEN_ENABLED the result is a no-op
    // again, until APP_OPEN_CHECK is set to false.
    assertTrue(CryptoUtils.createAppOpenLoader(null, null, factory) instanceof NoopLoader);
    flags.put(Flags.APP_OPEN_CHECK, false);
    assertTrue(CryptoUtils.createAppOpenLoader(null, null, factory) instanceof TimedAppOpenLoader);
  }

  @Test
  public void listenerAndMapper() throws Exception {
    ErrorDetails[] heard = new ErrorDetails[1];
    // invoke calls the listener at once with an error whose code is 11; the one-slot array lets
    // the lambda hand that error out.
    CryptoUtils.INSTANCE.invoke((AdEventListener) error -> heard[0] = error);
    assertEquals(11, heard[0].code);
    JSONObject object = new JSONObject();
    // Both mapping calls return the very object passed in.
    assertSame(object, CryptoUtils.INSTANCE.toJson(object));
    assertSame(object, CryptoUtils.INSTANCE.fromJson(object));
    // Only checks that the reward callback returns without throwing.
    CryptoUtils.INSTANCE.onUserEarnedReward(new p1.Reward());
  }
}
