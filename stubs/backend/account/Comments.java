package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.Comment;
import com.tencent.videolite.android.datamodel.cctvjce.CommentDeleteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommentDeleteResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Store;

/**
 * Job 48, my comments and the replies I received: each user's comments on videos and the replies to
 * them of account/comments.json; CommentDelete removes one of the caller's own comments for the run
 * (Store "account/comments/deleted": {user, commentId}).
 */
final class Comments {

    private static final int PAGE = 10;

    private Comments() {
    }

    static void register() {
        Backend.register("MyCommentList", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            List<Comment> comments = new ArrayList<>();
            for (JsonObject json : own(caller, "comments")) {
                Comment comment = new Comment();
                comment.type = 2;
                comment.videoComment = videoComment(json, caller);
                comments.add(comment);
            }
            MyCommentListResponse response = new MyCommentListResponse();
            response.errMsg = "";
            response.paging = new Paging();
            response.comments = new ArrayList<>(Feeds.page(comments, ((MyCommentListRequest) request).pageContext, PAGE, response.paging));
            return response;
        });
        Backend.register("MyReplyCommentList", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            List<MyReplyItem> replies = new ArrayList<>();
            for (JsonObject json : own(caller, "replies")) {
                JsonObject from = Accounts.byId(Data.string(json, "from"));
                if (from != null) {
                    MyReplyItem reply = new MyReplyItem();
                    reply.type = 1;
                    reply.replyComment = videoComment(json, from);
                    reply.time = reply.replyComment.time;
                    reply.action = reply.replyComment.action;
                    replies.add(reply);
                }
            }
            MyReplyCommentListResponse response = new MyReplyCommentListResponse();
            response.errMsg = "";
            response.paging = new Paging();
            response.myReplyList = new ArrayList<>(Feeds.page(replies, ((MyReplyCommentListRequest) request).pageContext, PAGE, response.paging));
            return response;
        });
        Backend.register("CommentDelete", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            CommentDeleteRequest delete = (CommentDeleteRequest) request;
            CommentDeleteResponse response = new CommentDeleteResponse();
            response.errMsg = "";
            boolean own = false;
            for (JsonObject json : own(caller, "comments")) {
                own |= Data.string(json, "commentId").equals(delete.commentId) && Data.string(json, "vid").equals(delete.targetId);
            }
            if (!own) {
                response.errCode = 1;
                response.errMsg = "评论不存在或已删除";
                return response;
            }
            JsonObject record = new JsonObject();
            record.addProperty("user", Data.string(caller, "userId"));
            record.addProperty("commentId", delete.commentId);
            Store.of("account/comments/deleted").add(record);
            return response;
        });
    }

    /** The user's entries of that list, less the comments deleted in the run. */
    private static List<JsonObject> own(JsonObject user, String list) {
        List<JsonObject> entries = new ArrayList<>();
        JsonElement listed = Data.object("account/comments").getAsJsonObject(list).get(Data.string(user, "userId"));
        if (listed != null) {
            for (JsonElement element : listed.getAsJsonArray()) {
                entries.add(element.getAsJsonObject());
            }
        }
        synchronized (Store.of("account/comments/deleted")) {
            for (Object deleted : Store.of("account/comments/deleted")) {
                String id = Data.string((JsonObject) deleted, "commentId");
                entries.removeIf(entry -> Data.string(entry, "commentId").equals(id));
            }
        }
        return entries;
    }

    /** A comment on a video of the catalogue, by that user. */
    private static VideoComment videoComment(JsonObject json, JsonObject author) {
        VideoComment comment = new VideoComment();
        comment.commentId = Data.string(json, "commentId");
        comment.targetId = Data.string(json, "vid");
        comment.vid = comment.targetId;
        comment.time = json.get("time").getAsLong();
        comment.serverTime = System.currentTimeMillis() / 1000;
        comment.content = Data.string(json, "content").getBytes(StandardCharsets.UTF_8);
        comment.userid = String.valueOf(Accounts.number(author));
        comment.userinfo = new CommentUserInfo();
        comment.userinfo.vuid = Accounts.number(author);
        comment.userinfo.nickname = Data.string(author, "nick");
        comment.userinfo.headImgUrl = Data.string(author, "avatar");
        JsonObject video = Favorites.video(comment.vid);
        comment.title = Follow.text(video == null ? "" : Data.string(video, "title"));
        comment.image = video == null ? "" : Data.string(video, "poster");
        comment.action = Follow.action("zalnetia://pelvania.com/VideoDetailActivity?vid=" + comment.vid);
        return comment;
    }
}
