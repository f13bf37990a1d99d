/*
 * Adds code (a), perfCounts (b) and perfLatencies (c) to the JSON built by d.a(), so d.b()
 * serializes these keys too.
 */
package com.xiaomi.b.a;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends d {
    public int a;
    public long b;
    public long c;

    public static c_2 c() {
        return new c_2();
    }

    @Override
    public JSONObject a() {
        JSONObject json = super.a();
        try {
            json.put("code", a);
            json.put("perfCounts", b);
            json.put("perfLatencies", c);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
