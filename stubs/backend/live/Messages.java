package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.business.belmevo.jce.GetWSAuthCodeRequest;
import com.tencent.videolite.android.business.belmevo.jce.GetWSAuthCodeResponse;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.MessageHead;
import com.tencent.videolite.android.business.belmevo.jce.WsConfig;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;
import com.tencent.videolite.android.business.belmevo.jce.WsMessageDTO;
import com.tencent.videolite.android.business.belmevo.jce.WsPollingMsgRequest;
import com.tencent.videolite.android.business.belmevo.jce.WsPollingMsgResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsg;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgUserInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * A live room's messages: who came into the room (its "visits" in data/live/rooms.json, then the
 * users whose client joined the room's group during the run, Store "live/visits"), read by
 * LiveMsgRead and the socket's polling fallback (WsPollingMsg), and sent over the message socket
 * (LiveSocket): all of them to a client that joins, each new one to the clients already there.
 */
final class Messages {

    /** The group business of a live room's messages; its group id is the room's pid. */
    static final String LIVE_GROUP = "live_msg_business";

    private Messages() {
    }

    static void register() {
        Backend.register("GetWSAuthCode", (request, head) -> {
            String clientId = ((GetWSAuthCodeRequest) request).clientID;
            if (clientId == null || clientId.isEmpty()) {
                throw new Refused(400, "no client id");
            }
            GetWSAuthCodeResponse response = new GetWSAuthCodeResponse();
            response.errMsg = "";
            response.authCode = authCode(clientId);
            String user = Live.user(head).replaceAll("\\D", "");
            response.vuid = user.isEmpty() ? 0 : Long.parseLong(user);
            response.config = new WsConfig();
            response.config.valid = true;
            try {
                response.config.url = LiveSocket.url();
            } catch (IOException e) {
                throw new Refused(503, "no socket: " + e);
            }
            return response;
        });
        Backend.register("WsPollingMsg", (request, head) -> {
            WsPollingMsgResponse response = new WsPollingMsgResponse();
            response.errMsg = "";
            response.messages = new ArrayList<>();
            for (GroupInfo group : ((WsPollingMsgRequest) request).groupInfos) {
                if (LIVE_GROUP.equals(group.business)) {
                    WsMessage message = new WsMessage();
                    message.head = new MessageHead();
                    message.head.messageType = 2;
                    message.head.business = group.business;
                    message.head.groupID = group.groupID;
                    message.content = Live.encode(read(group.groupID, ""));
                    response.messages.add(new WsMessageDTO(0, "", message));
                }
            }
            return response;
        });
        Backend.register("LiveMsgRead", (request, head) -> {
            LiveMsgReadRequest read = (LiveMsgReadRequest) request;
            return read(read.pid, read.initRequest ? "" : read.lastMsgId);
        });
    }

    /** The room's messages after lastMsgId (all of them when it's empty or unknown). */
    static LiveMsgReadResponse read(String pid, String lastMsgId) throws Refused {
        List<LiveMsg> all = messages(pid);
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).msgId.equals(lastMsgId)) {
                from = i + 1;
            }
        }
        LiveMsgReadResponse response = new LiveMsgReadResponse();
        response.msgList = new ArrayList<>(all.subList(from, all.size()));
        response.lastMsgId = all.isEmpty() ? "" : all.get(all.size() - 1).msgId;
        response.pollTime = 30;
        response.errMsg = "";
        return response;
    }

    private static List<LiveMsg> messages(String pid) throws Refused {
        JsonObject room = Rooms.room(pid);
        List<LiveMsg> messages = new ArrayList<>();
        int n = 0;
        for (JsonElement json : room.has("visits") ? room.getAsJsonArray("visits") : new com.google.gson.JsonArray()) {
            messages.add(message(pid, "v" + ++n, Data.string(Rooms.user(json.getAsString()), "nick")));
        }
        synchronized (Store.of("live/visits")) {
            for (Object visit : Store.of("live/visits")) {
                if (((LiveMsg) visit).pid.equals(pid)) {
                    messages.add((LiveMsg) visit);
                }
            }
        }
        return messages;
    }

    private static LiveMsg message(String pid, String id, String nickname) {
        LiveMsg message = new LiveMsg();
        message.msgId = pid + "_" + id;
        message.pid = pid;
        message.time = System.currentTimeMillis() / 1000;
        message.content = "";
        message.userinfo = new LiveMsgUserInfo();
        message.userinfo.nickname = nickname;
        return message;
    }

    /**
     * A client of that user (vuid, 0 when none) joined a group: it gets the room's messages so far;
     * the user's visit is kept and returned, for the clients already in the room (null: none).
     */
    static JceStruct joined(String business, String groupId, long vuid, Consumer<JceStruct> send) {
        if (!LIVE_GROUP.equals(business)) {
            return null;
        }
        try {
            send.accept(read(groupId, ""));
            JsonObject user = Rooms.user("u" + vuid);
            if (vuid > 0 && user.has("nick")) {
                List<LiveMsg> visits = Store.of("live/visits");
                LiveMsg visit = message(groupId, "j" + (visits.size() + 1), Data.string(user, "nick"));
                visits.add(visit);
                LiveMsgReadResponse update = new LiveMsgReadResponse();
                update.msgList = new ArrayList<>();
                update.msgList.add(visit);
                update.lastMsgId = visit.msgId;
                update.pollTime = 30;
                update.errMsg = "";
                return update;
            }
        } catch (Refused refused) {
            Backend.log("ws join of an unknown room " + groupId);
        }
        return null;
    }

    /** The auth code of a client: derived from its id, so the socket can check it. */
    static String authCode(String clientId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("live-ws " + clientId).getBytes(StandardCharsets.UTF_8));
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                code.append(String.format("%02x", digest[i]));
            }
            return code.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
