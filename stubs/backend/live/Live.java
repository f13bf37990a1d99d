package backend.live;

import com.google.gson.JsonObject;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.Data;

/** Small pieces the TV and live answers of the backend stand-in share. */
final class Live {

    private Live() {
    }

    /** A feed item of that type carrying the nested struct encoded, as the client decodes it. */
    static TemplateItem item(int itemType, String groupId, JceStruct nested) {
        TemplateItem item = new TemplateItem();
        item.itemType = itemType;
        item.groupId = groupId;
        item.itemInfo = encode(nested);
        return item;
    }

    static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("utf-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    /** The pids and stream ids of the live data on the air: what the video-info host knows besides the catalogue's vids. */
    static Set<String> liveIds() {
        Set<String> ids = new HashSet<>();
        for (JsonObject stream : Tv.streams()) {
            // A station off the air ("offAir") has no stream to play.
            if (!stream.has("offAir")) {
                ids.add(Data.string(stream, "pid"));
                ids.add(Data.string(stream, "streamId"));
            }
        }
        for (JsonObject room : Rooms.rooms()) {
            ids.add(Data.string(room, "pid"));
            ids.add(Data.string(room, "streamId"));
            for (com.google.gson.JsonElement camera : room.getAsJsonArray("cameras")) {
                ids.add(Data.string(camera.getAsJsonObject(), "chid"));
            }
        }
        return ids;
    }

    /** An action opening that route of the app (RouteHelper's keys). */
    static Action action(String route) {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/" + route;
        return action;
    }

    /** The caller (the first login token's user; "" when not logged in). */
    static String user(RequestHead head) {
        return head.token == null || head.token.isEmpty() ? "" : head.token.get(0).TokenUin;
    }

    /** The members of a data key such as "pid=1&date=20261215". */
    static Map<String, String> query(String dataKey) {
        Map<String, String> members = new HashMap<>();
        for (String pair : dataKey == null ? new String[0] : dataKey.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                members.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return members;
    }

    static TextInfo text(String text) {
        TextInfo info = new TextInfo();
        info.text = text;
        return info;
    }
}
