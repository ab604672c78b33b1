// Stand-in for the ad SDK's action run on a listener.
package app.ads;

public interface ListenerAction {

  void invoke(Object listener);
}
