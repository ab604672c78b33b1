/*
 * Acts as a Firebase component factory that builds the analytics connector, and provides a static
 * helper for logging content selection.
 */
package app.analytics.dialogs;

import a3.xa_2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Subscriber;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import g3.q1_2;

import kotlinx.coroutines.internal.Symbol;

public final class AnalyticsComponent implements q1_2, ComponentFactory {
    /**
     * instance and sharedInstance are two distinct objects, so comparing them by identity gives
     * false even though they behave the same.
     */
    public static final AnalyticsComponent instance = new AnalyticsComponent();
    /**
     * A kotlinx Symbol named NULL, usable as a marker that is distinct from a real null.
     */
    public static final Symbol nullValue = new Symbol("NULL");
    public static final AnalyticsComponent sharedInstance = new AnalyticsComponent();

    /**
     * Logs the Firebase "select_content" event. item_name is sent only when itemName is non-null;
     * content_type and item_id are always put, even if null.
     */
    public static void logContentSelect(Context context, String contentType, String itemId, String itemName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        if (itemName != null) {
            bundle.putString("item_name", itemName);
        }
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Takes the FirebaseApp, Context and Subscriber from the container and passes them to
        // AnalyticsConnectorImpl.getInstance, whose result is returned as the component.
        return AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp.class), container.get(Context.class), container.get(Subscriber.class));
    }

    @Override // g3.q1_2
    public final Object zza() {
        // Satisfies q1_2 by returning xa_2.d.zza().L(); nothing here caches it.
        return xa_2.d.zza().L();
    }
}
