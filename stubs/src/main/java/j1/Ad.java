// Stand-in for the ad SDK's ad a mediation adapter loads.
package j1;

public interface Ad {}
