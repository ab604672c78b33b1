// Stand-in for the premium helper's event-storage base class (com.zipoapps.blytics), which InMemoryEventStore extends.
package com.zipoapps.blytics;

import app.events.Event;

public abstract class d_2 {
    /** Finds the stored event with the same namespace and name as the given one. */
    public abstract Event l(Event event);

    /** Finds the stored event under a namespace and name. */
    public abstract Event m(String namespace, String name);

    /** Stores an event. */
    public abstract void u(Event event);
}
