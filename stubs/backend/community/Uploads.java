package backend.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.Credentials;
import com.tencent.videolite.android.datamodel.cctvjce.GShootTopic;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetTmpCredentialsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetVodUploadSignatureResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PostInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotCreateRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotCreateResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotDelRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotDelResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPostInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPostInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.UserVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UserVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VodUploadCompleteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VodUploadCompleteResponse;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;

/**
 * Jobs 36, 38: uploads. The file itself goes to the storage stand-in's local folder
 * (stubs/com/tencent/cos: the bucket that GetTmpCredentials names); the backend keeps what the
 * upload made: a video (GetVodUploadSignature, then VodUploadComplete) lists in the user's videos
 * (UserVideoList), a snapshot (SnapshotCreate) has its state (SnapshotPostInfo) until deleted
 * (SnapshotDel). The topics are those of data/community/uploads.json.
 */
final class Uploads {

    static final int PAGE = 10;
    static final int SHOOT_ITEM = 56;
    /** PostInfo.state of a published snapshot, as ReviewPollServer reads it: reviewed (1 would keep it polling). */
    static final int PUBLISHED = 2;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Uploads() {
    }

    static void register() {
        Backend.register("GetTmpCredentials", (request, head) -> credentials((GetTmpCredentialsRequest) request, head));
        Backend.register("GetVodUploadSignature", (request, head) -> signature(head));
        Backend.register("VodUploadComplete", (request, head) -> complete((VodUploadCompleteRequest) request, head));
        Backend.register("UserVideoList", (request, head) -> videos((UserVideoListRequest) request, head));
        Backend.register("TopicList", (request, head) -> topics((TopicListRequest) request));
        Backend.register("SnapshotCreate", (request, head) -> createSnapshot((SnapshotCreateRequest) request, head));
        Backend.register("SnapshotPostInfo", (request, head) -> snapshotStates((SnapshotPostInfoRequest) request));
        Backend.register("SnapshotDel", (request, head) -> deleteSnapshot((SnapshotDelRequest) request, head));
    }

    private static String random() {
        return Long.toHexString(RANDOM.nextLong());
    }

    private static GetTmpCredentialsResponse credentials(GetTmpCredentialsRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        JsonObject storage = Data.object("community/uploads").getAsJsonObject("storage");
        Credentials credentials = new Credentials();
        credentials.token = random();
        credentials.tmpSecretId = random();
        credentials.tmpSecretKey = random();
        credentials.bucketName = Data.string(storage, "bucket");
        credentials.region = Data.string(storage, "region");
        credentials.hostFormat = "";
        credentials.endPointSuffix = "";
        credentials.path = userId + "/" + System.currentTimeMillis() + (request.suffix == null || request.suffix.isEmpty() ? "" : "." + request.suffix);
        credentials.expiredTime = System.currentTimeMillis() / 1000 + Math.max(60, request.timeout);
        GetTmpCredentialsResponse response = new GetTmpCredentialsResponse();
        response.credentials = credentials;
        return response;
    }

    private static GetVodUploadSignatureResponse signature(RequestHead head) throws Refused {
        String userId = Community.caller(head);
        GetVodUploadSignatureResponse response = new GetVodUploadSignatureResponse();
        synchronized (Store.of("community/signatures")) {
            response.id = Store.of("community/signatures").size() + 1;
            response.signature = random();
            Store.<String[]>of("community/signatures").add(new String[] {String.valueOf(response.id), userId});
        }
        return response;
    }

    private static VodUploadCompleteResponse complete(VodUploadCompleteRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        boolean signed = Store.<String[]>of("community/signatures").stream()
                .anyMatch(signature -> signature[0].equals(String.valueOf(request.id)) && signature[1].equals(userId));
        if (!signed || request.mediaUrl == null || request.mediaUrl.isEmpty()) {
            throw new Refused(Community.BAD_REQUEST, "no upload " + request.id + " of " + userId);
        }
        JsonObject video = new JsonObject();
        video.addProperty("id", "up" + request.id);
        video.addProperty("userId", userId);
        video.addProperty("title", request.title == null ? "" : request.title);
        video.addProperty("videoUrl", request.mediaUrl);
        video.addProperty("coverUrl", request.coverUrl == null ? "" : request.coverUrl);
        video.addProperty("duration", (long) request.duration);
        video.addProperty("time", System.currentTimeMillis() / 1000);
        video.addProperty("topic", request.topicIds == null || request.topicIds.isEmpty() ? "" : request.topicIds.get(0));
        Store.<JsonObject>of("community/videos").add(video);
        return new VodUploadCompleteResponse();
    }

    private static GShootTopic topic(String topicId) {
        GShootTopic topic = new GShootTopic();
        topic.topicId = topicId;
        topic.topicName = "";
        for (JsonElement element : Data.object("community/uploads").getAsJsonArray("topics")) {
            if (Data.string(element.getAsJsonObject(), "topicId").equals(topicId)) {
                topic.topicName = Data.string(element.getAsJsonObject(), "name");
            }
        }
        return topic;
    }

    /** The caller's uploaded videos, newest first. */
    private static UserVideoListResponse videos(UserVideoListRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        List<TemplateItem> items = new ArrayList<>();
        synchronized (Store.of("community/videos")) {
            for (JsonObject video : Store.<JsonObject>of("community/videos")) {
                if (Data.string(video, "userId").equals(userId)) {
                    ONAGShootItem item = new ONAGShootItem();
                    item.id = Data.string(video, "id");
                    item.timeStamp = Data.string(video, "time");
                    item.content = Data.string(video, "title");
                    item.videoUrl = Data.string(video, "videoUrl");
                    item.coverImageURL = Data.string(video, "coverUrl");
                    item.coverImagePathInSandbox = "";
                    item.videoPathInSandbox = "";
                    item.playDuration = Data.string(video, "duration");
                    item.topic = topic(Data.string(video, "topic"));
                    items.add(0, Community.template(SHOOT_ITEM, item, item.id));
                }
            }
        }
        UserVideoListResponse response = new UserVideoListResponse();
        response.paging = new Paging();
        Paging asked = request.paging == null ? new Paging() : request.paging;
        response.data = new ArrayList<>(Feeds.page(items, asked.pageContext, PAGE, response.paging));
        return response;
    }

    /** The topics to shoot for, as feed items of the data. */
    private static TopicListResponse topics(TopicListRequest request) {
        TopicListResponse response = new TopicListResponse();
        response.paging = new Paging();
        Paging asked = request.paging == null ? new Paging() : request.paging;
        response.data = new ArrayList<>(Feeds.page(Feeds.items(Data.object("community/uploads").getAsJsonArray("topicItems")),
                asked.pageContext, PAGE, response.paging));
        return response;
    }

    private static SnapshotCreateResponse createSnapshot(SnapshotCreateRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        boolean hasMedia = (request.images != null && !request.images.isEmpty()) || (request.video != null && !request.video.isEmpty());
        if (!hasMedia && (request.content == null || request.content.trim().isEmpty())) {
            throw new Refused(Community.BAD_REQUEST, "empty snapshot");
        }
        JsonObject snapshot = new JsonObject();
        synchronized (Store.of("community/snapshots")) {
            snapshot.addProperty("postId", "s" + (Store.of("community/snapshots").size() + 1));
            snapshot.addProperty("userId", userId);
            snapshot.addProperty("title", request.title == null ? "" : request.title);
            snapshot.addProperty("text", request.content == null ? "" : request.content);
            snapshot.addProperty("time", System.currentTimeMillis() / 1000);
            snapshot.addProperty("actId", request.actID == null ? "" : request.actID);
            JsonArray images = new JsonArray();
            if (request.images != null) {
                for (String url : request.images) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imageUrl", url);
                    images.add(image);
                }
            }
            snapshot.add("images", images);
            snapshot.addProperty("video", request.video == null ? "" : request.video);
            snapshot.addProperty("videoImage", request.videoImage == null ? "" : request.videoImage);
            snapshot.add("likes", new JsonArray());
            snapshot.add("comments", new JsonArray());
            Store.<JsonObject>of("community/snapshots").add(snapshot);
        }
        SnapshotCreateResponse response = new SnapshotCreateResponse();
        response.postID = Data.string(snapshot, "postId");
        return response;
    }

    private static JsonObject snapshot(String postId) {
        for (JsonObject snapshot : Community.snapshots()) {
            if (Data.string(snapshot, "postId").equals(postId)) {
                return snapshot;
            }
        }
        return null;
    }

    private static SnapshotPostInfoResponse snapshotStates(SnapshotPostInfoRequest request) {
        SnapshotPostInfoResponse response = new SnapshotPostInfoResponse();
        response.postMap = new HashMap<>();
        response.interval = 30;
        if (request.postIds != null) {
            for (String postId : request.postIds) {
                if (snapshot(postId) != null) {
                    PostInfo info = new PostInfo();
                    info.postId = postId;
                    info.state = PUBLISHED;
                    response.postMap.put(postId, info);
                }
            }
        }
        return response;
    }

    private static SnapshotDelResponse deleteSnapshot(SnapshotDelRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        JsonObject snapshot = snapshot(request.postID);
        if (snapshot == null || !Data.string(snapshot, "userId").equals(userId)) {
            throw new Refused(Community.NO_SUCH, "no snapshot " + request.postID + " of " + userId);
        }
        Store.<String>of("community/deleted").add(request.postID);
        return new SnapshotDelResponse();
    }
}
