// Stand-in for the ad SDK's copy of Tink's keyset entry; hands on to Tink's Keyset.Key proto.
package app.ads;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.Keyset;

public final class KeysetEntry {

  public final Keyset.Key key;

  public KeysetEntry(Keyset.Key key) {
    this.key = key;
  }

  public Data getKeyData() {
    return new Data(key.getKeyData());
  }

  /** The key's data. */
  public static final class Data {

    public final KeyData keyData;

    public Data(KeyData keyData) {
      this.keyData = keyData;
    }

    /**
     * The material type in the SDK's own numbering, which counts Tink's KeyMaterialType from 2:
     * unknown 2, symmetric 3, asymmetric private 4, asymmetric public 5, remote 6.
     */
    public int getMaterialTypeValue() {
      return keyData.getKeyMaterialTypeValue() + 2;
    }
  }
}
