package backend.community;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GetPostInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetSnapshotDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetSnapshotDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetPostInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MomentCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MomentCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PostInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPhotoItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.account.Accounts;

/** Job 32: a post or snapshot, its comments, and the state of posts written in this run. */
final class Posts {

    static final int PAGE = 10;
    /** The post's state as UploadMediaManager reads it: reviewed (1 would keep the client polling). */
    static final int PUBLISHED = 2;

    private Posts() {
    }

    static void register() {
        Backend.register("PostDetail", (request, head) -> detail((PostDetailRequest) request, head));
        Backend.register("MomentCommentList", (request, head) -> comments((MomentCommentListRequest) request, head));
        Backend.register("GetPostInfo", (request, head) -> states((GetPostInfoRequest) request));
        Backend.register("GetSnapshotDetail", (request, head) -> snapshot((GetSnapshotDetailRequest) request, head));
    }

    private static PostDetailResponse detail(PostDetailRequest request, RequestHead head) throws Refused {
        JsonObject post = Community.post(request.postId);
        PostDetailResponse response = new PostDetailResponse();
        response.data = new ArrayList<>();
        response.data.add(Community.card(post, Community.callerOrNone(head)));
        response.personId = Data.string(post, "userId");
        return response;
    }

    private static RichTextInfo richText(String text) {
        RichTextInfo info = new RichTextInfo();
        info.textInfo = Community.text(text);
        info.attributeList = new ArrayList<>();
        return info;
    }

    /** A snapshot: its pictures, title, text and date, its writer, its likes and comments. */
    private static GetSnapshotDetailResponse snapshot(GetSnapshotDetailRequest request, RequestHead head) throws Refused {
        JsonObject snapshot = null;
        for (JsonObject candidate : Community.snapshots()) {
            if (Data.string(candidate, "postId").equals(request.snapshotId)) {
                snapshot = candidate;
            }
        }
        if (snapshot == null) {
            throw new Refused(Community.NO_SUCH, "no snapshot " + request.snapshotId);
        }
        GetSnapshotDetailResponse response = new GetSnapshotDetailResponse();
        response.imgData = new ArrayList<>();
        for (JsonElement image : snapshot.getAsJsonArray("images")) {
            SnapshotPhotoItem photo = Data.struct(image, SnapshotPhotoItem.class);
            photo.photoParam = photo.photoParam == null ? "" : photo.photoParam;
            response.imgData.add(photo);
        }
        if (response.imgData.isEmpty() && !Data.string(snapshot, "videoImage").isEmpty()) {
            // a video snapshot: the page reads pictures only, so it shows the video's cover
            SnapshotPhotoItem cover = new SnapshotPhotoItem();
            cover.imageUrl = Data.string(snapshot, "videoImage");
            cover.photoParam = "";
            response.imgData.add(cover);
        }
        response.imgCnt = response.imgData.size();
        response.title = richText(Data.string(snapshot, "title"));
        response.text = richText(Data.string(snapshot, "text"));
        response.date = richText(Data.string(snapshot, "date"));
        JsonObject writer = Community.user(Data.string(snapshot, "userId"));
        response.personId = writer == null ? Data.string(snapshot, "userId") : String.valueOf(Accounts.number(writer));
        response.toolbarItem = Community.toolbar(snapshot, Community.callerOrNone(head));
        return response;
    }

    private static MomentCommentListResponse comments(MomentCommentListRequest request, RequestHead head) throws Refused {
        JsonObject post = Community.post(request.objectId);
        String viewer = Community.callerOrNone(head);
        long now = System.currentTimeMillis() / 1000;
        List<VideoComment> all = new ArrayList<>();
        for (JsonObject comment : Community.comments(post)) {
            all.add(comment(comment, request.objectId, viewer, now));
        }
        MomentCommentListResponse response = new MomentCommentListResponse();
        response.paging = new Paging();
        response.comments = new ArrayList<>(Feeds.page(all, request.pageContext, PAGE, response.paging));
        response.replyList = new HashMap<>();
        response.pageList = new HashMap<>();
        response.listType = request.listType == null ? "" : request.listType;
        return response;
    }

    static VideoComment comment(JsonObject comment, String postId, String viewer, long now) {
        String commentId = Data.string(comment, "commentId");
        JsonObject writer = Community.user(Data.string(comment, "userId"));
        VideoComment item = new VideoComment();
        item.commentId = commentId;
        item.targetId = postId;
        item.objectId = postId;
        item.objectType = 2;
        item.time = comment.get("time").getAsLong();
        item.serverTime = now;
        item.userid = Data.string(comment, "userId");
        item.content = Data.string(comment, "content").getBytes(StandardCharsets.UTF_8);
        item.richtype = 0;
        item.parent = "";
        item.rootid = "";
        item.vid = "";
        item.image = "";
        item.dataKey = "";
        item.hotIcon = "";
        item.upFirstValue = "";
        item.userinfo = new CommentUserInfo();
        item.userinfo.nickname = writer == null ? "" : Data.string(writer, "nick");
        item.userinfo.headImgUrl = writer == null ? "" : Data.string(writer, "avatar");
        item.userinfo.vuid = writer == null ? 0 : Accounts.number(writer);
        List<String> likers = Community.likes(commentId, comment.getAsJsonArray("likes"));
        item.up = likers.size();
        item.liked = likers.contains(viewer) ? 1 : 0;
        return item;
    }

    private static GetPostInfoResponse states(GetPostInfoRequest request) {
        GetPostInfoResponse response = new GetPostInfoResponse();
        response.postMap = new HashMap<>();
        if (request.postIds != null) {
            for (String postId : request.postIds) {
                try {
                    Community.post(postId);
                    PostInfo info = new PostInfo();
                    info.postId = postId;
                    info.state = PUBLISHED;
                    response.postMap.put(postId, info);
                } catch (Refused refused) {
                    // an unknown or deleted post has no state
                }
            }
        }
        return response;
    }
}
