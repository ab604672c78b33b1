// Stand-in for the ad SDK's result of a mediation load.
package app.ads;

public final class AdResult {

  public final LoadParams loadParams;

  public AdResult(LoadParams loadParams) {
    this.loadParams = loadParams;
  }
}
