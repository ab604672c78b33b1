// Stand-in for the ad SDK's executors: the calling thread, and a pool of daemon threads.
package app.ads;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {

  public static final Executor immediate = MoreExecutors.directExecutor();
  public static final Executor background =
      Executors.newCachedThreadPool(
          new ThreadFactoryBuilder().setDaemon(true).setNameFormat("ads-%d").build());

  private ThreadPools() {}
}
