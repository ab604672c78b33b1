// Stand-in for the ad SDK's default provider.
package app.ads;

public final class DefaultProvider {}
