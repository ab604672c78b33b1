// Stand-in for the ad SDK's factory of ad requests from signals.
package app.ads;

public interface RequestFactory {

  Object create(Object signals);
}
