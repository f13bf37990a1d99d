package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import backend.Data;
import backend.Store;

/**
 * Who follows whom, by the keys the client sends (a user's number, an actor's id of
 * account/actors.json): each user's "follows" of account/profiles.json, then the follows and
 * unfollows of the run (Store "account/follows": {user, key, follow}).
 */
final class Follows {

    private Follows() {
    }

    /** The keys that user follows, the latest followed first. */
    static List<String> following(JsonObject user) {
        LinkedHashSet<String> keys = new LinkedHashSet<>();
        if (user.has("follows")) {
            for (JsonElement key : user.getAsJsonArray("follows")) {
                keys.add(key.getAsString());
            }
        }
        String userId = Data.string(user, "userId");
        synchronized (Store.of("account/follows")) {
            for (Object change : Store.of("account/follows")) {
                JsonObject record = (JsonObject) change;
                if (Data.string(record, "user").equals(userId)) {
                    String key = Data.string(record, "key");
                    keys.remove(key);
                    if (record.get("follow").getAsBoolean()) {
                        keys.add(key);
                    }
                }
            }
        }
        List<String> latestFirst = new ArrayList<>(keys);
        Collections.reverse(latestFirst);
        return latestFirst;
    }

    /** The users that follow that key, in the data's order. */
    static List<JsonObject> fans(String key) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement element : Data.array("users")) {
            JsonObject user = Accounts.byId(Data.string(element.getAsJsonObject(), "userId"));
            if (following(user).contains(key)) {
                fans.add(user);
            }
        }
        return fans;
    }

    /** Whether that user (null: nobody logged in) follows that key. */
    static boolean follows(JsonObject user, String key) {
        return user != null && following(user).contains(key);
    }

    static void set(JsonObject user, String key, boolean follow) {
        JsonObject record = new JsonObject();
        record.addProperty("user", Data.string(user, "userId"));
        record.addProperty("key", key);
        record.addProperty("follow", follow);
        Store.of("account/follows").add(record);
    }

    /** The user's key: its number. */
    static String key(JsonObject user) {
        return String.valueOf(Accounts.number(user));
    }
}
