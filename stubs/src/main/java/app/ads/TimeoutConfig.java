// Stand-in for the ad SDK's timeout settings.
package app.ads;

public final class TimeoutConfig {}
