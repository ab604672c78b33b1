// Stand-in for the ad SDK's service stub interface.
package app.ads;

public interface AdServiceStub {}
