package extensions

import android.os.SystemClock
import android.view.View

/**
 * A click closer than this to the last accepted click of the same view is ignored.
 */
const val DEBOUNCE_INTERVAL_MS = 500L

fun View.setDebouncingOnClickListener(listener: View.OnClickListener) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == null || now - lastClickTime!! >= DEBOUNCE_INTERVAL_MS) {
            lastClickTime = now
            listener.onClick(view)
        }
    }
}
