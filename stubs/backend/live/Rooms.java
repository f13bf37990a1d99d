package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveHistoryCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveHistoryCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStartResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStopRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ReportPlayStopResponse;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * The live rooms of the backend stand-in (jobs 9 to 11): data/live/rooms.json holds each room (pid,
 * title, stream, status: 1 coming, 2 live, 3 ended), its tabs, comments and more. Comments the app
 * publishes are kept in Store "live/comments" and read back with the room's own.
 */
final class Rooms {

    private static final String[] TAB_NAMES = {"", "聊天", "简介", "", "圈子", "AI", "集锦", "话题"};

    private Rooms() {
    }

    static void register() {
        Backend.register("LiveDetail", (request, head) -> {
            JsonObject room = room(((LiveDetailRequest) request).pid);
            String pid = Data.string(room, "pid");
            LiveDetailResponse response = new LiveDetailResponse();
            response.liveStatus = room.get("status").getAsInt();
            response.title = Data.string(room, "title");
            response.description = Data.string(room, "description");
            response.posterUrl = Data.string(room, "poster");
            response.pollDataKey = "pid=" + pid;
            response.targetId = pid;
            response.bookDataKey = "pid=" + pid;
            response.videoDataKey = "pid=" + pid;
            response.serverTime = System.currentTimeMillis() / 1000;
            LiveStreamInfo stream = new LiveStreamInfo();
            stream.streamId = Data.string(room, "streamId");
            response.liveOnInfo = new LiveOnInfo();
            response.liveOnInfo.streamInfo = stream;
            response.liveOnInfo.title = response.title;
            response.liveOnInfo.chid = stream.streamId;
            response.liveOnInfo.multiCameraKey = room.getAsJsonArray("cameras").size() > 0 ? "pid=" + pid : "";
            response.publishLiveCommentInfo = new PublishLiveCommentInfo();
            response.publishLiveCommentInfo.commentId = pid;
            response.liveBeforeInfo = new LiveBeforeInfo();
            response.liveBeforeInfo.title = response.title;
            // The room's visit tips (its messages) show only where the data has visits.
            response.isUserEnterMsgOn = room.has("visits");
            response.tabList = new ArrayList<>();
            for (JsonElement tab : room.getAsJsonArray("tabs")) {
                int type = tab.getAsInt();
                response.tabList.add(new LiveTabInfo(TAB_NAMES[type], type, response.tabList.isEmpty(), "", null, "", "", ""));
            }
            return response;
        });
        Backend.register("LivePoll", (request, head) -> {
            JsonObject room = room(Live.query(((LivePollRequest) request).pollDataKey).get("pid"));
            LivePollResponse response = new LivePollResponse();
            response.liveStatus = room.get("status").getAsInt();
            response.watchNum = Data.string(room, "watchNum");
            response.serverTime = System.currentTimeMillis() / 1000;
            response.pollTimeOut = 30;
            response.liveCommentPollTime = 5;
            return response;
        });
        // The room's comments after lastCommentId (all of them on the first request).
        Backend.register("LiveCommentList", (request, head) -> {
            LiveCommentListRequest list = (LiveCommentListRequest) request;
            List<LiveComment> all = comments(Data.string(room(list.pid), "pid"));
            LiveCommentListResponse response = new LiveCommentListResponse();
            response.comments = new ArrayList<>(all.subList(list.initRequest ? 0 : after(all, list.lastCommentId), all.size()));
            response.lastCommentId = all.isEmpty() ? "" : all.get(all.size() - 1).commentId;
            response.targetId = list.targetId;
            response.errMsg = "";
            response.lastRemindMsgId = "";
            response.pollTimeOut = 5;
            return response;
        });
        // The comments before lastCommentId, the older ones first.
        Backend.register("LiveHistoryCommentList", (request, head) -> {
            LiveHistoryCommentListRequest list = (LiveHistoryCommentListRequest) request;
            List<LiveComment> all = comments(Data.string(room(list.pid), "pid"));
            int end = Math.max(0, after(all, list.lastCommentId) - 1);
            LiveHistoryCommentListResponse response = new LiveHistoryCommentListResponse();
            response.comments = new ArrayList<>(all.subList(0, end));
            response.lastCommentId = response.comments.isEmpty() ? "" : response.comments.get(0).commentId;
            response.errMsg = "";
            return response;
        });
        Backend.register("PublishLiveComment", (request, head) -> {
            PublishLiveCommentRequest publish = (PublishLiveCommentRequest) request;
            String pid = Data.string(room(publish.pid), "pid");
            if (publish.content == null || publish.content.trim().isEmpty()) {
                throw new Refused(400, "empty comment");
            }
            List<LiveComment> kept = Store.of("live/comments");
            LiveComment comment = comment(pid, "p" + (kept.size() + 1), Live.user(head), publish.nickname, "", publish.content);
            kept.add(comment);
            PublishLiveCommentResponse response = new PublishLiveCommentResponse();
            response.errMsg = "";
            response.comment = comment;
            return response;
        });
        Backend.register("ReportPlayStart", (request, head) -> new ReportPlayStartResponse());
        Backend.register("ReportPlayStop", (request, head) -> {
            ReportPlayStopRequest stop = (ReportPlayStopRequest) request;
            Store.of("live/watched").add(stop.pid + " " + stop.duration);
            ReportPlayStopResponse response = new ReportPlayStopResponse();
            response.errmsg = "";
            return response;
        });
    }

    static List<JsonObject> rooms() {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement room : Data.object("live/rooms").getAsJsonArray("rooms")) {
            rooms.add(room.getAsJsonObject());
        }
        return rooms;
    }

    /** The room of that pid; Refused when the data has none. */
    static JsonObject room(String pid) throws Refused {
        for (JsonObject room : rooms()) {
            if (Data.string(room, "pid").equals(pid)) {
                return room;
            }
        }
        throw new Refused(404, "no live room " + pid);
    }

    /** The room's comments of the data, then those published during the run, oldest first. */
    static List<LiveComment> comments(String pid) throws Refused {
        List<LiveComment> comments = new ArrayList<>();
        int n = 0;
        for (JsonElement json : room(pid).getAsJsonArray("comments")) {
            String userId = Data.string(json.getAsJsonObject(), "user");
            JsonObject user = user(userId);
            comments.add(comment(pid, "d" + ++n, userId, Data.string(user, "nick"), Data.string(user, "avatar"), Data.string(json.getAsJsonObject(), "text")));
        }
        synchronized (Store.of("live/comments")) {
            for (Object kept : Store.of("live/comments")) {
                if (((LiveComment) kept).pid.equals(pid)) {
                    comments.add((LiveComment) kept);
                }
            }
        }
        return comments;
    }

    /** The index after the comment of that id (0 when it isn't there). */
    private static int after(List<LiveComment> comments, String commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).commentId.equals(commentId)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static LiveComment comment(String pid, String id, String userId, String nickname, String avatar, String text) {
        LiveComment comment = new LiveComment();
        comment.commentId = pid + "_" + id;
        comment.pid = pid;
        comment.targetId = pid;
        comment.content = Live.text(text);
        comment.time = System.currentTimeMillis() / 1000;
        comment.serverTime = comment.time;
        comment.userinfo = new CommentUserInfo();
        comment.userinfo.vuid = userId.replaceAll("\\D", "").isEmpty() ? 0 : Long.parseLong(userId.replaceAll("\\D", ""));
        comment.userinfo.nickname = nickname == null ? "" : nickname;
        comment.userinfo.headImgUrl = avatar;
        return comment;
    }

    /** The user of data/users.json with that id (an empty object when none). */
    static JsonObject user(String userId) {
        for (JsonElement user : Data.array("users")) {
            if (Data.string(user.getAsJsonObject(), "userId").equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        return new JsonObject();
    }
}
