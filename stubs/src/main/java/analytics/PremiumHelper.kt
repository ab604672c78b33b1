// Stand-in for the premium helper library's PremiumHelper: its preferences, rate dialog, exit check, exit-ad manager, billing and ad requests (shows no ads, answers unpaid)
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import app.ads.exit.ExitAds
import billing.BillingSupport
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import config.Configuration
import config.Preferences
import rate.PremiumIntent

class PremiumHelper private constructor(application: Application, appConfig: PremiumHelperConfiguration) {

    @JvmField
    val preferences = Preferences(application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE))

    @JvmField
    val configuration = Configuration(appConfig)

    @JvmField
    val rateHelper = PremiumIntent(configuration, preferences)

    @JvmField
    val exitHandler = ExitHandler()

    @JvmField
    val billingSupport = BillingSupport()

    @JvmField
    val analytics = Analytics(preferences)

    /** The exit-ad manager, created with the helper when the ads configuration names an exit banner or an exit native ad. */
    @JvmField
    val exitAds: ExitAds? = appConfig.adManagerConfiguration
        ?.takeIf { it.exitBannerAd != null || it.exitNativeAd != null }
        ?.let { ExitAds(application) }

    /** The placement of every ad asked for since initialize, in order (null where none was named). No ad is ever shown. */
    @JvmField
    val adRequests = mutableListOf<String?>()

    /** What the last ad flow left to run after its ad; the stand-in shows no ad, so it waits for runPendingAction(). */
    internal var pendingAction: (() -> Unit)? = null

    private var premium = false

    /** Premium features are open only to a paying user; the stand-in bills nothing. */
    fun isFeatureEnabled(): Boolean = premium

    /** For tests only: no purchase can be made, so only a test makes the user premium. */
    @VisibleForTesting
    fun setPremiumForTest(premium: Boolean) {
        this.premium = premium
    }

    fun runPendingAction() {
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    companion object {
        private var instance: PremiumHelper? = null

        /** Each call starts a new helper, so every application start (and every test) begins unpaid with no ads asked for. */
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, configuration)
        }

        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize() was not called")

        fun get(): PremiumHelper = getInstance()
    }
}

/** Decides whether Back may leave the app; with no exit ad to show first, it always may. */
class ExitHandler {
    fun shouldExit(activity: Activity): Boolean = true
}
