/*
 * Handles the share dialog's text button: it logs a share_text analytics event, tells the
 * listener, then dismisses the dialog, so the listener runs while the dialog is still showing.
 */
package app.quotes.ui;

import android.content.Context;
import android.view.View;

import app.analytics.dialogs.AnalyticsComponent;

public final class ShareTextClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public final Context context;

    public final QuoteActionListener listener;

    public ShareTextClickListener(ShareDialog dialog, Context context, QuoteActionListener listener) {
        this.dialog = dialog;
        this.context = context;
        this.listener = listener;
    }

    public final void onClick(View it) {
        AnalyticsComponent.logContentSelect(this.context, "share_dialog", "share_text", null);
        this.listener.onShareTextClicked();
        this.dialog.dismiss();
    }
}
