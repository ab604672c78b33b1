// Stand-in for the ad SDK's ad request details.
package app.ads;

public final class AdRequestInfo {}
