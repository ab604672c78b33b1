/*
 * Marks tracked ad sessions as not visible and sends them the serialized view state:
 * doInBackground turns the JSON into a string, and onPostExecute pushes it to the web view of each
 * matching session.
 */
package app.ads.visibility;

import java.util.HashSet;

import org.json.JSONObject;

import publisher.AdStatePublisher;

import session.TrackedAdSession;

import tracking.AdSessionRegistry;
import tracking.ScriptBridge;

public final class HideNativeAdTask extends ViewabilityTask {

    public HideNativeAdTask(AsyncTaskBase.StateProvider stateProvider, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        super(stateProvider, sessionIds, state, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return state.toString();
    }

    @Override
    public final void onPostExecute(String hierarchy) {
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            for (TrackedAdSession adSession : registry.getAdSessions()) {
                if (sessionIds.contains(adSession.adSessionId)) {
                    AdStatePublisher statePublisher = adSession.statePublisher;
                    // A session updated after this task's timestamp is left alone, and one already
                    // NOTVISIBLE is skipped, so repeated hides call the script only once.
                    if (timestamp >= statePublisher.lastStateTime && statePublisher.adState != AdStatePublisher.AdState.AD_STATE_NOTVISIBLE) {
                        statePublisher.adState = AdStatePublisher.AdState.AD_STATE_NOTVISIBLE;
                        ScriptBridge.INSTANCE.callMethod(statePublisher.getWebView(), "setNativeViewHierarchy", hierarchy);
                    }
                }
            }
        }
        // The base onPostExecute runs even when the registry is null.
        super.onPostExecute(hierarchy);
    }
}
