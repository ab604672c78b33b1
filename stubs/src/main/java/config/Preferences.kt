// Stand-in for the premium helper library's preferences: the helper's values kept in SharedPreferences
package config

import android.content.SharedPreferences

class Preferences(override val sharedPreferences: SharedPreferences) : PrefsReader {

    fun put(key: String, value: Any) {
        val editor = sharedPreferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("Cannot store " + value.javaClass.name + " under " + key)
        }
        editor.apply()
    }
}
