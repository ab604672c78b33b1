/*
 * Robolectric tests of three paths. The first is a remote-config fetch through
 * RemoteConfigManager, including activation and the stored fetch interval. The second is
 * select_content logging and the analytics connector component. The third is the history-purchases
 * check that stores a flag in the premium preferences. Fetches run in a GlobalScope coroutine that
 * the test polls until it is done, and the purchases check runs under runBlocking.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static valvolio.sayings.status.TestState.await;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.events.Subscriber;
import com.google.firebase.remoteconfig.internal.a_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.analytics.dialogs.AnalyticsComponent;
import app.config.RemoteConfigClient;
import app.remoteconfig.FetchConfigContinuation;
import app.remoteconfig.RemoteConfigManager;

import billing.HistoryPurchasesResult;

import valvolio.sayings.status.TestState;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndRemoteConfigTest {

    private static Boolean fetch(RemoteConfigManager manager) {
        // The coroutine runs on a background dispatcher, so the test thread polls isCompleted
        // through TestState.await; getCompleted then returns the Boolean or rethrows the fetch's
        // failure.
        Deferred<Boolean> fetched = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> manager.fetch(0L, false, continuation));
        await(fetched::isCompleted);
        return fetched.getCompleted();
    }

    @Test
    public void fetchesHonourTheStoredIntervalActivateAndAnswerOnSuccessAndFailure() {
        RemoteConfigManager manager = new RemoteConfigManager();
        // With no client assigned, continuing the fetch task throws Kotlin's
        // uninitialized-property error, whose message names firebaseRemoteConfig.
        assertTrue(assertThrows(UninitializedPropertyAccessException.class, () -> new FetchConfigContinuation<Void, Boolean>(
                manager, 0L, false, null).then(Tasks.forResult(null))).getMessage().contains("firebaseRemoteConfig"));

        RemoteConfigClient client = new RemoteConfigClient(RuntimeEnvironment.getApplication());
        manager.firebaseRemoteConfig = client;
        a_2.Configs fetched = new a_2.Configs(Map.of("key", "value"), System.currentTimeMillis() - 600_000);
        // Seeds the client's fetch handler with the back-dated configs before any fetch runs.
        client.fetchHandler.e.put(fetched);
        // ten minutes old: under the default interval (12 h) the cached fetch serves and is activated
        assertEquals(true, fetch(manager));
        // The same instance, so activation installs the seeded object itself.
        assertSame(fetched, client.activeConfigs);
        // under a stored interval of a minute it is stale, and the server it then needs can't be reached
        client.fetchHandler.g.a.edit().putLong("minimum_fetch_interval_in_seconds", 60).commit();
        // The failed fetch surfaces as false, not as an exception.
        assertEquals(false, fetch(manager));
    }

    @Test
    public void selectContentEventsAndTheAnalyticsConnector() {
        Context context = RuntimeEnvironment.getApplication();
        try (TestState.Events events = new TestState.Events()) {
            AnalyticsComponent.logContentSelect(context, "ui_action", "share_quote", null);
            AnalyticsComponent.logContentSelect(context, "create_quote", "avatar", "7");
            // Each event is select_content followed by its parts joined with slashes; the null
            // third part of the first call adds nothing.
            assertEquals(List.of("select_content:ui_action/share_quote", "select_content:create_quote/avatar/7"), events.logged);
        }

        // A named app, analytics, with only an application id and an API key is enough for the
        // connector factory.
        FirebaseApp app = FirebaseApp.initializeApp(context,
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").build(), "analytics");
        // The mocked container hands the factory this app, the application context and a mock
        // Subscriber.
        ComponentContainer container = mock(ComponentContainer.class);
        when(container.get(FirebaseApp.class)).thenReturn(app);
        when(container.get(Context.class)).thenReturn(context);
        when(container.get(Subscriber.class)).thenReturn(mock(Subscriber.class));
        Object firebases = new AnalyticsConnectorRegistrar().getComponents().get(0).getFactory().create(container);
        // The registrar's factory and AnalyticsComponent.instance give back the very same object.
        assertSame(firebases, AnalyticsComponent.instance.create(container));
        assertEquals(false, AnalyticsComponent.instance.zza());
    }

    @Test
    public void historyPurchasesAreStoredOnSuccessAndKeptOnFailure() throws Exception {
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        SharedPreferences stored = helper.analytics.preferences.getSharedPreferences();
        CheckHistoryPurchases check = new CheckHistoryPurchases(helper.analytics);
        helper.billingSupport.setHistoryPurchasesForTest(new HistoryPurchasesResult.Success(true));
        // runBlocking drives the suspending check to completion on the test thread before the
        // preference is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> check.invoke(continuation));
        assertTrue(stored.getBoolean("has_history_purchases", false));

        helper.billingSupport.setHistoryPurchasesForTest(new HistoryPurchasesResult.Failure(new IOException("store down")));
        // A failed history lookup leaves the stored true flag in place.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> check.invoke(continuation));
        assertTrue(stored.getBoolean("has_history_purchases", false));
        // The failure is logged at error level under PremiumHelper, with the message followed by
        // the exception's text.
        assertTrue(ShadowLog.getLogsForTag("PremiumHelper").stream().anyMatch(log -> log.type == Log.ERROR
                && log.msg.startsWith("Failed to update history purchases\njava.io.IOException: store down")));
    }
}
