package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.LoginToken;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Who calls the backend stand-in: the users of data/users.json, the SMS codes it "sends" (written to
 * its log, the phone's inbox stand-in), and the sessions NewLogin opens. A session's token is the
 * pair the client sends back in each request head's token list (LoginToken{9, TokenUin = the user's
 * number, TokenValue = the video token}). A user is its object of users.json with its entry of
 * account/profiles.json (age, sex, birthday, description, cover, follows) and its profile changes of
 * the run (Store "account/profile") over them.
 */
public final class Accounts {

    /** Errors of the account part, in the head's errCode (Refused) or the response's own errCode. */
    static final int NOT_LOGGED_IN = 401;
    static final int WRONG_CODE = 1006;
    static final int NO_USER = 1004;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The code last sent to each phone number. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Video token -> user id. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    /** Refresh token -> user id. */
    private static final Map<String, String> REFRESH = new ConcurrentHashMap<>();

    private Accounts() {
    }

    /** The user that the head's token names (its profile changes applied), or null when the caller is not logged in. */
    public static JsonObject user(RequestHead head) {
        if (head == null || head.token == null) {
            return null;
        }
        for (LoginToken token : head.token) {
            if (token.TokenValue == null) {
                continue;
            }
            String userId = SESSIONS.get(new String(token.TokenValue, StandardCharsets.UTF_8));
            JsonObject user = userId == null ? null : byId(userId);
            if (user != null && String.valueOf(number(user)).equals(token.TokenUin)) {
                return user;
            }
        }
        return null;
    }

    /** The caller, or Refused when the head carries no open session. */
    public static JsonObject caller(RequestHead head) throws Refused {
        JsonObject user = user(head);
        if (user == null) {
            throw new Refused(NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    /** The user of that id (its profile changes applied), or null. */
    public static JsonObject byId(String userId) {
        for (JsonElement element : Data.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (Data.string(user, "userId").equals(userId)) {
                return withChanges(user);
            }
        }
        return null;
    }

    /** The user whose phone (as bound now) is that one, or null. */
    static JsonObject byPhone(String phone) {
        for (JsonElement element : Data.array("users")) {
            JsonObject user = withChanges(element.getAsJsonObject());
            if (phone != null && !phone.isEmpty() && Data.string(user, "phone").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The phone number as the client shows it (138****0001), "" when none is bound. */
    static String masked(String phone) {
        return phone.length() < 7 ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Keeps a change of the user's profile fields for the run. */
    static void change(JsonObject user, JsonObject fields) {
        fields.addProperty("userId", Data.string(user, "userId"));
        Store.of("account/profile").add(fields);
    }

    /** The user of that number (the id the client knows it by), or null. */
    public static JsonObject byNumber(String number) {
        for (JsonElement element : Data.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (String.valueOf(number(user)).equals(number)) {
                return withChanges(user);
            }
        }
        return null;
    }

    /** The user's number (the digits of its id), the account id the client keeps (innerToken.lUserid, vuid). */
    public static long number(JsonObject user) {
        return Long.parseLong(Data.string(user, "userId").replaceAll("\\D", ""));
    }

    private static JsonObject withChanges(JsonObject user) {
        JsonObject copy = user.deepCopy();
        JsonElement profile = Data.object("account/profiles").get(Data.string(user, "userId"));
        if (profile != null) {
            for (Map.Entry<String, JsonElement> field : profile.getAsJsonObject().entrySet()) {
                copy.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        synchronized (Store.of("account/profile")) {
            for (Object change : Store.<Object>of("account/profile")) {
                JsonObject record = (JsonObject) change;
                if (Data.string(record, "userId").equals(Data.string(user, "userId"))) {
                    for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                        copy.add(field.getKey(), field.getValue());
                    }
                }
            }
        }
        return copy;
    }

    /** "Sends" a new code to that phone: the stand-in's log is the phone's inbox. */
    static void sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(phone, code);
        Backend.log("SMS to " + phone + ": code " + code);
    }

    static boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(CODES.get(phone));
    }

    /** Opens a session of the user: its video token and refresh token. */
    static String[] openSession(JsonObject user) {
        String token = newToken();
        String refresh = newToken();
        SESSIONS.put(token, Data.string(user, "userId"));
        REFRESH.put(refresh, Data.string(user, "userId"));
        return new String[]{token, refresh};
    }

    static JsonObject byRefreshToken(String refresh) {
        String userId = refresh == null ? null : REFRESH.get(refresh);
        return userId == null ? null : byId(userId);
    }

    static boolean closeSession(long number, String token) {
        String userId = token == null ? null : SESSIONS.get(token);
        JsonObject user = userId == null ? null : byId(userId);
        if (user == null || number(user) != number) {
            return false;
        }
        SESSIONS.remove(token);
        REFRESH.values().removeIf(userId::equals);
        return true;
    }

    private static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
