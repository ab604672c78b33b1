// Stand-in for the ad SDK's copy of Tink's keyset handle; hands on to Tink's KeysetHandle.
package app.ads;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

public final class KeysetWrapper {

  public final KeysetHandle handle;

  private KeysetWrapper(KeysetHandle handle) {
    this.handle = handle;
  }

  public static KeysetWrapper wrap(KeysetProto keyset) throws GeneralSecurityException {
    return new KeysetWrapper(CleartextKeysetHandle.fromKeyset(keyset.proto));
  }
}
