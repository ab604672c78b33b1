/*
 * Holds the suspension state for ExitAds.getBannerView: label tracks the resume point, and result
 * receives the value passed back in.
 */
package app.ads.exit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.exitads.ExitAds", f = "ExitAds.kt", l = {354}, m = "getBannerView")
public final class GetBannerViewContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExitAds exitAds;

    public GetBannerViewContinuation(ExitAds exitAds, Continuation<? super GetBannerViewContinuation> continuation) {
        super((Continuation) continuation);
        this.exitAds = exitAds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label as a resume marker before calling getBannerView again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return ExitAds.getBannerView(this.exitAds, null, this);
    }
}
