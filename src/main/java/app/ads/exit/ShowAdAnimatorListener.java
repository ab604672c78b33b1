/*
 * Runs after the container's slide-out ends: it empties the ad container, hides the sliding
 * container, reserves a minimum height for the next ad and asks ExitAds to prepare it, passing the
 * flag through unchanged.
 */
package app.ads.exit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import valvolio.sayings.status.R;

public final class ShowAdAnimatorListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final ViewGroup container;
    public final ExitAds exitAds;
    public final boolean flag;

    public ShowAdAnimatorListener(Activity activity, ViewGroup container, ExitAds exitAds, boolean flag) {
        this.activity = activity;
        this.container = container;
        this.exitAds = exitAds;
        this.flag = flag;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Looks up ph_ad_container when the animation ends instead of holding a reference, so it
        // gets whatever view the activity has then; a missing id gives null and removeAllViews
        // throws.
        final ViewGroup adContainer = activity.findViewById(R.id.ph_ad_container);
        adContainer.removeAllViews();
        this.container.setVisibility(View.GONE);
        // 250 dp at density 2.75 gives 687.5, truncated to 687 px.
        final int minHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0f, activity.getResources().getDisplayMetrics());
        // The emptied container keeps at least this height, so it does not collapse while the next
        // ad loads.
        adContainer.setMinimumHeight(minHeightPx);
        ExitAds.prepareExitAd(exitAds, activity, flag);
        // The progress shows while the next ad is prepared.
        activity.findViewById(R.id.ph_ad_close_progress).setVisibility(View.VISIBLE);
    }
}
