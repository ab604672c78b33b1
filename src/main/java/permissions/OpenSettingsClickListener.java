/*
 * Opens the system details screen of the running app, started from the stored context, whichever
 * button was pressed.
 */
package permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The settings dialog's OK: opens this app's settings page.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uri.fromParts builds an opaque URI of the form package:<name>; a package name a.b gives
        // package:a.b.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        this.context.startActivity(intent);
    }
}
