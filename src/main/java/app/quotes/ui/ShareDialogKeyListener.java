package app.quotes.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics.dialogs.AnalyticsComponent;
import app.runtime.KotlinIntrinsics;
import valvolio.sayings.status.ui.main.quotes.QuotesFragment;

/**
 * Handles keys for the share dialog. Back is recorded in analytics before the dialog closes.
 */
public final class ShareDialogKeyListener implements DialogInterface.OnKeyListener {
    public final QuotesFragment fragment;

    public final ShareDialog dialog;

    public ShareDialogKeyListener(QuotesFragment fragment, ShareDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {
        QuotesFragment fragment = this.fragment;
        ShareDialog dialog = this.dialog;
        int initFlag = QuotesFragment.INIT_FLAG;
        KotlinIntrinsics.checkParameterNotNull(fragment, "this$0");
        KotlinIntrinsics.checkParameterNotNull(dialog, "$dialog");
        // 4 is KeyEvent.KEYCODE_BACK
        if (keycode == 4) {
            // The event is logged before dismiss, while the fragment's context is still at hand,
            // and it uses the share_dialog/back_button labels.
            AnalyticsComponent.logContentSelect(fragment.getContext(), "share_dialog", "back_button", null);
            dialog.dismiss();
        }

        return true;
    }

}
