/*
 * Handles a tap on the share dialog's image button: it records a select-content event under
 * share_dialog and share_image, asks the quote listener to share the image, then dismisses the
 * dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.analytics.dialogs.AnalyticsComponent;
import app.quotes.ui.QuoteActionListener;

/**
 * The share dialog's image button: logs, hands over to the listener, then closes the dialog.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final QuoteActionListener listener;
    public final int actionType;

    public DialogActionListener(Dialog dialog, Context context, QuoteActionListener listener, int actionType) {
        this.dialog = dialog;
        this.context = context;
        this.listener = listener;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsComponent.logContentSelect(this.context, "share_dialog", "share_image", null);
        this.listener.onShareImageClicked();
        // Dismissal runs last, so an exception thrown by the listener leaves the dialog open.
        this.dialog.dismiss();
    }
}
