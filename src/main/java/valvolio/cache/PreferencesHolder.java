/*
 * Lazily creates one shared holder of the app's default SharedPreferences. getInstance builds it
 * from the first Context passed, and later calls return that same holder whatever Context they
 * pass.
 */
package valvolio.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHolder {
    public static PreferencesHolder instance = null;
    public SharedPreferences preferences;

    public PreferencesHolder(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferencesHolder getInstance(Context context) {
        if (instance == null) instance = new PreferencesHolder(context);
        return instance;
    }

}
