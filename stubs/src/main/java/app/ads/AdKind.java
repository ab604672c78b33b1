// Stand-in for the ad SDK's ad formats.
package app.ads;

public enum AdKind {
  AppOpen
}
