/*
 * Stateless touch listener shared through INSTANCE, so one object can be attached to any number of
 * views.
 */
package app.sharedialog;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener {
    public static final NoopTouchListener INSTANCE = new NoopTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch event
        return true;
    }
}
