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
 * Who follows whom: each user's "follows" of account/profiles.json (user ids and actor ids), then the
 * follows and unfollows of the run (Store "account/follows": {user, target, follow}), latest first.
 */
final class Follows {

    private Follows() {
    }

    /** The ids that user follows, the latest followed first. */
    static List<String> following(String userId) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        JsonObject user = Accounts.byId(userId);
        if (user != null && user.has("follows")) {
            for (JsonElement id : user.getAsJsonArray("follows")) {
                ids.add(id.getAsString());
            }
        }
        synchronized (Store.of("account/follows")) {
            for (Object change : Store.of("account/follows")) {
                JsonObject record = (JsonObject) change;
                if (Data.string(record, "user").equals(userId)) {
                    String target = Data.string(record, "target");
                    ids.remove(target);
                    if (record.get("follow").getAsBoolean()) {
                        ids.add(target);
                    }
                }
            }
        }
        List<String> latestFirst = new ArrayList<>(ids);
        Collections.reverse(latestFirst);
        return latestFirst;
    }

    /** The users that follow that id. */
    static List<String> fans(String targetId) {
        List<String> fans = new ArrayList<>();
        for (JsonElement element : Data.array("users")) {
            String userId = Data.string(element.getAsJsonObject(), "userId");
            if (following(userId).contains(targetId)) {
                fans.add(userId);
            }
        }
        return fans;
    }

    static boolean follows(String userId, String targetId) {
        return userId != null && following(userId).contains(targetId);
    }

    static void set(String userId, String targetId, boolean follow) {
        JsonObject record = new JsonObject();
        record.addProperty("user", userId);
        record.addProperty("target", targetId);
        record.addProperty("follow", follow);
        Store.of("account/follows").add(record);
    }
}
