// Stand-in for the ad SDK's collector of app open signals.
package app.ads;

public final class AppOpenCollector {}
