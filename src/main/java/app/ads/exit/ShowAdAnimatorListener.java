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
        Activity activity = this.activity;
        ExitAds exitAds = this.exitAds;
        boolean flag = this.flag;
        final ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.ph_ad_container);
        // The old ad is cleared before prepareExitAd, so the new one does not sit beside it.
        viewGroup.removeAllViews();
        this.container.setVisibility(8);
        // Unit 1 is dip: 250 dp at density 2.75 gives 687.5, truncated to 687 px.
        final int applyDimension = (int) TypedValue.applyDimension(1, 250.0f, activity.getResources().getDisplayMetrics());
        // Reserves room so the layout does not collapse before the new ad arrives.
        viewGroup.setMinimumHeight(applyDimension);
        ExitAds.prepareExitAd(exitAds, activity, flag);
        View findViewById = activity.findViewById(R.id.ph_ad_close_progress);
        // 0 is View.VISIBLE; the progress shows while the next ad is prepared.
        findViewById.setVisibility(0);
    }
}
