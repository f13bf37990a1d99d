// Stand-in for ConfigParser of the player SDK, which is not served: reads the config JSON as groups ("player_config", ...) of key/value strings.
package com.tencent.qqlive.tvkplayer.tools.config;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    public static HashMap<String, HashMap<String, String>> parse(String config) {
        HashMap<String, HashMap<String, String>> result = new HashMap<>();
        if (config == null || config.isEmpty()) {
            return result;
        }
        try {
            JSONObject root = new JSONObject(config);
            Iterator<String> groups = root.keys();
            while (groups.hasNext()) {
                String group = groups.next();
                JSONObject items = root.optJSONObject(group);
                if (items == null) {
                    continue;
                }
                HashMap<String, String> values = new HashMap<>();
                Iterator<String> keys = items.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, items.optString(key));
                }
                result.put(group, values);
            }
        } catch (JSONException e) {
            return result;
        }
        return result;
    }
}
