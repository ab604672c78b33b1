/*
 * Holds the suspension state for ExitAds.loadNativeAppLovinExitAd, keeping context and exitAdsRef
 * across the suspension while label and result track the resume point and the value passed in.
 */
package app.ads.exit;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.exitads.ExitAds", f = "ExitAds.kt", l = {395}, m = "loadNativeAppLovinExitAd")
public final class LoadNativeAppLovinContinuation extends ContinuationImpl {
    public Context context;
    public ExitAds exitAdsRef;
    public int label;
    public Object result;
    public final ExitAds exitAds;

    public LoadNativeAppLovinContinuation(ExitAds exitAds, Continuation<? super LoadNativeAppLovinContinuation> continuation) {
        super((Continuation) continuation);
        this.exitAds = exitAds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume before the method is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.exitAds.loadNativeAppLovinExitAd(null, this);
    }
}
