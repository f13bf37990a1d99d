/*
 * Wraps Gson serialization and parsing so that failures are logged through LogUtils and turn into
 * a null result instead of an exception. Variants ending in Default use the shared static gson
 * built with default settings; the others take a caller-supplied Gson.
 */
package mediautil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Utilities about gson handling
 */

public class GsonUtils {

    public static final String TAG = "n.z.f0.v.d";

    public static Gson gson = new GsonBuilder().create();

    /**
     * Turns a non-array value under key into a one-element array, so {"a":1} becomes {"a":[1]}.
     * Null arguments, a missing key or an existing array leave json unchanged.
     */
    public static void wrapInArray(JsonObject json, String key) {
        JsonArray array;
        if (json != null && key != null) {
            JsonElement obj = json.get(key);
            if (obj != null) {
                if (!obj.isJsonArray()) {
                    array = new JsonArray();
                    array.add(obj);
                    json.remove(key);
                    json.add(key, array);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Catches Throwable, so errors as well as exceptions end in a logged null.
     */
    public static <T> T fromJson(Gson gson, String jsonStr, Class<T> clazz) {
        T t = null;
        try {
            t = gson.fromJson(jsonStr, clazz);
        } catch (Throwable th) {
            LogUtils.e(TAG, th);
        }
        return t;
    }

    /**
     * T is unchecked, so a mismatched type surfaces only at the caller's assignment.
     */
    public static <T> T fromJsonType(Gson gson, String jsonStr, Type type) {
        T t = null;
        try {
            t = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return t;
    }

    public static <T> T fromJsonDefault(String jsonStr, Class<T> clazz) {
        return fromJson(gson, jsonStr, clazz);
    }

    /**
     * Same as fromJsonType with the shared gson.
     */
    public static <T> T fromJsonTypeDefault(String jsonStr, Type type) {
        T t = null;
        try {
            t = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return t;
    }

    /**
     * Deserializes each array element separately with clazz. Input that is not a JSON array
     * returns null, but a failure on a later element returns the list built so far.
     */
    public static <T> List<T> listFromJson(Gson gson, String jsonStr, Class<T> clazz) {
        List<T> list = null;
        try {
            JsonArray jsonArray = new JsonParser().parse(jsonStr).getAsJsonArray();
            list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                list.add(gson.fromJson(jsonArray.get(i), clazz));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return list;
    }

    public static <T> List<T> listFromJsonDefault(String jsonStr, Class<T> clazz) {
        return listFromJson(gson, jsonStr, clazz);
    }

    /**
     * An exception during serialization yields null.
     */
    public static <T> String toJson(Gson gson, T t) {
        String gsonStr = null;
        try {
            gsonStr = gson.toJson(t);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return gsonStr;
    }

    public static <T> String toJsonType(Gson gson, T t, Type type) {
        String str = null;
        try {
            str = gson.toJson(t, type);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return str;
    }

    public static <T> String toJsonDefault(T t) {
        return toJson(gson, t);
    }

    public static <T> String toJsonTypeDefault(T t, Type type) {
        return toJsonType(gson, t, type);
    }

    public static <T> String listToJson(Gson gson, List<T> list) {
        String str = null;
        try {
            str = gson.toJson((Object) list);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return str;
    }

    public static <T> String listToJsonDefault(List<T> list) {
        return listToJson(gson, list);
    }
}
