// Stand-in for the ad SDK's trace logger.
package app.ads;

public final class Logger {}
