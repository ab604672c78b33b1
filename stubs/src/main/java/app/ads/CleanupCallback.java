// Stand-in for the ad SDK's callback that lets the collector go once signals are done.
package app.ads;

import com.google.common.util.concurrent.FutureCallback;

public final class CleanupCallback implements FutureCallback<Object> {

  public final TimedAdLoader loader;
  public final int kind;

  public CleanupCallback(TimedAdLoader loader, int kind) {
    this.loader = loader;
    this.kind = kind;
  }

  @Override
  public void onSuccess(Object result) {
    loader.signalCollector.release();
  }

  @Override
  public void onFailure(Throwable error) {
    loader.signalCollector.release();
  }
}
