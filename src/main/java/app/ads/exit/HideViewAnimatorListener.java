package app.ads.exit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes a view from layout once its fade-out finishes.
 */
public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup view;

    public HideViewAnimatorListener(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The faded view stops taking space rather than staying invisible.
        this.view.setVisibility(View.GONE);
    }
}
