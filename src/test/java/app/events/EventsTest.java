/*
 * Checks Event keys and state stamps, InMemoryEventStore keeping one event per key, and
 * EventBuilder's copy constructor. A key is the namespace and name joined by a dot. A builder copy
 * must not share its lists or parameters with its source.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @Test
    public void buildKeyJoinsNamespaceAndNameAndSetStateStampsTheTime() {
        assertEquals("app.open", Event.buildKey("app", "open"));
        // an empty namespace leaves a null prefix, joined as text
        assertEquals("nullopen", Event.buildKey("", "open"));
        Event event = new Event("app", "open", 1);
        long before = System.currentTimeMillis();
        // setState records the new state and stamps updatedAt with the current time, which must
        // fall between the two clock reads.
        event.setState(3);
        assertEquals(3, event.state);
        assertTrue(event.updatedAt >= before && event.updatedAt <= System.currentTimeMillis());
    }

    @Test
    public void storeKeepsOneEventPerKeyAndFindsIt() {
        InMemoryEventStore store = new InMemoryEventStore(true);
        Event first = new Event("app", "open", 1);
        Event second = new Event("app", "open", 2);
        store.u(first);
        // first and second share the key app.open while the third has app.close, so two entries
        // remain.
        store.u(second);
        store.u(new Event("app", "close", 1));
        assertEquals(2, store.entries.size());
        assertSame(second, store.l(first));
        assertSame(second, store.m("app", "open"));
        assertNull(store.m("other", "open"));
        // Each store draws its own session ID.
        assertNotEquals(store.sessionId, new InMemoryEventStore(true).sessionId);
    }

    @Test
    public void builderCopyHasItsOwnTracesAndValues() {
        // Values are stored as strings, with null as "null"; each trace is an Event whose
        // namespace is the builder's name, with priority 2.
        EventBuilder source = new EventBuilder("purchase", false).addTrace("start").putValue("count", 3).putValue("note", null);
        assertEquals("3", source.params.getString("count"));
        assertEquals("null", source.params.getString("note"));
        Event trace = (Event) source.traces.get(0);
        assertEquals("purchase.start", Event.buildKey(trace.namespace, trace.name));
        assertEquals(2, trace.priority);

        // The copy's additions must not show in the source.
        EventBuilder copy = new EventBuilder(source).addTrace("end").putValue("count", 4);
        copy.userProperties.add("user");
        copy.customMetrics.add("metric");
        assertEquals(1, source.traces.size());
        assertEquals("3", source.params.getString("count"));
        assertTrue(source.userProperties.isEmpty() && source.customMetrics.isEmpty() && copy.traces.size() == 2);
        // Values from the source carry over into the copy.
        assertEquals("null", copy.params.getString("note"));
    }
}
