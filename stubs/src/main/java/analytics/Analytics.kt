// Stand-in for the premium helper library's Analytics: the helper's preferences, its log and the ad clicks reported to it
package analytics

import ads.AdManager
import config.Preferences

class Analytics(@JvmField val preferences: Preferences) {

    @JvmField
    val log = Logger("PremiumHelper")

    /** The ad clicks reported, as "TYPE/placement", in order; the stand-in sends them nowhere. */
    @JvmField
    val adClicks = mutableListOf<String>()

    fun onAdClick(type: AdManager.AdType, placement: String?) {
        adClicks.add("$type/$placement")
    }
}

class Logger(private val tag: String) {

    fun log(priority: Int, throwable: Throwable?, message: String) {
        val text = if (throwable == null) message else message + "\n" + android.util.Log.getStackTraceString(throwable)
        android.util.Log.println(priority, tag, text)
    }
}
