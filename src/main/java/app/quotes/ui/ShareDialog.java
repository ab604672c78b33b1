/*
 * Dialog offering photo and text sharing; each button's listener receives this dialog and the
 * caller's QuoteActionListener so it can report the choice and, for text, dismiss the dialog.
 */
package app.quotes.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.dialogs.DialogActionListener;

import valvolio.sayings.status.R;

public final class ShareDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0;

    public ShareDialog(QuoteActionListener listener, final Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.sharePhoto).setOnClickListener(new DialogActionListener(this, context, listener, 1));
        view.findViewById(R.id.shareText).setOnClickListener(new ShareTextClickListener(this, context, listener));
        setCancelable(true);
        setContentView(view);
        // Touches outside do not cancel it, while setCancelable(true) above still lets the back
        // key cancel it.
        setCanceledOnTouchOutside(false);
        try {
            // If the window is missing, the exception is caught and the dialog keeps its default
            // background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
