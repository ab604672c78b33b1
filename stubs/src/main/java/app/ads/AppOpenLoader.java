// Stand-in for the ad SDK's app open ad loader type.
package app.ads;

public interface AppOpenLoader {}
