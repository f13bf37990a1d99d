package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.InteractiveMsgListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.InteractiveMsgListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MsgListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MsgListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MsgPollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFollowMsgItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAInteractiveMsgItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMsgItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;

/**
 * Job 49, the message centre: the system notices of account/messages.json (MsgList), and the
 * caller's interactions (InteractiveMsgList): a notice for each user who follows the caller
 * (Follows) and for each reply to the caller's comments (account/comments.json); MsgPoll counts them.
 */
final class Messages {

    private static final int PAGE = 20;

    private Messages() {
    }

    static void register() {
        Backend.register("MsgList", (request, head) -> {
            Accounts.caller(head);
            MsgListResponse response = new MsgListResponse();
            response.errMsg = "";
            response.paging = new Paging();
            response.msgList = Feeds.items(Feeds.page(system(), ((MsgListRequest) request).pageContext, PAGE, response.paging));
            return response;
        });
        Backend.register("InteractiveMsgList", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            InteractiveMsgListResponse response = new InteractiveMsgListResponse();
            response.errMsg = "";
            response.paging = new Paging();
            response.msgList = Feeds.items(Feeds.page(interactions(caller), ((InteractiveMsgListRequest) request).pageContext, PAGE, response.paging));
            return response;
        });
        Backend.register("MsgPoll", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            MsgPollResponse response = new MsgPollResponse();
            response.errMsg = "";
            response.pollTimeOut = 60;
            response.num = system().size();
            response.interactionsUnreadCount = interactions(caller).size();
            response.avatar = "";
            response.msgText = "";
            return response;
        });
    }

    private static List<JsonElement> system() {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement element : Data.object("account/messages").getAsJsonArray("system")) {
            JsonObject json = element.getAsJsonObject();
            ONAMsgItem item = new ONAMsgItem();
            item.id = Data.string(json, "id");
            item.title = Follow.text(Data.string(json, "title"));
            item.content = Follow.text(Data.string(json, "content"));
            item.time = Follow.text(Data.string(json, "time"));
            item.image = Data.string(json, "image");
            items.add(Follow.feedItem(65, item, item.id));
        }
        return items;
    }

    /** The follows of the caller, then the replies to the caller's comments. */
    private static List<JsonElement> interactions(JsonObject caller) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject fan : Follows.fans(Follows.key(caller))) {
            ONAFollowMsgItem item = new ONAFollowMsgItem();
            item.followItem = Follow.followActorItem(caller, Follows.key(fan));
            item.content = Follow.text("关注了你");
            item.time = Follow.text("");
            item.isFollowed = item.followItem.followInfo.state == 1;
            items.add(Follow.feedItem(74, item, "follow-" + Follows.key(fan)));
        }
        JsonElement replies = Data.object("account/comments").getAsJsonObject("replies").get(Data.string(caller, "userId"));
        if (replies != null) {
            for (JsonElement element : replies.getAsJsonArray()) {
                JsonObject reply = element.getAsJsonObject();
                JsonObject from = Accounts.byId(Data.string(reply, "from"));
                if (from == null) {
                    continue;
                }
                FollowActorItem author = Follow.followActorItem(caller, Follows.key(from));
                ONAInteractiveMsgItem item = new ONAInteractiveMsgItem();
                item.followItem = author;
                item.tagInfo = Follow.text("回复了你的评论");
                item.content = new RichTextInfo();
                item.content.textInfo = Follow.text(Data.string(reply, "content"));
                item.time = Follow.text("");
                JsonObject video = Favorites.video(Data.string(reply, "vid"));
                item.imageUrl = video == null ? "" : Data.string(video, "poster");
                item.originalContent = Follow.text(video == null ? "" : Data.string(video, "title"));
                item.action = Follow.action("zalnetia://pelvania.com/VideoDetailActivity?vid=" + Data.string(reply, "vid"));
                items.add(Follow.feedItem(73, item, Data.string(reply, "commentId")));
            }
        }
        return items;
    }
}
