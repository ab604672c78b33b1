// Stand-in for the ad SDK's holder of an adapter's loaded ad.
package app.ads;

public final class AdHolder {

  public j1.Ad ad;
}
