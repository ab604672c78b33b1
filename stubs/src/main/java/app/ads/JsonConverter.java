// Stand-in for the ad SDK's converter of a value to JSON.
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {

  JSONObject toJson(Object value) throws JSONException;
}
