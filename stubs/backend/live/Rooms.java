package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReservationInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribedPidsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribedPidsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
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
import java.util.HashMap;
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
        // The live tab's channel (data/channels.json, scene "2"): its rooms, on air first, as one
        // "at this moment" list (item type 177), each opening its room.
        Backend.register("FeedList", (request, head) -> {
            String channel = ((FeedListRequest) request).channelId;
            if (!Data.string(Data.object("live/rooms"), "channel").equals(channel)) {
                throw new Refused(404, "not the live channel: " + channel);
            }
            ONAAtThisMomentListItem list = new ONAAtThisMomentListItem();
            list.posterList = new ArrayList<>();
            for (int status = 2; status >= 1; status--) {
                for (JsonObject room : rooms()) {
                    if (room.get("status").getAsInt() == status) {
                        list.posterList.add(moment(room));
                    }
                }
            }
            TemplateItem item = Live.item(177, channel, list);
            item.dataKeyMap = new HashMap<>();
            item.dataKeyMap.put("channel_id", channel);
            FeedListResponse response = new FeedListResponse();
            response.data = new ArrayList<>();
            response.data.add(item);
            response.paging = new Paging();
            response.paging.refreshContext = "";
            response.paging.pageContext = "";
            response.errMsg = "";
            return response;
        });
        // The portrait live page's next streams: the other portrait rooms on air.
        Backend.register("PortraitLiveList", (request, head) -> {
            String pid = Data.string(room(((PortraitLiveListRequest) request).pid), "pid");
            PortraitLiveListResponse response = new PortraitLiveListResponse();
            response.data = new ArrayList<>();
            for (JsonObject room : rooms()) {
                if (room.has("portrait") && room.get("status").getAsInt() == 2 && !Data.string(room, "pid").equals(pid)) {
                    response.data.add(new PortraitLiveListItem(Data.string(room, "pid"), Live.action("PortraitLiveActivity?pid=" + Data.string(room, "pid"))));
                }
            }
            response.paging = new Paging();
            return response;
        });
        // Which of the rooms (type 1: pids) the caller booked (BookAction "pid=..."): 2 booked, 1 not.
        Backend.register("SubscribedPids", (request, head) -> {
            SubscribedPidsRequest ask = (SubscribedPidsRequest) request;
            SubscribedPidsResponse response = new SubscribedPidsResponse();
            response.ErrMsg = "";
            response.Result = new HashMap<>();
            for (String id : ask.Pids) {
                response.Result.put(id, Guide.booked(head, (ask.type == 2 ? "program_id=" : "pid=") + id) ? 2 : 1);
            }
            return response;
        });
        Backend.register("LiveDetail", (request, head) -> detail(room(((LiveDetailRequest) request).pid)));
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

    /** The room's detail: what the live room page shows and plays. */
    static LiveDetailResponse detail(JsonObject room) {
        String pid = Data.string(room, "pid");
        LiveDetailResponse response = new LiveDetailResponse();
        response.liveStatus = room.get("status").getAsInt();
        // The room's anchor: a user of data/users.json.
        JsonObject anchor = user(Data.string(room, "anchor"));
        response.actorItem = new FollowActorItem();
        response.actorItem.actorItem = new ActorItem();
        response.actorItem.actorItem.headUrl = Data.string(anchor, "avatar");
        response.actorItem.actorItem.nickName = Live.text(Data.string(anchor, "nick"));
        response.actorItem.followInfo = new FollowInfo();
        response.actorItem.followInfo.dataKey = Data.string(room, "anchor");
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
    }

    /** A room as an entry of the live tab's list. */
    private static ONAAtThisMomentItem moment(JsonObject room) {
        String pid = Data.string(room, "pid");
        ONAAtThisMomentItem moment = new ONAAtThisMomentItem();
        moment.status = room.get("status").getAsInt();
        moment.poster = new DecorPoster();
        moment.poster.poster = new PosterInfo();
        moment.poster.poster.imageUrl = Data.string(room, "poster");
        moment.poster.poster.firstLine = Live.text(Data.string(room, "title"));
        moment.poster.poster.secondLine = Live.text(Data.string(room, "watchNum"));
        moment.poster.poster.action = Live.action((room.has("portrait") ? "PortraitLiveActivity" : "VideoLiveActivity") + "?pid=" + pid);
        moment.poster.reservInfo = new LiveReservationInfo();
        moment.poster.reservInfo.pid = pid;
        moment.poster.reservInfo.dataKey = "pid=" + pid;
        moment.poster.reservInfo.status = moment.status;
        moment.timeStr = moment.status == 2 ? "直播中" : "即将开始";
        return moment;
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
