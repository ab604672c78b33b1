/*
 * Marks tracked ad sessions visible and sends them the view hierarchy, but only when the state
 * differs from the last one sent; the background step records the new state on the
 * ViewStateTracker and the UI step pushes it to matching sessions.
 */
package app.ads.visibility;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import publisher.AdStatePublisher;

import session.TrackedAdSession;

import tracking.AdSessionRegistry;
import tracking.ScriptBridge;

import util.JsonUtils;

import viewstate.ViewStateTracker;

public final class ShowNativeAdTask extends ViewabilityTask {

    public ShowNativeAdTask(AsyncTaskBase.StateProvider stateProvider, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        super(stateProvider, sessionIds, state, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Nothing to publish when the state has not changed since the last run
        if (JsonUtils.isSame(state, ((ViewStateTracker) stateProvider).lastState)) {
            return null;
        }
        ((ViewStateTracker) stateProvider).lastState = state;
        return state.toString();
    }

    @Override
    public final void onPostExecute(String hierarchy) {
        // A null result from an unchanged state skips every session but still reaches
        // super.onPostExecute.
        if (!TextUtils.isEmpty(hierarchy)) {
            AdSessionRegistry registry = AdSessionRegistry.instance;
            if (registry != null) {
                for (TrackedAdSession adSession : registry.getAdSessions()) {
                    // Unlike the hide task, this sets VISIBLE and calls the script even when the
                    // session is already visible.
                    if (sessionIds.contains(adSession.adSessionId) && timestamp >= adSession.statePublisher.lastStateTime) {
                        AdStatePublisher statePublisher = adSession.statePublisher;
                        statePublisher.adState = AdStatePublisher.AdState.AD_STATE_VISIBLE;
                        ScriptBridge.INSTANCE.callMethod(statePublisher.getWebView(), "setNativeViewHierarchy", hierarchy);
                    }
                }
            }
        }
        super.onPostExecute(hierarchy);
    }
}
