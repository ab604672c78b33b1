// Stand-in for the ad SDK's task that runs a collector's signal fetch.
package h1;

import app.ads.SignalCollector;

import com.google.android.gms.internal.ads.zzcbc;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable<Object> {

  public final SignalCollector collector;
  public final zzcbc request;
  public final int kind;

  public DispatchCallable(SignalCollector collector, zzcbc request, int kind) {
    this.collector = collector;
    this.request = request;
    this.kind = kind;
  }

  @Override
  public Object call() throws Exception {
    return collector.fetch(request);
  }
}
