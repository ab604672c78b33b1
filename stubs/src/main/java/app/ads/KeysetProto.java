// Stand-in for the ad SDK's copy of Tink's keyset message; hands on to Tink's Keyset proto.
package app.ads;

import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public final class KeysetProto {

  public final Keyset proto;

  private KeysetProto(Keyset proto) {
    this.proto = proto;
  }

  public static KeysetProto parseFrom(byte[] bytes, ProtoRegistry registry) throws ParseFailure {
    try {
      return new KeysetProto(Keyset.parseFrom(bytes, registry.registry));
    } catch (InvalidProtocolBufferException e) {
      throw new ParseFailure(e);
    }
  }

  public List<KeysetEntry> getKeys() {
    List<KeysetEntry> keys = new ArrayList<>();
    for (Keyset.Key key : proto.getKeyList()) {
      keys.add(new KeysetEntry(key));
    }
    return keys;
  }
}
