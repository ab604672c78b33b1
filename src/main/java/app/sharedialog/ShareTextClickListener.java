/*
 * Click handler for the share dialog's text button. It logs a share_text selection, asks the
 * callback to share text, then dismisses the dialog.
 */
package app.sharedialog;

import android.content.Context;
import android.view.View;

import app.analytics.dialogs.AnalyticsComponent;

public final class ShareTextClickListener implements View.OnClickListener {
    public final ShareDialog dialog;
    public final Context context;
    public final ShareDialogCallback callback;

    public ShareTextClickListener(ShareDialog shareDialog, Context context, ShareDialogCallback shareDialogCallback) {
        this.dialog = shareDialog;
        this.context = context;
        this.callback = shareDialogCallback;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsComponent.logContentSelect(context,
                "share_created_dialog",
                "share_text", null);
        // The callback runs before dismiss, so it starts while the dialog is still showing.
        callback.onShareText();
        dialog.dismiss();
    }
}
