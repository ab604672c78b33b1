// Stand-in for the premium helper library's PrefsReader: reads the helper's stored values
package config

import android.content.SharedPreferences

interface PrefsReader {

    val sharedPreferences: SharedPreferences

    fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue
}
