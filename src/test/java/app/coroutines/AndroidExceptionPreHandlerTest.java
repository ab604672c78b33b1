/*
 * Checks AndroidExceptionPreHandler, a coroutine exception handler that passes exceptions to a
 * pre-handler it finds by reflection. It does this at API levels 26 and 27 but not at the level
 * the run starts with. The tests write the handler's private _preHandler field so that it points
 * at preHandler here, whose return value they control. Whatever the found handler receives is
 * recorded in handed.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidExceptionPreHandlerTest {
    /**
     * Exceptions the found pre-handler received; foundLookup clears it.
     */
    private static final List<Throwable> handed = new ArrayList<>();
    /**
     * What preHandler returns, switched between a recording handler and a non-handler.
     */
    private static Object lookupResult;
    private final AndroidExceptionPreHandler handler = new AndroidExceptionPreHandler();
    private final Throwable error = new IllegalStateException();

    // found in place of Thread.getUncaughtExceptionPreHandler, which the JVM's Thread lacks
    public static Object preHandler() {
        return lookupResult;
    }

    /**
     * Stores this class's preHandler method in _preHandler, so the handler calls it instead of
     * searching Thread, and returns the field so later reads can inspect it.
     */
    private Field foundLookup() throws Exception {
        handed.clear();
        lookupResult = (Thread.UncaughtExceptionHandler) (thread, exception) -> handed.add(exception);
        Field field = AndroidExceptionPreHandler.class.getDeclaredField("_preHandler");
        field.setAccessible(true);
        field.set(handler, getClass().getMethod("preHandler"));
        return field;
    }

    @Test
    public void handsTheExceptionToTheKeptPreHandler() throws Exception {
        // SDK_INT is static, so the old value is restored in finally for later tests.
        int sdk = Build.VERSION.SDK_INT;
        try {
            for (int level : new int[] {26, 27}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
                Field kept = foundLookup();
                // The handler is its own entry under CoroutineExceptionHandler.Key, which lets
                // handleCoroutineException find it in a context made of just the handler.
                assertSame(handler, handler.get(CoroutineExceptionHandler.Key));
                CoroutineExceptionHandlerKt.handleCoroutineException(handler, error);
                assertEquals(List.of(error), handed);
                lookupResult = "not a handler";
                // A lookup result that is not an UncaughtExceptionHandler is ignored, so handed
                // keeps one entry.
                handler.handleException(EmptyCoroutineContext.INSTANCE, error);
                assertEquals(1, handed.size());

                AndroidExceptionPreHandler unfound = new AndroidExceptionPreHandler();
                // Without a preset method, handling still returns normally and _preHandler is left
                // null.
                unfound.handleException(EmptyCoroutineContext.INSTANCE, error);
                assertNull(kept.get(unfound));
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void doesNothingOnOtherApiLevels() throws Exception {
        foundLookup();
        // At the level the run starts with, nothing reaches the pre-handler even though a lookup
        // is in place.
        handler.handleException(EmptyCoroutineContext.INSTANCE, error);
        assertEquals(List.of(), handed);
    }
}
