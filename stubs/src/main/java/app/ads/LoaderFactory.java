// Stand-in for the ad SDK's factory of ad loaders.
package app.ads;

import android.content.Context;

public interface LoaderFactory {

  LoaderResult create(AdKind kind, Context context, AdRequestInfo requestInfo, SignalSink sink);
}
