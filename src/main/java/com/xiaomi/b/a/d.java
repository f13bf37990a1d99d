/*
 * a() builds a JSONObject of production (e), clientInterfaceId (f) and reportType (g); b()
 * stringifies a(), so a subclass's override of a() is used.
 */
package com.xiaomi.b.a;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
    public int e;
    public String f;
    public int g;

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("production", e);
            json.put("clientInterfaceId", f);
            json.put("reportType", g);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public String b() {
        return a().toString();
    }
}
