// Stand-in for the premium helper library's PremiumHelperConfiguration and its builder a_2, as AutoQuotesApplication calls them
package com.zipoapps.premiumhelper.configuration.appconfig

import android.app.Activity
import com.zipoapps.ads.config.AdManagerConfiguration
import rate.PremiumIntent

class PremiumHelperConfiguration private constructor(builder: a_2) {

    val rateMode: PremiumIntent.RateMode = builder.rateMode
    val rateDialogEnabled: Boolean = true
    val premiumScreenLayouts: List<Int> = builder.premiumScreenLayouts.toList()
    val mainActivityClass: Class<out Activity>? = builder.mainActivityClass
    val introActivityClass: Class<out Activity>? = builder.introActivityClass
    val adManagerConfiguration: AdManagerConfiguration? = builder.adManagerConfiguration
    val defaultSku: String? = builder.defaultSku
    val termsUrl: String? = builder.termsUrl
    val privacyPolicyUrl: String? = builder.privacyPolicyUrl

    /**
     * The builder. p(), m() and the static k(builder) and l(builder) switch on options of the real
     * library that the stand-in has no use for; they change nothing here.
     */
    class a_2 {
        internal var rateMode = PremiumIntent.RateMode.ALL
        internal val premiumScreenLayouts = mutableListOf<Int>()
        internal var mainActivityClass: Class<out Activity>? = null
        internal var introActivityClass: Class<out Activity>? = null
        internal var adManagerConfiguration: AdManagerConfiguration? = null
        internal var defaultSku: String? = null
        internal var termsUrl: String? = null
        internal var privacyPolicyUrl: String? = null

        /** Ads configuration. */
        fun a(configuration: AdManagerConfiguration) = apply { adManagerConfiguration = configuration }

        /** Builds the configuration. */
        fun b() = PremiumHelperConfiguration(this)

        /** The product the premium screens would sell. */
        fun c(sku: String) = apply { defaultSku = sku }

        /** The activity the splash screen opens until the intro is complete. */
        fun d(activityClass: Class<out Activity>) = apply { introActivityClass = activityClass }

        /** The activity the splash screen opens once the intro is complete. */
        fun e(activityClass: Class<out Activity>) = apply { mainActivityClass = activityClass }

        /** Privacy policy address. */
        fun f(url: String) = apply { privacyPolicyUrl = url }

        /** Who sees the rate dialog on Back. */
        fun g(mode: PremiumIntent.RateMode) = apply { rateMode = mode }

        /** h, i, n: layouts of the premium screens, which the stand-in never shows. */
        fun h(layout: Int) = apply { premiumScreenLayouts.add(layout) }

        fun i(layout: Int) = apply { premiumScreenLayouts.add(layout) }

        fun m() = this

        fun n(layout: Int) = apply { premiumScreenLayouts.add(layout) }

        /** Terms and conditions address. */
        fun o(url: String) = apply { termsUrl = url }

        fun p() = this

        companion object {
            @JvmStatic
            fun k(builder: a_2) = builder

            @JvmStatic
            fun l(builder: a_2) = builder
        }
    }
}
