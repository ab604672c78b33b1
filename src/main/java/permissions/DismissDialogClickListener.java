/*
 * One shared, stateless Cancel handler, INSTANCE; any button it is attached to dismisses the
 * dialog that reports the click.
 */
package permissions;

import android.content.DialogInterface;

/**
 * The settings dialog's Cancel: closes the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
