// Stand-in for the ad SDK's reward item.
package p1;

public final class Reward {}
