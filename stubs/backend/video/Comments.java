package backend.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.CommentCountRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommentCountResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.JumpVideoCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.JumpVideoCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoCommentRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoReplyCommentRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoReplyCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentLikeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentLikeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoReplyCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoReplyCommentListResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;
import backend.account.Accounts;

/**
 * Job 13's comments of a video: those of data/video/comments.json ({vid: [comment]}, a comment
 * {commentId, userId, content, time, up, replies: [comment]}) and those the app sends during the run
 * (Store "video/comments", newest first), with their replies and likes; the comment count is theirs.
 * A video's comment target is its vid.
 */
final class Comments {

    static final int NO_TARGET = 404;
    static final int NO_COMMENT = 4041;
    static final int EMPTY = 400;
    static final int NOT_LOGGED_IN = 401;
    private static final int PAGE = 10;
    private static final int REPLIES_SHOWN = 2;
    private static final AtomicInteger SENT = new AtomicInteger();

    private Comments() {
    }

    static void register() {
        Backend.register("VideoCommentList", (request, head) -> {
            VideoCommentListRequest list = (VideoCommentListRequest) request;
            VideoCommentListResponse response = new VideoCommentListResponse();
            response.paging = Wire.paging();
            response.comments = page(list.targetId, list.pageContext, response.paging);
            response.replyList = replies(response.comments);
            response.listType = list.listType;
            return Wire.complete(response);
        });
        Backend.register("JumpVideoCommentList", (request, head) -> {
            JumpVideoCommentListRequest list = (JumpVideoCommentListRequest) request;
            JumpVideoCommentListResponse response = new JumpVideoCommentListResponse();
            response.paging = Wire.paging();
            response.comments = page(list.targetId, "", response.paging);
            response.replyList = replies(response.comments);
            response.listType = list.listType;
            return Wire.complete(response);
        });
        Backend.register("VideoReplyCommentList", (request, head) -> {
            VideoReplyCommentListRequest list = (VideoReplyCommentListRequest) request;
            JsonObject root = comment(list.targetId, list.rootId);
            VideoReplyCommentListResponse response = new VideoReplyCommentListResponse();
            response.paging = Wire.paging();
            response.replyCommentList = structs(list.targetId,
                    Feeds.page(replies(list.targetId, root), list.pageContext, PAGE, response.paging));
            return Wire.complete(response);
        });
        Backend.register("CommentCount", (request, head) -> {
            String target = ((CommentCountRequest) request).targetId;
            CommentCountResponse response = new CommentCountResponse();
            response.num = count(target);
            response.isShow = true;
            response.firstValue = "";
            return Wire.complete(response);
        });
        Backend.register("PublishVideoComment", (request, head) -> {
            PublishVideoCommentRequest publish = (PublishVideoCommentRequest) request;
            PublishVideoCommentResponse response = new PublishVideoCommentResponse();
            response.comment = struct(publish.targetId, send(head, publish.targetId, publish.content, "", ""));
            return Wire.complete(response);
        });
        Backend.register("PublishVideoReplyComment", (request, head) -> {
            PublishVideoReplyCommentRequest publish = (PublishVideoReplyCommentRequest) request;
            JsonObject parent = comment(publish.targetId, publish.parentId);
            String root = Data.string(parent, "root").isEmpty() ? Data.string(parent, "commentId") : Data.string(parent, "root");
            send(head, publish.targetId, publish.content, Data.string(parent, "commentId"), root);
            return Wire.complete(new PublishVideoReplyCommentResponse());
        });
        Backend.register("VideoCommentLike", (request, head) -> {
            VideoCommentLikeRequest like = (VideoCommentLikeRequest) request;
            JsonObject comment = comment(like.targetId, like.commentId);
            List<String> likes = Store.of("video/commentLikes");
            String key = caller(head) + " " + Data.string(comment, "commentId");
            // likeFlag: the state the user sets (1 liked, 0 not)
            if (like.likeFlag == 1 && !likes.contains(key)) {
                likes.add(key);
            } else if (like.likeFlag != 1) {
                likes.remove(key);
            }
            VideoCommentLikeResponse response = new VideoCommentLikeResponse();
            response.likeCount = up(comment);
            return Wire.complete(response);
        });
    }

    /** The comment target of a video. */
    static String target(String vid) {
        return vid;
    }

    /** The comments and replies on target. */
    static int count(String target) {
        int count = 0;
        for (JsonObject comment : all(target)) {
            count += 1 + replies(target, comment).size();
        }
        return count;
    }

    /** The top-level comments on target: those sent in the run, newest first, then the data's. */
    private static List<JsonObject> all(String target) {
        if (target == null || Videos.find(target) == null) {
            return new ArrayList<>();
        }
        List<JsonObject> comments = new ArrayList<>();
        List<JsonObject> sent = Store.of("video/comments");
        synchronized (sent) {
            for (JsonObject comment : sent) {
                if (target.equals(Data.string(comment, "target")) && Data.string(comment, "root").isEmpty()) {
                    comments.add(0, comment);
                }
            }
        }
        JsonArray data = Data.object("video/comments").getAsJsonArray(target);
        if (data != null) {
            for (JsonElement element : data) {
                comments.add(element.getAsJsonObject());
            }
        }
        return comments;
    }

    /** The replies under a top-level comment: the data's, then those sent in the run, oldest first. */
    private static List<JsonObject> replies(String target, JsonObject root) {
        List<JsonObject> replies = new ArrayList<>();
        JsonArray data = root.getAsJsonArray("replies");
        if (data != null) {
            for (JsonElement element : data) {
                replies.add(element.getAsJsonObject());
            }
        }
        String rootId = Data.string(root, "commentId");
        List<JsonObject> sent = Store.of("video/comments");
        synchronized (sent) {
            for (JsonObject comment : sent) {
                if (target.equals(Data.string(comment, "target")) && rootId.equals(Data.string(comment, "root"))) {
                    replies.add(comment);
                }
            }
        }
        return replies;
    }

    /** The comment or reply of that id on target; Refused when there is none. */
    private static JsonObject comment(String target, String commentId) throws Refused {
        for (JsonObject comment : all(target)) {
            if (Data.string(comment, "commentId").equals(commentId)) {
                return comment;
            }
            for (JsonObject reply : replies(target, comment)) {
                if (Data.string(reply, "commentId").equals(commentId)) {
                    return reply;
                }
            }
        }
        throw new Refused(NO_COMMENT, "no comment " + commentId + " on " + target);
    }

    private static ArrayList<VideoComment> page(String target, String pageContext, Paging paging) throws Refused {
        if (target == null || Videos.find(target) == null) {
            throw new Refused(NO_TARGET, "no comment target " + target);
        }
        return structs(target, Feeds.page(all(target), pageContext, PAGE, paging));
    }

    /** The first replies of each comment shown, by its id. */
    private static Map<String, ArrayList<VideoComment>> replies(List<VideoComment> comments) {
        Map<String, ArrayList<VideoComment>> replies = new HashMap<>();
        for (VideoComment comment : comments) {
            try {
                List<JsonObject> all = replies(comment.targetId, comment(comment.targetId, comment.commentId));
                replies.put(comment.commentId, structs(comment.targetId, all.subList(0, Math.min(REPLIES_SHOWN, all.size()))));
            } catch (Refused e) {
                throw new IllegalStateException(e);
            }
        }
        return replies;
    }

    private static JsonObject send(RequestHead head, String target, String content, String parent, String root) throws Refused {
        if (target == null || Videos.find(target) == null) {
            throw new Refused(NO_TARGET, "no comment target " + target);
        }
        if (content == null || content.trim().isEmpty()) {
            throw new Refused(EMPTY, "empty comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "sent" + SENT.incrementAndGet());
        comment.addProperty("target", target);
        comment.addProperty("userId", caller(head));
        comment.addProperty("content", content);
        comment.addProperty("time", System.currentTimeMillis() / 1000);
        comment.addProperty("parent", parent);
        comment.addProperty("root", root);
        Store.<JsonObject>of("video/comments").add(comment);
        return comment;
    }

    private static ArrayList<VideoComment> structs(String target, List<JsonObject> comments) {
        ArrayList<VideoComment> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            list.add(struct(target, comment));
        }
        return list;
    }

    private static VideoComment struct(String target, JsonObject json) {
        VideoComment comment = new VideoComment();
        comment.commentId = Data.string(json, "commentId");
        comment.targetId = target;
        comment.vid = target;
        comment.time = json.has("time") ? json.get("time").getAsLong() : 0;
        comment.serverTime = System.currentTimeMillis() / 1000;
        comment.userid = Data.string(json, "userId");
        comment.content = Data.string(json, "content").getBytes(StandardCharsets.UTF_8);
        comment.parent = Data.string(json, "parent");
        comment.rootid = Data.string(json, "root");
        comment.up = up(json);
        try {
            comment.repnum = comment.rootid.isEmpty() ? replies(target, json).size() : 0;
        } catch (RuntimeException e) {
            comment.repnum = 0;
        }
        comment.userinfo = user(comment.userid);
        return comment;
    }

    private static long up(JsonObject comment) {
        long up = comment.has("up") ? comment.get("up").getAsLong() : 0;
        String suffix = " " + Data.string(comment, "commentId");
        List<String> likes = Store.of("video/commentLikes");
        synchronized (likes) {
            for (String like : likes) {
                if (like.endsWith(suffix)) {
                    up++;
                }
            }
        }
        return up;
    }

    private static CommentUserInfo user(String userId) {
        CommentUserInfo info = new CommentUserInfo();
        for (JsonElement element : Data.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (Data.string(user, "userId").equals(userId)) {
                info.nickname = Data.string(user, "nick");
                info.headImgUrl = Data.string(user, "avatar");
            }
        }
        return info;
    }

    /**
     * The user id of the caller: the user of data/users.json whose number (its id's digits) the
     * head's login token carries; Refused when it carries none (not logged in).
     */
    static String caller(RequestHead head) throws Refused {
        return Data.string(Accounts.caller(head), "userId");
    }
}
