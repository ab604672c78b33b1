// Stand-in for the ad SDK's settable future; hands on to Guava.
package app.ads;

import com.google.common.util.concurrent.AbstractFuture;

public final class TaskFuture extends AbstractFuture<Object> {

  @Override
  public boolean set(Object value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable error) {
    return super.setException(error);
  }
}
