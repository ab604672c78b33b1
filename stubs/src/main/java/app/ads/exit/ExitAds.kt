// Stand-in for the premium helper library's ExitAds: the exit-ad manager (no ad SDK here, so no exit ad is ever shown)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.exit

import analytics.PremiumHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import kotlin.coroutines.Continuation

/** Registers its activity callbacks on the application at once; they prepare an exit ad as the main activity resumes. */
class ExitAds(@JvmField val application: Application) {

    @JvmField
    var adVisible = false

    @JvmField
    val activityCallbacks: Application.ActivityLifecycleCallbacks = ExitAdLifecycleCallbacks(this)

    /** The exit ads asked for, as "activity class name:flag", in order. None is shown. */
    @JvmField
    val preparedAds = mutableListOf<String>()

    init {
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /** Exit ads are for unpaid users only. */
    fun isEnabled(): Boolean = !PremiumHelper.getInstance().isFeatureEnabled()

    /** The native exit ad: a resumed LoadNativeAppLovinContinuation hands back the ad it was resumed with; else there is no ad SDK to load from, so null. */
    fun loadNativeAppLovinExitAd(context: Context?, continuation: Continuation<Any?>): Any? {
        if (continuation is LoadNativeAppLovinContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            return loaded(continuation.result)
        }
        return null
    }

    companion object {
        /** Asks for an exit ad for the activity; the stand-in records the request and shows nothing. */
        @JvmStatic
        fun prepareExitAd(exitAds: ExitAds, activity: Activity, flag: Boolean) {
            exitAds.preparedAds.add(activity.javaClass.simpleName + ":" + flag)
        }

        /** The exit banner view: a resumed GetBannerViewContinuation hands back the banner it was resumed with; else there is no ad SDK to load from, so null. */
        @JvmStatic
        fun getBannerView(exitAds: ExitAds, context: Context?, continuation: Continuation<Any?>): Any? {
            if (continuation is GetBannerViewContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                return loaded(continuation.result)
            }
            return null
        }

        /** What a resumed load was resumed with: the ad, or the failure thrown on. */
        private fun loaded(result: Any?): Any? {
            if (result is Result.Failure) throw result.exception
            return result
        }
    }
}
