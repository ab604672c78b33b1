// Stand-in for the ad SDK's value handler type.
package app.ads;

public interface ValueHandler {}
