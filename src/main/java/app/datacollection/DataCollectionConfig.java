/*
 * Works out once, at construction, whether data collection defaults to enabled, reading a per-name
 * preference file first and falling back to the app's manifest meta-data. The result goes into a
 * mutable public field, next to the storage context and the Publisher that was passed in.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public final class DataCollectionConfig {

    /**
     * On API 24 and above this is a device-protected storage context, whose preferences stay
     * readable before the user first unlocks the device; older releases keep the caller's context.
     */
    public final Context context;

    /**
     * It is not final, so later code may overwrite the value worked out in the constructor.
     */
    public boolean dataCollectionDefaultEnabled;

    public final Publisher changeNotifier;

    public DataCollectionConfig(Context context, String name, Publisher changeNotifier) {
        this.context = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ContextCompat.createDeviceProtectedStorageContext(context) : context;
        // The file name is scoped by name, so each config instance reads its own preference file.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.changeNotifier = changeNotifier;
        // The stored preference wins; otherwise the manifest meta-data decides, defaulting to enabled.
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package cannot be found, NameNotFoundException is swallowed and enabled keeps
            // its true default.
            try {
                PackageManager packageManager = this.context.getPackageManager();
                ApplicationInfo applicationInfo;
                // A null PackageManager leaves applicationInfo null, so the flag stays true.
                if (packageManager == null) {
                    applicationInfo = null;
                } else {
                    // Without GET_META_DATA, metaData comes back null and the manifest flag is
                    // never seen.
                    applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                }
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    // Bundle.getBoolean yields false if the entry exists but is not a boolean.
                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionDefaultEnabled = enabled;
    }
}
