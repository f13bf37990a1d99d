/*
 * JSON helpers around one shared Gson instance: typed parsing with a fallback JSON string, reading
 * a single top-level value as raw JSON text, and checking whether a string is a JSON object. Parse
 * failures are logged and turned into null or false rather than thrown.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.tencent.videolite.android.component.log.LogTools;

public class GsonUtil {
    public static final String TAG = "GsonUtil";
    public static final Gson GSON;

    static {
        GSON = new Gson();
    }

    /**
     * 将json字符串解析成指定类型的对象，如果解析失败，则用defaultJson继续解析
     */
    public static <T> T fromJsonOrDefault(String json, Class<T> clazz, String defaultJson) {
        T result = null;
        try {
            result = GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            LogTools.logVerbose2(TAG, "fromJson error:" + e);
            try {
                result = GSON.fromJson(defaultJson, clazz);
            } catch (JsonSyntaxException ee) {
                LogTools.logVerbose2(TAG, "fromJson defaultJson error:" + ee);
            }
        }

        if (result == null) {
            LogTools.logVerbose2(
                    TAG,
                    "fromJson result is null, json:" + json + ", class = " + clazz + ", defaultJson = " + defaultJson);
        }

        return result;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * 从json字符串中获取指定key的值
     */
    public static String getValueByKey(String json, String key) {
        try {
            // toString gives the value as JSON text, so for {"a":"b"} and key a the result keeps
            // its quotes. A missing key makes get return null, and the dereference falls into the
            // catch, which returns null.
            return new JsonParser().parse(json).getAsJsonObject().get(key).toString();
        } catch (Exception e) {
            LogTools.logDebug2(TAG, "get value by key from json string error:" + e);
            return null;
        }
    }

    /**
     * 判断传入的字符串是否为json对象
     */
    public static boolean isJsonObject(String str) {
        JsonElement jsonElement;
        try {
            jsonElement = new JsonParser().parse(str);
        } catch (Exception e) {
            return false;
        }
        if (jsonElement == null) {
            return false;
        }
        if (jsonElement.isJsonObject()) {
            return true;
        }
        return false;
    }
}
