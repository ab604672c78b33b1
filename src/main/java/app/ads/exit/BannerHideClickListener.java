/*
 * Fades the banner out and slides the container down by the banner's height when clicked, then
 * hands off to ShowAdAnimatorListener, which clears the ad area and prepares the next exit ad.
 */
package app.ads.exit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class BannerHideClickListener implements View.OnClickListener {

    public BannerHideClickListener(ViewGroup bannerView, ExitAds exitAds, ViewGroup container, Activity activity, boolean flag) {
        this.bannerView = bannerView;
        this.exitAds = exitAds;
        this.container = container;
        this.activity = activity;
        this.flag = flag;
    }

    public final ViewGroup bannerView;
    public final ExitAds exitAds;
    public final ViewGroup container;
    public final Activity activity;
    public final boolean flag;

    @Override
    public final void onClick(View view) {
        // The fade takes 500 ms, and HideViewAnimatorListener sets the banner to GONE when it
        // ends.
        bannerView.animate().alpha(0.0f).setDuration(500L).setListener(new HideViewAnimatorListener(bannerView)).start();
        exitAds.adVisible = false;
        // The slide starts 200 ms after the fade and uses getHeight() as read now, so a banner not
        // yet laid out (height 0) gives no slide.
        container.animate().translationY(bannerView.getHeight()).setStartDelay(200L).setDuration(500L).setInterpolator(new FastOutSlowInInterpolator()).setListener(new ShowAdAnimatorListener(activity, container, exitAds, flag)).start();
    }
}
