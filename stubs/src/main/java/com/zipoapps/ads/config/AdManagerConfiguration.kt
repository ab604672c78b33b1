// Stand-in for the premium helper library's AdManagerConfiguration: the ad unit ids the application gives the helper
package com.zipoapps.ads.config

class AdManagerConfiguration private constructor(
    val bannerAd: String?,
    val interstitialAd: String?,
    val rewardedAd: String?,
    val nativeAd: String?,
    val exitBannerAd: String?,
    val exitNativeAd: String?
) {

    class Builder {
        private var bannerAd: String? = null
        private var interstitialAd: String? = null
        private var rewardedAd: String? = null
        private var nativeAd: String? = null
        private var exitBannerAd: String? = null
        private var exitNativeAd: String? = null

        fun bannerAd(id: String) = apply { bannerAd = id }

        fun interstitialAd(id: String) = apply { interstitialAd = id }

        fun rewardedAd(id: String) = apply { rewardedAd = id }

        fun nativeAd(id: String) = apply { nativeAd = id }

        fun exitBannerAd(id: String) = apply { exitBannerAd = id }

        fun exitNativeAd(id: String) = apply { exitNativeAd = id }

        fun build() = AdManagerConfiguration(bannerAd, interstitialAd, rewardedAd, nativeAd, exitBannerAd, exitNativeAd)
    }
}
