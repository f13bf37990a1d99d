package backend.community;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.CommentGlobalSwitchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LikeActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LikeActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LikeGlobalSwitchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LikeListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.ShareGlobalSwitchResponse;

import java.util.ArrayList;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Job 35: likes of posts, comments and videos (LikeAction, LikeList) and the global switches of
 * likes, comments and shares (data/community/switches.json).
 */
final class Likes {

    /** LikeActionRequest.state as LikeStateBean names it. */
    static final byte ACTION_LIKE = 0;
    static final byte ACTION_UNLIKE = 1;

    private Likes() {
    }

    static void register() {
        Backend.register("LikeAction", (request, head) -> like((LikeActionRequest) request, head));
        Backend.register("LikeList", (request, head) -> list(head));
        Backend.register("LikeGlobalSwitch", (request, head) -> {
            LikeGlobalSwitchResponse response = new LikeGlobalSwitchResponse();
            response.state = Data.object("community/switches").get("like").getAsBoolean();
            return response;
        });
        Backend.register("ShareGlobalSwitch", (request, head) -> {
            ShareGlobalSwitchResponse response = new ShareGlobalSwitchResponse();
            response.state = Data.object("community/switches").get("share").getAsBoolean();
            return response;
        });
        Backend.register("CommentGlobalSwitch", (request, head) -> {
            CommentGlobalSwitchResponse response = new CommentGlobalSwitchResponse();
            response.state = Data.object("community/switches").get("comment").getAsBoolean();
            return response;
        });
    }

    private static LikeActionResponse like(LikeActionRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        if (request.id == null || request.id.isEmpty() || (request.state != ACTION_LIKE && request.state != ACTION_UNLIKE)) {
            throw new Refused(Community.BAD_REQUEST, "no like target or action");
        }
        Store.<String[]>of("community/likes").add(new String[] {request.id, userId, request.state == ACTION_LIKE ? "like" : "unlike"});
        return new LikeActionResponse();
    }

    /** What the caller likes: posts (theirs in the data and of this run), comments, videos. */
    private static LikeListResponse list(RequestHead head) throws Refused {
        String userId = Community.caller(head);
        LikeListResponse response = new LikeListResponse();
        response.postIds = new ArrayList<>();
        response.pids = new ArrayList<>();
        response.vids = new ArrayList<>();
        response.snapIds = new ArrayList<>();
        for (JsonObject post : Community.posts()) {
            String postId = Data.string(post, "postId");
            if (Community.likes(postId, post.getAsJsonArray("likes")).contains(userId)) {
                response.postIds.add(postId);
            }
            for (JsonObject comment : Community.comments(post)) {
                String commentId = Data.string(comment, "commentId");
                if (Community.likes(commentId, comment.getAsJsonArray("likes")).contains(userId)) {
                    response.pids.add(commentId);
                }
            }
        }
        for (JsonElement video : Data.array("videos")) {
            String vid = Data.string(video.getAsJsonObject(), "vid");
            if (Community.likes(vid, null).contains(userId)) {
                response.vids.add(vid);
            }
        }
        return response;
    }
}
