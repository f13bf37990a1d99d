package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's content: the JSON files of stubs/backend/data (on the class path under
 * backend/data). Objects that stand for a JCE struct carry its fields by name, as the struct
 * declares them, and are read into it with Gson.
 */
public final class Data {

    private static final Gson GSON = new Gson();
    private static final Map<String, JsonElement> FILES = new ConcurrentHashMap<>();

    private Data() {
    }

    /** The file backend/data/name.json, read once. */
    public static JsonElement file(String name) {
        return FILES.computeIfAbsent(name, key -> {
            try (InputStream in = Data.class.getResourceAsStream("/backend/data/" + key + ".json")) {
                if (in == null) {
                    throw new IllegalStateException("no data file " + key + ".json");
                }
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("data file " + key + ".json: " + e, e);
            }
        });
    }

    public static JsonObject object(String name) {
        return file(name).getAsJsonObject();
    }

    public static JsonArray array(String name) {
        return file(name).getAsJsonArray();
    }

    public static <T> T struct(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> ArrayList<T> structs(JsonArray json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        if (json != null) {
            for (JsonElement element : json) {
                list.add(struct(element, type));
            }
        }
        return list;
    }

    /** The member of that name as a string ("" when absent). */
    public static String string(JsonObject json, String member) {
        JsonElement value = json.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
