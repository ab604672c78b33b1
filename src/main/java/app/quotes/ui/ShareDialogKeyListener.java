/*
 * Key handler for the share dialog: the back key logs a share_dialog/back_button analytics event
 * and dismisses the dialog.
 */
package app.quotes.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics.dialogs.AnalyticsComponent;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;


public final class ShareDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Fragment fragment;

    public final ShareDialog dialog;

    public ShareDialogKeyListener(Fragment fragment, ShareDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        if (keycode == KeyEvent.KEYCODE_BACK) {
            AnalyticsComponent.logContentSelect(fragment.getContext(), "share_dialog", "back_button", null);
            dialog.dismiss();
        }

        // True is returned for every key, so the dialog consumes all key events, not only back,
        // and its default key handling never runs.
        return true;
    }

}
