// Stand-in for Alipay's bundled org.json fork: a() is the length, a(index) reads an element;
// parsed nested objects and arrays come back as this package's types; errors are unchecked.
package org.json.alipay;

import org.json.JSONException;

import java.util.Collection;

public class JSONArray extends org.json.JSONArray {
    public JSONArray(String text) {
        this(parse(text));
    }

    public JSONArray(Collection collection) {
        super(collection);
    }

    JSONArray(org.json.JSONArray source) {
        super();
        for (int i = 0; i < source.length(); i++) {
            put(JSONObject.wrapParsed(source.opt(i)));
        }
    }

    private static org.json.JSONArray parse(String text) {
        try {
            return new org.json.JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int a() {
        return length();
    }

    public Object a(int index) {
        return opt(index);
    }
}
