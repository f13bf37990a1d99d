/*
 * Converts org.json values into plain Java collections: a JSONObject into a map of raw values, and
 * JSON text into a list of strings or a map of string values. Parse errors are printed rather than
 * thrown, so callers get back whatever was collected before the error, possibly an empty
 * collection. Each method first hands off to a PatchRedirectCenter redirector when one is
 * returned.
 */
package app.common;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    public static Map<String, Object> toMap(JSONObject json) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11477, (short) 3);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 3, json);
        }
        Map<String, Object> map = new HashMap<>();
        // A null object yields an empty, mutable map rather than null.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // Values are stored exactly as json.get returns them, so nested JSONObject or
                // JSONArray values stay unconverted.
                Object value = json.get(key);
                map.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public static ArrayList<String> toStringList(String jsonArray) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11477, (short) 2);
        if (redirector != null) {
            return (ArrayList<String>) redirector.redirect((short) 2, jsonArray);
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray json = new JSONArray(jsonArray);
            for (int i = 0; i < json.length(); i++) {
                Object next = json.get(i);
                // Non-string elements are skipped, not converted, so [1,"a"] yields ["a"].
                if (next instanceof String) {
                    list.add((String) next);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Map<String, String> toStringMap(String json) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11477, (short) 4);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 4, json);
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns numbers and booleans into text; if it throws, the loop stops and
                // the keys already copied are returned.
                map.put(key, jsonObj.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public JsonUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11477, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
