/*
 * Builds the share dialog from the dialog_share layout. Its photo and text buttons get listeners
 * that log, notify the given callback and then close this dialog. Back can cancel it, but touches
 * outside cannot. The window background is made transparent so only the inflated layout shows.
 */
package app.sharedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import valvolio.sayings.status.R;

public final class ShareDialog extends Dialog {

    public ShareDialog(ShareDialogCallback listener, Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        view.findViewById(R.id.sharePhoto).setOnClickListener(new ShareImageClickListener(this, context, listener));
        view.findViewById(R.id.shareText).setOnClickListener(new ShareTextClickListener(this, context, listener));
        setCancelable(true);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        try {
            // A NullPointerException here is only printed, so the dialog is still built with the
            // default window background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
