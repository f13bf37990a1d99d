// Stand-in for Alipay's bundled org.json fork: a(key) reads a value, b(key) tests a key, c(text) quotes a string;
// parsed nested objects and arrays come back as this package's types; errors are unchecked.
package org.json.alipay;

import org.json.JSONException;

import java.util.Iterator;
import java.util.Map;

public class JSONObject extends org.json.JSONObject {
    public JSONObject(String text) {
        this(parse(text));
    }

    public JSONObject(Map map) {
        super(map);
    }

    JSONObject(org.json.JSONObject source) {
        super();
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                put(key, wrapParsed(source.opt(key)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static org.json.JSONObject parse(String text) {
        try {
            return new org.json.JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object wrapParsed(Object value) {
        if (value instanceof org.json.JSONObject && !(value instanceof JSONObject)) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray && !(value instanceof JSONArray)) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    public Object a(String key) {
        return opt(key);
    }

    public boolean b(String key) {
        return has(key);
    }

    public static String c(String text) {
        return quote(text);
    }
}
