/*
 * Key listener attached to a ShareDialog opened from CreateQuoteActivity. On Back it records a
 * back_button selection under share_created_dialog for analytics, then closes the dialog. Its true
 * return value means the dialog never gets its own handling of any key.
 */
package app.sharedialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import valvolio.sayings.status.ui.create.CreateQuoteActivity;

import app.analytics.dialogs.AnalyticsComponent;

public final class CreateQuoteKeyListener implements DialogInterface.OnKeyListener {
    public final CreateQuoteActivity activity;
    public final ShareDialog dialog;

    public CreateQuoteKeyListener(CreateQuoteActivity createQuoteActivity, ShareDialog shareDialog) {
        this.activity = createQuoteActivity;
        this.dialog = shareDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back closes the dialog; every key event is consumed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Logged before dismiss, using the activity as the analytics context, not the dialog.
            AnalyticsComponent.logContentSelect(activity, "share_created_dialog", "back_button", null);
            dialog.dismiss();
        }
        return true;
    }
}
