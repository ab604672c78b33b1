/*
 * Process-wide startup. It enables vector drawables from resources and puts PermissionDialogs in
 * light mode. It then collects the ad unit IDs and fills a premium-helper configuration builder,
 * which b() turns into the configuration passed to PremiumHelper initialization. Every builder
 * call comes before b(), so each setting is part of what initialize receives.
 */
package valvolio.sayings.status;

import app.analytics.dialogs.PermissionDialogs;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import analytics.PremiumHelper;

import rate.PremiumIntent;

import valvolio.sayings.status.ui.main.MainActivity;
import valvolio.sayings.status.ui.onboarding.OnBoardingActivity;

public final class AutoQuotesApplication extends MultiDexApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        PermissionDialogs.setLightMode();

        //PremiumHelper
        AdManagerConfiguration adsConfiguration = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.ads_banner_id))
                .interstitialAd(getString(R.string.ads_interstitial_id))
                .rewardedAd(getString(R.string.ads_rewarded_id))
                .nativeAd(getString(R.string.ads_native_id))
                .exitBannerAd(getString(R.string.ads_banner_id))
                .exitNativeAd(getString(R.string.ads_native_id))
                .build();
        PremiumHelperConfiguration.a_2 configBuilder = new PremiumHelperConfiguration.a_2();
        // Sets VALIDATE_INTENT, one of the rate modes MainActivity's back handling switches on.
        configBuilder.g(PremiumIntent.RateMode.VALIDATE_INTENT);
        configBuilder.n(2131558436);
        configBuilder.i(2131558433);
        configBuilder.h(2131558434);
        // MainActivity and OnBoardingActivity are handed to the builder as classes, not instances.
        configBuilder.e(MainActivity.class);
        configBuilder.d(OnBoardingActivity.class);
        configBuilder.a(adsConfiguration);
        configBuilder.p();
        PremiumHelperConfiguration.a_2.l(configBuilder);
        PremiumHelperConfiguration.a_2.k(configBuilder);
        // The SKU and both URLs come from string resources, so they can change without code edits.
        configBuilder.c(getString(R.string.default_sku));
        configBuilder.o(getString(R.string.terms_url));
        configBuilder.f(getString(R.string.privacy_policy_url));
        configBuilder.m();
        // Application.onCreate runs before any activity is created, so the activities' later
        // getInstance calls come after this initialization.
        PremiumHelper.Companion.initialize(this, configBuilder.b());
    }
}
