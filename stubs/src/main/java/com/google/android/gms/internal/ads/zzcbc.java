// Stand-in for the ad SDK's signal request: its setting f.
package com.google.android.gms.internal.ads;

public final class zzcbc {

  public final String f;

  public zzcbc(String f) {
    this.f = f;
  }
}
