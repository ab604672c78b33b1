package app.sharedialog;

import android.widget.FrameLayout;

/**
 * Share actions the dialog hands back to its host before it dismisses itself.
 */
public interface ShareDialogCallback {

    void onShareImage();

    void onCopyText();

    void onShareText();

    void showPreview(FrameLayout container);

    void onDismissRequest();

    void bindPreview(FrameLayout container);

    void setLoading(boolean loading);
}
