// Stand-in for the viewability tracker's view-state tracker: the last view state it published
package viewstate;

import org.json.JSONObject;

import app.ads.visibility.AsyncTaskBase;

public final class ViewStateTracker implements AsyncTaskBase.StateProvider {
    public JSONObject lastState;
}
