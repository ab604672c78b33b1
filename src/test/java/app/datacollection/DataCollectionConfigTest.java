/*
 * Checks how DataCollectionConfig decides whether data collection is on by default, and which
 * context it keeps. A stored preference wins if present. Otherwise the application's manifest
 * meta-data decides, and without either the default is true. From API 24 the preference file is
 * read through device-protected storage.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {
    private static final String KEY = "firebase_data_collection_default_enabled";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Replaces the application's meta-data in Robolectric's package info, as if the manifest
     * declared the key.
     */
    private void setManifestFlag(boolean enabled) {
        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, enabled);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    private DataCollectionConfig config() {
        // The name "app" selects the preference file com.google.firebase.common.prefs:app.
        return new DataCollectionConfig(context, "app", null);
    }

    @Test
    public void storedValueWinsOverManifest() {
        setManifestFlag(true);
        // The stored value goes into the device-protected file the config reads, under the same
        // key as the manifest flag.
        ContextCompat.createDeviceProtectedStorageContext(context)
                .getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(KEY, false).commit();
        assertFalse(config().dataCollectionDefaultEnabled);
    }

    @Test
    public void manifestDecidesWithoutStoredValueElseEnabled() {
        // With neither a stored value nor meta-data, the default is enabled.
        assertTrue(config().dataCollectionDefaultEnabled);
        setManifestFlag(false);
        assertFalse(config().dataCollectionDefaultEnabled);
    }

    @Test
    public void preferencesLiveInDeviceProtectedStorageFromApi24() {
        assertTrue(config().context.isDeviceProtectedStorage());
        // no android-all below 24 here: only the API level is set back
        int sdk = Build.VERSION.SDK_INT;
        // At 23 the config keeps the passed context itself.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            assertSame(context, config().context);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
