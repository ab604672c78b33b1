/*
 * Keeps Event objects in a HashMap keyed by Event.buildKey, so a lookup by event and a lookup by
 * namespace and name reach the same entry.
 */
package app.events;

import java.util.HashMap;
import java.util.UUID;

public final class InMemoryEventStore extends com.zipoapps.blytics.d_2 {
    public HashMap entries;
    public final boolean enabled;
    public final String sessionId;

    public InMemoryEventStore(boolean enabled) {
        this.entries = new HashMap();
        this.enabled = enabled;
        // A fresh random UUID is made for each instance, so every store gets its own session id.
        this.sessionId = UUID.randomUUID().toString();
    }

    @Override
    public final Event l(Event event) {
        return m(event.namespace, event.name);
    }

    @Override
    public final Event m(String namespace, String name) {
        return (Event) this.entries.get(Event.buildKey(namespace, name));
    }

    @Override
    public final void u(Event event) {
        // Put replaces any earlier Event with the same namespace and name.
        this.entries.put(Event.buildKey(event.namespace, event.name), event);
    }
}
