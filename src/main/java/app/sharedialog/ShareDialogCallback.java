/*
 * Contract a screen implements to react to share choices, share and save results, and loading
 * state.
 */
package app.sharedialog;

import android.widget.FrameLayout;

public interface ShareDialogCallback {

    void onShareImage();

    void onLikeResult();

    void onShareText();

    void onShareResult(FrameLayout container);

    void showResultPage();

    void onSaveResult(FrameLayout container);

    void setLoading(boolean loading);
}
