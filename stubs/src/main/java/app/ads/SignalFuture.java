// Stand-in for the ad SDK's fluent future; hands on to Guava.
package app.ads;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalFuture
    extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {

  @SuppressWarnings("unchecked")
  public SignalFuture(ListenableFuture<?> delegate) {
    super((ListenableFuture<Object>) delegate);
  }
}
