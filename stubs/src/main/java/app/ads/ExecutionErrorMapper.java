// Stand-in for the ad SDK's mapper that fails with the cause of an ExecutionException.
package app.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class ExecutionErrorMapper implements AsyncFunction<ExecutionException, Object> {

  public static final ExecutionErrorMapper INSTANCE = new ExecutionErrorMapper();

  @Override
  public ListenableFuture<Object> apply(ExecutionException error) {
    return Futures.immediateFailedFuture(error.getCause());
  }
}
