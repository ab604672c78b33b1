/*
 * Collects an event's name, debug flag, string parameters and trace events through chainable
 * calls, with a copy constructor for branching off a snapshot.
 */
package app.events;

import android.os.Bundle;

import java.util.ArrayList;

public final class EventBuilder {
    public final ArrayList customMetrics;
    public final boolean debugMode;
    public final String name;
    public final Bundle params = new Bundle();
    public final ArrayList traces;
    public final ArrayList userProperties;

    /**
     * Copies are shallow: the new Bundle and lists are separate containers, but the Event objects
     * inside them are shared with the source.
     */
    public EventBuilder(EventBuilder eventBuilder) {
        this.name = eventBuilder.name;
        this.debugMode = eventBuilder.debugMode;
        this.params.putAll(eventBuilder.params);
        this.traces = new ArrayList();
        this.traces.addAll(eventBuilder.traces);
        this.userProperties = new ArrayList(eventBuilder.userProperties);
        this.customMetrics = new ArrayList(eventBuilder.customMetrics);
    }

    public EventBuilder(String name, boolean debugMode) {
        this.traces = new ArrayList();
        this.userProperties = new ArrayList();
        this.customMetrics = new ArrayList();
        this.name = name;
        this.debugMode = debugMode;
    }

    public final EventBuilder addTrace(String traceName) {
        // Each trace takes the builder's name as its namespace and a fixed priority of 2, so its
        // key is "<name>.<traceName>" when name is non-empty.
        this.traces.add(new Event(this.name, traceName, 2));
        return this;
    }

    public final <T> EventBuilder putValue(String key, T value) {
        putString(key, String.valueOf(value));
        return this;
    }

    /**
     * String.valueOf turns a null value into the text "null", so a null argument is stored as that
     * string.
     */
    public final EventBuilder putString(String key, String value) {
        this.params.putString(key, String.valueOf(value));
        return this;
    }
}
