/*
 * Holds one named, prioritised event whose state changes are timestamped, plus the helper that
 * builds its map key.
 */
package app.events;

import android.text.TextUtils;

public final class Event {
    public final String name;

    public final String namespace;
    public final int priority;
    public int state;
    public long updatedAt;

    /**
     * Joins a non-empty namespace and the name with a dot, so ("home", "open") gives "home.open".
     */
    public static String buildKey(String namespace, String name) {
        String prefix;
        if (!TextUtils.isEmpty(namespace)) {
            prefix = namespace + ".";
        } else {
            prefix = null;
        }
        return prefix + name;
    }

    public Event(String namespace, String name, int priority) {
        this.namespace = namespace;
        this.name = name;
        this.priority = priority;
    }

    /**
     * updatedAt is stamped with wall-clock milliseconds on every call, even when state is
     * unchanged.
     */
    public final void setState(int state) {
        this.updatedAt = System.currentTimeMillis();
        this.state = state;
    }
}
