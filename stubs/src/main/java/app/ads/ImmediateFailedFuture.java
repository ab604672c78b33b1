// Stand-in for the ad SDK's already failed future; hands on to Guava.
package app.ads;

import com.google.common.util.concurrent.AbstractFuture;

public final class ImmediateFailedFuture extends AbstractFuture<Object> {

  public ImmediateFailedFuture(Throwable error) {
    setException(error);
  }
}
