// Stand-in for the ad SDK's base of its service stubs: it keeps the interface descriptor.
package app.ads;

public class BaseMessage {

  public final String descriptor;

  public BaseMessage(String descriptor) {
    this.descriptor = descriptor;
  }
}
