/*
 * Shared helpers for the Robolectric tests. reset nulls or zeroes the QuoteStore static fields it
 * lists and drops the PreferencesHolder instance, so a test starts without cached data. await
 * polls a condition while draining the main looper, so results that background work posts back get
 * delivered. Events replaces FirebaseAnalytics through a Mockito static mock and keeps each logged
 * event as a string. Tests call reset before building activities, create an Events before any code
 * asks for a FirebaseAnalytics instance, and close it afterwards.
 */
package valvolio.sayings.status;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.mockito.MockedStatic;
import org.mockito.Mockito;

import valvolio.cache.PreferencesHolder;
import valvolio.cache.QuoteStore;

/** Shared test support: resets the app's static state and waits for background work. */
public final class TestState {
    public static void reset() {
        QuoteStore.quotes = null;
        QuoteStore.categories = null;
        QuoteStore.shouldRefreshQuotes = false;
        QuoteStore.flingCount = 0;
        QuoteStore.currentCategory = null;
        QuoteStore.lastAuthorName = null;
        QuoteStore.lastQuoteText = null;
        QuoteStore.currentTheme = null;
        QuoteStore.lastAvatarId = null;
        // Nulling the field means nothing later can pick up the previous test's holder through it.
        PreferencesHolder.instance = null;
    }

    /** Runs the main looper until the condition holds (background loads included), for up to 10 s. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs callbacks already posted to the main thread, such as results
            // handed back by background loads, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met in time");
            try {
                // The short sleep gives background threads time to post; the deadline is only
                // checked after a failed check, so a condition that already holds returns at once.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Records the select_content events that reach FirebaseAnalytics.logEvent, as "type/id[/name]". */
    public static final class Events implements AutoCloseable {
        public final List<String> logged = new ArrayList<>();
        /**
         * The static mock stays active on this thread until close; a second mockStatic of
         * FirebaseAnalytics on the same thread fails while this one is open.
         */
        private final MockedStatic<FirebaseAnalytics> statics = mockStatic(FirebaseAnalytics.class);

        public Events() {
            FirebaseAnalytics analytics = mock(FirebaseAnalytics.class);
            statics.when(() -> FirebaseAnalytics.getInstance(any())).thenReturn(analytics);
            Mockito.doAnswer(call -> {
                Bundle bundle = call.getArgument(1);
                String name = bundle.getString("item_name");
                // Example: logEvent("select_content", {content_type=ui_action,
                // item_id=like_quote}) is kept as "select_content:ui_action/like_quote"; an
                // item_name adds "/" and the name.
                logged.add(call.getArgument(0) + ":" + bundle.getString("content_type") + "/" + bundle.getString("item_id")
                        + (name == null ? "" : "/" + name));
                return null;
            }).when(analytics).logEvent(any(), any());
        }

        @Override
        public void close() {
            statics.close();
        }
    }
}
