// Stand-in for the ad SDK's factory of latency traces.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.ads.TraceToken;

public final class n0_2 {

  private n0_2() {}

  public static TraceToken j(Context context, int kind) {
    return new TraceToken(kind);
  }
}
