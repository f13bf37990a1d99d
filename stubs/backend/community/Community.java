package backend.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

import backend.Data;
import backend.Refused;
import backend.Store;
import backend.account.Accounts;

/**
 * The community of the backend stand-in: the circles, posts and snapshots of
 * data/community/circles.json, the users of data/users.json, and what the run wrote over them
 * (Store kinds "community/joins", "community/posts", "community/snapshots", "community/deleted",
 * "community/likes", "community/comments", "community/shares").
 */
final class Community {

    /** Errors of the community part, in the head's errCode (Refused). */
    static final int NOT_LOGGED_IN = 401;
    static final int NO_SUCH = 404;
    static final int BAD_REQUEST = 400;

    /** The item types the client renders a post card and its components by (EONAViewType). */
    static final int IMAGE_CARD = 75;
    static final int HEADER = 79;
    static final int IMAGES = 80;
    static final int TEXT = 81;
    static final int TOOLBAR = 82;
    /** LikeItem.state as LikeStateBean names it. */
    static final byte LIKED = 2;
    static final byte NOT_LIKED = 3;

    private Community() {
    }

    static JsonObject data() {
        return Data.object("community/circles");
    }

    /** The caller's user id, or Refused when not logged in. */
    static String caller(RequestHead head) throws Refused {
        JsonObject user = Accounts.user(head);
        if (user == null) {
            throw new Refused(NOT_LOGGED_IN, "not logged in");
        }
        return Data.string(user, "userId");
    }

    /** The caller's user id, "" when not logged in. */
    static String callerOrNone(RequestHead head) {
        JsonObject user = Accounts.user(head);
        return user == null ? "" : Data.string(user, "userId");
    }

    static JsonObject user(String userId) {
        for (JsonElement element : Data.array("users")) {
            if (Data.string(element.getAsJsonObject(), "userId").equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject circle(String circleId) throws Refused {
        for (JsonElement element : data().getAsJsonArray("circles")) {
            if (Data.string(element.getAsJsonObject(), "circleId").equals(circleId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused(NO_SUCH, "no circle " + circleId);
    }

    static List<JsonObject> circles() {
        List<JsonObject> all = new ArrayList<>();
        data().getAsJsonArray("circles").forEach(element -> all.add(element.getAsJsonObject()));
        return all;
    }

    /** The circle's members: the data's, and who joined it in this run less who left. */
    static List<String> members(JsonObject circle) {
        List<String> members = new ArrayList<>();
        circle.getAsJsonArray("members").forEach(element -> members.add(element.getAsString()));
        String circleId = Data.string(circle, "circleId");
        synchronized (Store.of("community/joins")) {
            for (String[] join : Store.<String[]>of("community/joins")) {
                if (join[0].equals(circleId)) {
                    members.remove(join[1]);
                    if ("join".equals(join[2])) {
                        members.add(join[1]);
                    }
                }
            }
        }
        return members;
    }

    /** The posts, newest first: those written in this run, then the data's; deleted ones left out. */
    static List<JsonObject> posts() {
        List<JsonObject> all = new ArrayList<>();
        synchronized (Store.of("community/posts")) {
            for (JsonObject post : Store.<JsonObject>of("community/posts")) {
                all.add(0, post);
            }
        }
        data().getAsJsonArray("posts").forEach(element -> all.add(element.getAsJsonObject()));
        all.removeIf(post -> Store.of("community/deleted").contains(Data.string(post, "postId")));
        return all;
    }

    /** The snapshots: those posted in this run, newest first, then the data's; deleted ones left out. */
    static List<JsonObject> snapshots() {
        List<JsonObject> all = new ArrayList<>();
        synchronized (Store.of("community/snapshots")) {
            for (JsonObject snapshot : Store.<JsonObject>of("community/snapshots")) {
                all.add(0, snapshot);
            }
        }
        data().getAsJsonArray("snapshots").forEach(element -> all.add(element.getAsJsonObject()));
        all.removeIf(snapshot -> Store.of("community/deleted").contains(Data.string(snapshot, "postId")));
        return all;
    }

    /** The post or snapshot of that id (comments and likes are kept alike for both). */
    static JsonObject post(String postId) throws Refused {
        for (JsonObject post : posts()) {
            if (Data.string(post, "postId").equals(postId)) {
                return post;
            }
        }
        for (JsonObject snapshot : snapshots()) {
            if (Data.string(snapshot, "postId").equals(postId)) {
                return snapshot;
            }
        }
        throw new Refused(NO_SUCH, "no post " + postId);
    }

    /** Who likes the target (a post or comment id): the data's likes, then this run's likes and unlikes. */
    static List<String> likes(String targetId, JsonArray dataLikes) {
        List<String> users = new ArrayList<>();
        if (dataLikes != null) {
            dataLikes.forEach(element -> users.add(element.getAsString()));
        }
        synchronized (Store.of("community/likes")) {
            for (String[] like : Store.<String[]>of("community/likes")) {
                if (like[0].equals(targetId)) {
                    users.remove(like[1]);
                    if ("like".equals(like[2])) {
                        users.add(like[1]);
                    }
                }
            }
        }
        return users;
    }

    /** The post's comments, oldest first: the data's, then those written in this run. */
    static List<JsonObject> comments(JsonObject post) {
        List<JsonObject> all = new ArrayList<>();
        JsonArray data = post.getAsJsonArray("comments");
        if (data != null) {
            data.forEach(element -> all.add(element.getAsJsonObject()));
        }
        String postId = Data.string(post, "postId");
        synchronized (Store.of("community/comments")) {
            for (JsonObject comment : Store.<JsonObject>of("community/comments")) {
                if (Data.string(comment, "postId").equals(postId)) {
                    all.add(comment);
                }
            }
        }
        return all;
    }

    static TextInfo text(String text) {
        TextInfo info = new TextInfo();
        info.text = text;
        return info;
    }

    static Action action(String url) {
        Action action = new Action();
        action.url = url;
        return action;
    }

    static CommunityUserInfoItem userItem(String userId) {
        JsonObject user = user(userId);
        CommunityUserInfoItem item = new CommunityUserInfoItem();
        item.userId = userId;
        item.nickName = text(user == null ? userId : Data.string(user, "nick"));
        item.headUrl = user == null ? "" : Data.string(user, "avatar");
        item.introduction = text("");
        item.gender = "";
        item.birthday = "";
        return item;
    }

    static TemplateItem template(int type, JceStruct struct, String groupId) {
        TemplateItem item = new TemplateItem();
        item.itemType = type;
        item.groupId = groupId;
        item.itemInfo = encode(struct);
        return item;
    }

    static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("utf-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    /** The likes, comments and shares of a post or snapshot as its toolbar shows them. */
    static ONACommunityComponentToolbarItem toolbar(JsonObject post, String viewer) {
        String postId = Data.string(post, "postId");
        List<String> likers = likes(postId, post.getAsJsonArray("likes"));
        ONACommunityComponentToolbarItem toolbar = new ONACommunityComponentToolbarItem();
        toolbar.likeItem = new LikeItem();
        toolbar.likeItem.id = postId;
        toolbar.likeItem.likeNum = likers.size();
        toolbar.likeItem.firstValue = "";
        toolbar.likeItem.state = likers.contains(viewer) ? LIKED : NOT_LIKED;
        toolbar.likeItem.isShow = true;
        toolbar.shareItem = new ShareItem();
        toolbar.shareItem.shareId = postId;
        toolbar.shareItem.shareTitle = Data.string(post, "text");
        toolbar.shareItem.canShare = true;
        toolbar.shareItem.isShow = true;
        toolbar.shareIconInfo = new ShareIconInfo();
        toolbar.shareIconInfo.isShow = true;
        toolbar.shareIconInfo.count = (int) Store.<String>of("community/shares").stream().filter(postId::equals).count();
        toolbar.shareIconInfo.firstValue = "";
        toolbar.commentIconInfo = new CommentIconInfo();
        toolbar.commentIconInfo.targetId = postId;
        toolbar.commentIconInfo.count = comments(post).size();
        toolbar.commentIconInfo.firstValue = "";
        toolbar.commentIconInfo.isShow = true;
        toolbar.commentIconInfo.canComment = true;
        return toolbar;
    }

    /** A post as the client's card shows it: its writer and circle, its text, its likes and comments. */
    static TemplateItem card(JsonObject post, String viewer) {
        String postId = Data.string(post, "postId");
        JsonObject writer = user(Data.string(post, "userId"));
        String circleName = "";
        try {
            circleName = Data.string(circle(Data.string(post, "circleId")), "name");
        } catch (Refused refused) {
            // a post outside the circles keeps no circle name
        }
        ONACommunityComponentHeaderItem header = new ONACommunityComponentHeaderItem();
        header.circleId = Data.string(post, "circleId");
        header.personId = writer == null ? Data.string(post, "userId") : String.valueOf(Accounts.number(writer));
        header.name = writer == null ? "" : Data.string(writer, "nick");
        header.iconUrl = writer == null ? "" : Data.string(writer, "avatar");
        header.subtitle = circleName;
        header.publishTimestamp = post.get("time").getAsLong();
        header.postId = postId;
        // its more panel: share, forward into the post's circle, and the writer's delete
        header.showMore = 1;
        header.shareItem = toolbar(post, viewer).shareItem;
        header.forwardItem = new ForwardItem(true, "object_id", postId, header.circleId, circleName);

        ONACommunityComponentTextItem text = new ONACommunityComponentTextItem();
        text.content = new RichTextInfo();
        text.content.textInfo = text(Data.string(post, "text"));

        ONACommunityComponentToolbarItem toolbar = toolbar(post, viewer);

        CommonCommunityCard content = new CommonCommunityCard();
        content.postId = postId;
        content.groupType = "header_text_toolbar";
        content.componentList = new ArrayList<>();
        content.componentList.add(template(HEADER, header, postId));
        content.componentList.add(template(TEXT, text, postId));
        JsonArray pictures = post.getAsJsonArray("pictures");
        if (pictures != null && pictures.size() > 0) {
            ONACommunityComponentImageItem images = new ONACommunityComponentImageItem();
            images.images = new ArrayList<>();
            for (JsonElement picture : pictures) {
                CommunitySingleImageInfo image = new CommunitySingleImageInfo();
                image.thumbnailPicInfo = new ImageInfo();
                image.thumbnailPicInfo.url = picture.getAsString();
                image.previewPicInfo = image.thumbnailPicInfo;
                images.images.add(image);
            }
            content.componentList.add(template(IMAGES, images, postId));
            content.groupType = "header_text_images_toolbar";
        }
        content.componentList.add(template(TOOLBAR, toolbar, postId));
        content.action = action("zalnetia://pelvania.com/PostDetailActivity?post_id=" + postId);
        ONACommunityCircleImageCardItem card = new ONACommunityCircleImageCardItem();
        card.content = content;
        return template(IMAGE_CARD, card, postId);
    }
}
