/*
 * Reports exit banner clicks to analytics as BANNER ads under the "exit_ad" placement; closing
 * does nothing.
 */
package app.ads.exit;

import ads.AdCallback;
import ads.AdManager;

import analytics.PremiumHelper;

public final class ExitAdListener extends AdCallback {
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdClicked() {
        PremiumHelper.Companion.getInstance().analytics.onAdClick(AdManager.AdType.BANNER, "exit_ad");
    }
}
