// Stand-in for the viewability tracker's task that carries one view-state update to the ad sessions named in it
package app.ads.visibility;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ViewabilityTask extends AsyncTaskBase {
    protected final AsyncTaskBase.StateProvider stateProvider;
    protected final HashSet<String> sessionIds;
    protected final JSONObject state;
    protected final long timestamp;

    public ViewabilityTask(AsyncTaskBase.StateProvider stateProvider, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        this.stateProvider = stateProvider;
        this.sessionIds = sessionIds;
        this.state = state;
        this.timestamp = timestamp;
    }
}
