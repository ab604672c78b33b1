/*
 * Drives ShowNativeAdTask and HideNativeAdTask against sessions in AdSessionRegistry, each holding
 * an AdStatePublisher on its own WebView. The tracker keeps the last state shown. The tasks send a
 * state as setNativeViewHierarchy JavaScript only to sessions named in the ID set whose last state
 * time is below the task's time, and they update each publisher's ad state.
 */
package app.ads.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import publisher.AdStatePublisher;
import publisher.AdStatePublisher.AdState;
import session.TrackedAdSession;
import tracking.AdSessionRegistry;
import viewstate.ViewStateTracker;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTasksTest {

    /** As the tracker runs a task: doInBackground, then onPostExecute with its result. */
    private static void run(ViewabilityTask task) {
        // Runs both steps on the test thread, so their effects can be checked right after.
        task.onPostExecute((String) task.doInBackground(new Object[0]));
    }

    private static AdStatePublisher track(String id, WebView webView, long lastStateTime) {
        // The lastStateTime set here decides whether a later task may send to this publisher.
        AdStatePublisher publisher = new AdStatePublisher(webView);
        publisher.lastStateTime = lastStateTime;
        AdSessionRegistry.track(new TrackedAdSession(id, publisher));
        return publisher;
    }

    @Test
    public void newStatesGoToTheNamedSessionsNotStampedLaterAndHidingIsSentOnce() throws Exception {
        // Clears the registry so sessions from other tests do not receive states.
        AdSessionRegistry.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView seen = new WebView(activity), newer = new WebView(activity), unnamed = new WebView(activity);
        // b is stamped 250, after the first task's time of 100 but before the later ones.
        AdStatePublisher seenState = track("a", seen, 0), newerState = track("b", newer, 250);
        track("c", unnamed, 0);
        ViewStateTracker tracker = new ViewStateTracker();
        HashSet<String> ids = new HashSet<>(List.of("a", "b"));

        JSONObject state = new JSONObject("{\"x\":1,\"y\":2}");
        // At time 100, a gets the JSON and turns visible; b, stamped 250, gets nothing.
        run(new ShowNativeAdTask(tracker, ids, state, 100));
        assertSame(state, tracker.lastState);
        assertEquals("setNativeViewHierarchy({\"x\":1,\"y\":2})", shadowOf(seen).getLastEvaluatedJavascript());
        assertEquals(AdState.AD_STATE_VISIBLE, seenState.adState);
        assertNull(shadowOf(newer).getLastEvaluatedJavascript());

        seenState.adState = AdState.AD_STATE_NOTVISIBLE;
        // The same keys and values in another order count as the same state: nothing is sent, and
        // both the stored object and a's state stay as they were.
        run(new ShowNativeAdTask(tracker, ids, new JSONObject("{\"y\":2,\"x\":1}"), 300));
        assertSame(state, tracker.lastState);
        assertEquals(AdState.AD_STATE_NOTVISIBLE, seenState.adState);
        assertNull(shadowOf(newer).getLastEvaluatedJavascript());

        seenState.adState = AdState.AD_STATE_VISIBLE;
        // The first hide at 300 reaches both a and b; the second at 400 reaches neither, since
        // both still show the x:3 script.
        run(new HideNativeAdTask(tracker, ids, new JSONObject("{\"x\":3}"), 300));
        run(new HideNativeAdTask(tracker, ids, new JSONObject("{\"x\":4}"), 400));
        for (WebView webView : List.of(seen, newer)) {
            assertEquals("setNativeViewHierarchy({\"x\":3})", shadowOf(webView).getLastEvaluatedJavascript());
        }
        assertEquals(AdState.AD_STATE_NOTVISIBLE, newerState.adState);
        // c is not in the ID set, so it never gets a script.
        assertNull(shadowOf(unnamed).getLastEvaluatedJavascript());
    }
}
