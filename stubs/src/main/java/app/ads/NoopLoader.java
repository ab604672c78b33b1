// Stand-in for the ad SDK's app open loader that loads nothing.
package app.ads;

public final class NoopLoader implements AppOpenLoader {}
