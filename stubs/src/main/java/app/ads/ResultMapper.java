// Stand-in for the ad SDK's mapper of signals to the loader's request.
package app.ads;

import com.google.common.base.Function;

public final class ResultMapper implements Function<Object, Object> {

  public final TimedAdLoader loader;

  public ResultMapper(TimedAdLoader loader) {
    this.loader = loader;
  }

  @Override
  public Object apply(Object signals) {
    return loader.requestFactory.create(signals);
  }
}
