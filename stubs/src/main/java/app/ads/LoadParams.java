// Stand-in for the ad SDK's mediation load parameters.
package app.ads;

public final class LoadParams {}
