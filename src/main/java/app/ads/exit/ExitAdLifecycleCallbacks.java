/*
 * Prepares the exit ad each time the configured main activity resumes, and unregisters
 * exitAds.activityCallbacks once exit ads are no longer enabled.
 */
package app.ads.exit;

import android.app.Activity;

import analytics.PremiumHelper;

import helpers.ActivityLifecycleCallbacksAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAdLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {
    public final ExitAds exitAds;

    public ExitAdLifecycleCallbacks(ExitAds exitAds) {
        super();
        this.exitAds = exitAds;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.exitAds.isEnabled()) {
            // Class equality is exact, so a subclass of the main activity does not match.
            if (Intrinsics.areEqual(activity.getClass(), PremiumHelper.Companion.getInstance().configuration.appConfig.getMainActivityClass())) {
                ExitAds.prepareExitAd(this.exitAds, activity, false);
                return;
            }
            return;
        }
        this.exitAds.application.unregisterActivityLifecycleCallbacks(this.exitAds.activityCallbacks);
    }
}
