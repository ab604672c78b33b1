// Stand-in for the premium helper library's Analytics: the helper's preferences and its log
package analytics

import config.Preferences

class Analytics(@JvmField val preferences: Preferences) {

    @JvmField
    val log = Logger("PremiumHelper")
}

class Logger(private val tag: String) {

    fun log(priority: Int, throwable: Throwable?, message: String) {
        val text = if (throwable == null) message else message + "\n" + android.util.Log.getStackTraceString(throwable)
        android.util.Log.println(priority, tag, text)
    }
}
