// Stand-in for the ad SDK's copy of protobuf's extension registry; hands on to protobuf.
package app.ads;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoRegistry {

  public final ExtensionRegistryLite registry;

  private ProtoRegistry(ExtensionRegistryLite registry) {
    this.registry = registry;
  }

  public static ProtoRegistry empty() {
    return new ProtoRegistry(ExtensionRegistryLite.getEmptyRegistry());
  }
}
