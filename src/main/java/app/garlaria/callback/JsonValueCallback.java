/*
 * Single-method callback that receives a JSON object, with no failure path.
 */
package app.garlaria.callback;

import org.json.JSONObject;

public interface JsonValueCallback {
    void onJson(JSONObject json);
}
