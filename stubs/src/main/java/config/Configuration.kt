// Stand-in for the premium helper library's configuration reader: values of the configuration the application built
package config

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

class Configuration(@JvmField val appConfig: PremiumHelperConfiguration) {

    fun getBoolean(key: PrefKey): Boolean? = when (key) {
        PrefKey.RATE_DIALOG_ENABLED -> appConfig.rateDialogEnabled
        else -> throw IllegalArgumentException("$key is not a boolean")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Enum<T>> getEnum(key: PrefKey): T = when (key) {
        PrefKey.RATE_DIALOG_MODE -> appConfig.rateMode as T
        else -> throw IllegalArgumentException("$key is not an enum")
    }
}
