// Stand-in for the ad SDK's mapper of JSON to a value.
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMapper {

  Object fromJson(JSONObject object) throws JSONException;
}
