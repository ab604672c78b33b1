package app.quotes.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.dialogs.DialogActionListener;

import valvolio.sayings.status.R;

public final class ShareDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0;

    public ShareDialog(QuoteActionListener listener, final Context context) {
        super(context);
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        dialog.findViewById(R.id.sharePhoto).setOnClickListener(new DialogActionListener(this, context, listener, 1));
        dialog.findViewById(R.id.shareText).setOnClickListener(new ShareTextClickListener(this, context, listener));
        setCancelable(true);
        setContentView(dialog);
        // The back key can still cancel the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        try {
            // Colour 0 is fully transparent. If the window is missing, the exception is caught and
            // the dialog keeps its default background.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
