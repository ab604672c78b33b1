package app.quotes.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics.dialogs.AnalyticsComponent;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import valvolio.sayings.status.ui.main.quotes.QuotesFragment;

/**
 * Handles keys for the share dialog. Back is recorded in analytics before the dialog closes.
 */
public final class ShareDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Fragment fragment;

    public final ShareDialog dialog;

    public ShareDialogKeyListener(Fragment fragment, ShareDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {
        Fragment fragment = this.fragment;
        ShareDialog dialog = this.dialog;
        int initFlag = QuotesFragment.NO_OFFSET;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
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
