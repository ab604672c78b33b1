/*
 * Handles one of two clicks, chosen by listenerType: closing the exit ad along with its activity,
 * or launching LoadQuotesCoroutine from the splash screen on the IO dispatcher.
 */
package app.ads.exit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.quotes.splash.LoadQuotesCoroutine;

import valvolio.sayings.status.R;
import valvolio.sayings.status.ui.splash.SplashActivity;

import premium.PremiumResult;

/**
 * listenerType picks the meaning of activity and target. With 0 they must be an Activity and
 * ExitAds; any other value needs a SplashActivity and PremiumResult, or the casts throw.
 */
public final class ExitAdClickListener implements View.OnClickListener {
    public final int listenerType;
    public final Activity activity;
    public final Object target;

    public ExitAdClickListener(Activity activity, Object target, int listenerType) {
        this.listenerType = listenerType;
        this.activity = activity;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                ExitAds exitAds = (ExitAds) this.target;
                // finish() only schedules the activity's end, so its views can still be found and
                // cleared on the next line; if the activity has no ph_ad_container, removeAllViews
                // throws on the null.
                activity.finish();
                ((ViewGroup) activity.findViewById(R.id.ph_ad_container)).removeAllViews();
                exitAds.adVisible = false;
                break;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                PremiumResult<kotlin.Unit> result = (PremiumResult<kotlin.Unit>) this.target;
                // The coroutine runs in the splash activity's lifecycle scope, so it is cancelled
                // if that activity is destroyed, and the click returns without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadQuotesCoroutine(splashActivity, result, null));
                break;
        }
    }
}
