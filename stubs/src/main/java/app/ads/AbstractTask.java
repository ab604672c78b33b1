// Stand-in for the ad SDK's interruptible task: computes once unless done, then completes or fails.
package app.ads;

public abstract class AbstractTask implements Runnable {

  public abstract boolean isDone();

  public abstract String describe();

  public abstract Object compute() throws Exception;

  public abstract void complete(Object value);

  public abstract void fail(Throwable error);

  @Override
  public final void run() {
    if (isDone()) {
      return;
    }
    Object value;
    try {
      value = compute();
    } catch (Throwable error) {
      fail(error);
      return;
    }
    complete(value);
  }
}
