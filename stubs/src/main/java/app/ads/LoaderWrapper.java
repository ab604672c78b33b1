// Stand-in for the ad SDK's wrapper running a loader on an executor.
package app.ads;

import java.util.concurrent.Executor;

public final class LoaderWrapper {

  public final Object loader;
  public final Executor executor;

  public LoaderWrapper(Object loader, Executor executor) {
    this.loader = loader;
    this.executor = executor;
  }
}
