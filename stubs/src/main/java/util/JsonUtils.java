// Stand-in for the viewability tracker's JSON helper
package util;

import com.google.gson.JsonParser;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Whether both hold the same content, key order aside; null is the same as null only. */
    public static boolean isSame(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return JsonParser.parseString(first.toString()).equals(JsonParser.parseString(second.toString()));
    }
}
