/*
 * Click handler for the share dialog's photo button. It logs a share_image selection, asks the
 * callback to share an image, then dismisses the dialog.
 */
package app.sharedialog;

import android.content.Context;
import android.view.View;

import app.analytics.dialogs.AnalyticsComponent;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ShareDialog dialog;
    public final Context context;
    public final ShareDialogCallback callback;

    public ShareImageClickListener(ShareDialog shareDialog, Context context, ShareDialogCallback shareDialogCallback) {
        this.dialog = shareDialog;
        this.context = context;
        this.callback = shareDialogCallback;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsComponent.logContentSelect(context,
                "share_created_dialog",
                "share_image", null);
        // The callback runs before dismiss, so it starts while the dialog is still showing.
        callback.onShareImage();
        dialog.dismiss();
    }
}
