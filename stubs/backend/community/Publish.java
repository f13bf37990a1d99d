package backend.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.cctvjce.ActInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CircleInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityMuteInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityMuteInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CreatePostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CreatePostResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DeletePostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DeletePostResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardPostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardPostResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetCircleInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetCircleInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotActListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.TopicsMutedRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicsMutedResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;
import backend.account.Accounts;

/**
 * Job 33: writing, forwarding and deleting a post. A post written or forwarded is kept for the run
 * (Store "community/posts") and lists in its circle; the mutes are those of
 * data/community/circles.json ("muted": user ids of a circle, "mutedTopics"), a clip's circle is
 * the one of its video's channel ("channels", "defaultCircle"), the snapshot activities those of
 * data/community/uploads.json ("acts").
 */
final class Publish {

    private Publish() {
    }

    static void register() {
        Backend.register("CommunityMuteInfo", (request, head) -> mute((CommunityMuteInfoRequest) request, head));
        Backend.register("TopicsMuted", (request, head) -> topics((TopicsMutedRequest) request));
        Backend.register("CreatePost", (request, head) -> create((CreatePostRequest) request, head));
        Backend.register("ForwardPost", (request, head) -> forward((ForwardPostRequest) request, head));
        Backend.register("DeletePost", (request, head) -> delete((DeletePostRequest) request, head));
        Backend.register("GetCircleInfo", (request, head) -> circleOf((GetCircleInfoRequest) request));
        Backend.register("SnapshotActList", (request, head) -> {
            SnapshotActListResponse response = new SnapshotActListResponse();
            response.actList = Data.structs(Data.object("community/uploads").getAsJsonArray("acts"), ActInfo.class);
            return response;
        });
        Backend.register("CheckBindReadForward", (request, head) -> phoneBound((CheckBindReadForwardRequest) request, head));
    }

    /**
     * Whether the caller has a phone bound (the publish pages ask before posting): the phone of the
     * user as the account part keeps it. The key names the caller's number.
     */
    private static CheckBindReadForwardResponse phoneBound(CheckBindReadForwardRequest request, RequestHead head) throws Refused {
        JsonObject user = Accounts.user(head);
        if (user == null || request.stKey == null || !String.valueOf(Accounts.number(user)).equals(request.stKey.strKey)) {
            throw new Refused(Community.NOT_LOGGED_IN, "not the caller's key");
        }
        CheckBindReadForwardResponse response = new CheckBindReadForwardResponse();
        response.strMsg = "";
        response.mapFieldBind = new HashMap<>();
        response.mapFieldBind.put(FIELD_TYPE._ST_PHONE, !Data.string(user, "phone").isEmpty());
        return response;
    }

    private static CommunityMuteInfoResponse mute(CommunityMuteInfoRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        CommunityMuteInfoResponse response = new CommunityMuteInfoResponse();
        response.muteReason = "";
        if (request.circleId != null && !request.circleId.isEmpty()) {
            JsonArray muted = Community.circle(request.circleId).getAsJsonArray("muted");
            response.isMute = muted != null && muted.contains(new com.google.gson.JsonPrimitive(userId));
            response.muteReason = response.isMute ? "你已被该圈子禁言" : "";
        }
        return response;
    }

    private static TopicsMutedResponse topics(TopicsMutedRequest request) {
        TopicsMutedResponse response = new TopicsMutedResponse();
        response.mutedIDs = new ArrayList<>();
        JsonArray muted = Community.data().getAsJsonArray("mutedTopics");
        if (request.ids != null && muted != null) {
            for (String id : request.ids) {
                if (muted.contains(new com.google.gson.JsonPrimitive(id))) {
                    response.mutedIDs.add(id);
                }
            }
        }
        response.reasion = response.mutedIDs.isEmpty() ? "" : "话题已禁言";
        return response;
    }

    /** The circle a clip of the video goes to: the one of the video's channel; the data's default one besides. */
    private static GetCircleInfoResponse circleOf(GetCircleInfoRequest request) throws Refused {
        JsonObject video = AppCommands.video(request.vid);
        if (video == null) {
            throw new Refused(Community.NO_SUCH, "no video " + request.vid);
        }
        GetCircleInfoResponse response = new GetCircleInfoResponse();
        for (JsonObject circle : Community.circles()) {
            JsonArray channels = circle.getAsJsonArray("channels");
            if (response.circleInfo == null && channels != null && channels.contains(new com.google.gson.JsonPrimitive(Data.string(video, "channel")))) {
                response.circleInfo = circleInfo(circle, false);
            }
        }
        response.defaultCircleInfo = circleInfo(Community.circle(Data.string(Community.data(), "defaultCircle")), true);
        return response;
    }

    private static CircleInfo circleInfo(JsonObject circle, boolean isDefault) {
        CircleInfo info = new CircleInfo();
        info.circleId = Data.string(circle, "circleId");
        info.name = Data.string(circle, "name");
        info.isDefault = isDefault;
        return info;
    }

    /** Keeps a new post of the caller in the circle, with its pictures' addresses; its id follows the posts written so far. */
    private static String keep(String userId, String circleId, String text, String forwardId, List<String> pictures) throws Refused {
        if (circleId != null && !circleId.isEmpty()) {
            Community.circle(circleId);
        }
        if (text == null || text.trim().isEmpty()) {
            throw new Refused(Community.BAD_REQUEST, "empty post");
        }
        JsonObject post = new JsonObject();
        synchronized (Store.of("community/posts")) {
            post.addProperty("postId", "p59" + String.format("%05d", Store.of("community/posts").size() + 1));
            post.addProperty("circleId", circleId == null ? "" : circleId);
            post.addProperty("userId", userId);
            post.addProperty("time", System.currentTimeMillis() / 1000);
            post.addProperty("text", text);
            post.addProperty("forwardId", forwardId);
            post.add("pictures", new JsonArray());
            if (pictures != null) {
                pictures.forEach(post.getAsJsonArray("pictures")::add);
            }
            post.add("likes", new JsonArray());
            post.add("comments", new JsonArray());
            Store.<JsonObject>of("community/posts").add(post);
        }
        return Data.string(post, "postId");
    }

    private static CreatePostResponse create(CreatePostRequest request, RequestHead head) throws Refused {
        CreatePostResponse response = new CreatePostResponse();
        response.postId = keep(Community.caller(head), request.circleId, request.content, "", request.images);
        return response;
    }

    private static ForwardPostResponse forward(ForwardPostRequest request, RequestHead head) throws Refused {
        if ("object_id".equals(request.forwardType)) {
            Community.post(request.forwardId);
        }
        ForwardPostResponse response = new ForwardPostResponse();
        response.postId = keep(Community.caller(head), request.circleId, request.content, request.forwardId, null);
        return response;
    }

    /** Only the writer deletes a post. */
    private static DeletePostResponse delete(DeletePostRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        JsonObject post = Community.post(request.postId);
        if (!Data.string(post, "userId").equals(userId)) {
            throw new Refused(Community.BAD_REQUEST, "not the writer of " + request.postId);
        }
        Store.<String>of("community/deleted").add(request.postId);
        return new DeletePostResponse();
    }
}
