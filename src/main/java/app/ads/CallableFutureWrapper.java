/*
 * Adapts a Callable to AbstractTask. compute runs the callable, and complete or fail settle the
 * TaskFuture with its value or error; isDone reports that future's state.
 */
package app.ads;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableFutureWrapper extends AbstractTask {

  public final Callable callable;
  public final TaskFuture future;

  public CallableFutureWrapper(TaskFuture future, Callable callable) {
    this.future = future;
    // A null callable is rejected at construction with NullPointerException; the future is not
    // checked.
    this.callable = Objects.requireNonNull(callable);
  }

  @Override
  public final boolean isDone() {
    return future.isDone();
  }

  @Override
  public final String describe() {
    return callable.toString();
  }

  @Override
  public final Object compute() throws Exception {
    return callable.call();
  }

  @Override
  public final void complete(Object value) {
    future.set(value);
  }

  @Override
  public final void fail(Throwable error) {
    future.setException(error);
  }
}
