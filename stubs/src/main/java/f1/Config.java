// Stand-in for the ad SDK's flag store: a flag reads its default until a test sets it.
package f1;

import app.ads.Flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Config {

  public static final Config INSTANCE = new Config();

  public final Values flags = new Values();

  /** The flag values set so far. */
  public static final class Values {

    public final Map<Flags, Object> set = new ConcurrentHashMap<>();

    public Object get(Flags flag) {
      return set.getOrDefault(flag, flag.defaultValue);
    }
  }
}
