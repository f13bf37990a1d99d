/*
 * Copies a raw Map into a JSONObject, turning keys into strings with String.valueOf; a null map
 * gives an empty object.
 */
package app.device;

import org.json.JSONObject;

import java.util.Map;

public class JsonEncoder {
    public static JSONObject encode(Map map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            try {
                // An entry JSONObject rejects, such as a NaN double, is skipped and the remaining
                // entries are kept.
                json.put(String.valueOf(e.getKey()), e.getValue());
            } catch (Throwable th) {
            }
        }
        return json;
    }
}
