package backend.account;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.CPRecRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CPRecResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFollowingListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFollowingListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GetCpInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetCpInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MyAllFollowResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MyFollowRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyFollowResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPTwoPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASingleFollowActorItemItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.StatisticsInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * Jobs 44, 45, a user's home page, fans and following, and the actors (the content creators of
 * account/actors.json): FollowAction keeps a follow or unfollow of the caller (Follows), which the
 * home pages' counts, the following lists (CommunityFollowingList, MyFollow, MyAllFollow) and the
 * actors' pages read back.
 */
final class Follow {

    private static final Gson GSON = new Gson();
    private static final int PAGE = 20;

    private Follow() {
    }

    static void register() {
        Backend.register("CommunityPersonHomePage", (request, head) -> {
            String key = ((CommunityPersonHomePageRequest) request).dataKey;
            JsonObject user = key == null ? null : Accounts.byNumber(key);
            if (user == null) {
                throw new Refused(404, "no user " + key);
            }
            JsonObject caller = Accounts.user(head);
            CommunityPersonHomeHeaderItem header = new CommunityPersonHomeHeaderItem();
            header.personId = key;
            header.nickName = Data.string(user, "nick");
            header.descContent = Data.string(user, "description");
            header.sex = Data.string(user, "sex");
            header.era = Data.string(user, "age");
            header.iconUrl = Data.string(user, "avatar");
            header.bgImg = Data.string(user, "cover");
            header.personHomeState = caller != null && Follows.key(caller).equals(key) ? 1 : 0;
            header.followState = followState(caller, key);
            header.followNum = String.valueOf(Follows.following(user).size());
            header.fansNum = String.valueOf(Follows.fans(key).size());
            header.postNum = "0";
            header.likeNum = "0";
            header.joinedCircleNum = "0";
            CommunityPersonHomePageResponse response = new CommunityPersonHomePageResponse();
            response.errMsg = "";
            response.headerItem = header;
            response.data = new ArrayList<>();
            response.paging = new Paging();
            response.paging.refreshContext = "";
            response.paging.pageContext = "";
            response.businessContextMap = new HashMap<>();
            return response;
        });
        // listType 0: the accounts the owner follows; 1: the owner's fans.
        Backend.register("CommunityFollowingList", (request, head) -> {
            CommunityFollowingListRequest list = (CommunityFollowingListRequest) request;
            JsonObject owner = list.ownerUserID == null ? null : Accounts.byNumber(list.ownerUserID);
            if (owner == null) {
                throw new Refused(404, "no user " + list.ownerUserID);
            }
            JsonObject caller = Accounts.user(head);
            List<JsonObject> users = new ArrayList<>();
            if (list.listType == 1) {
                users.addAll(Follows.fans(Follows.key(owner)));
            } else {
                for (String key : Follows.following(owner)) {
                    JsonObject user = Accounts.byNumber(key);
                    if (user != null) {
                        users.add(user);
                    }
                }
            }
            Paging paging = new Paging();
            CommunityFollowingListResponse response = new CommunityFollowingListResponse();
            response.errMsg = "";
            response.data = new ArrayList<>();
            for (JsonObject user : Feeds.page(users, list.pageContext, PAGE, paging)) {
                FollowingRelateInfo info = new FollowingRelateInfo();
                info.userInfo = new CommunityUserInfoItem();
                info.userInfo.userId = Follows.key(user);
                info.userInfo.headUrl = Data.string(user, "avatar");
                info.userInfo.nickName = text(Data.string(user, "nick"));
                info.userInfo.introduction = text(Data.string(user, "description"));
                info.userInfo.action = action("zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + Follows.key(user));
                info.followState = Follows.follows(caller, Follows.key(user)) ? 1 : 0;
                info.followingMe = caller != null && Follows.follows(user, Follows.key(caller));
                response.data.add(info);
            }
            response.hasNextPage = paging.hasNextPage;
            response.pageContext = paging.pageContext;
            return response;
        });
        Backend.register("FollowAction", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            FollowActionRequest follow = (FollowActionRequest) request;
            if (follow.dataKey == null || (Accounts.byNumber(follow.dataKey) == null && actor(follow.dataKey) == null)) {
                throw new Refused(404, "nobody to follow: " + follow.dataKey);
            }
            FollowActionResponse response = new FollowActionResponse();
            response.dataKey = follow.dataKey;
            if (follow.dataKey.equals(Follows.key(caller))) {
                response.errCode = 1;
                response.errMsg = "不能关注自己";
                response.followState = 0;
                return response;
            }
            Follows.set(caller, follow.dataKey, follow.state != 0);
            response.errMsg = "";
            response.followState = follow.state != 0 ? 1 : 0;
            return response;
        });
        Backend.register("MyAllFollow", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            MyAllFollowResponse response = new MyAllFollowResponse();
            response.errMsg = "";
            response.allFollowActorList = new ArrayList<>();
            for (String key : Follows.following(caller)) {
                FollowActorItem item = followActorItem(caller, key);
                if (item != null) {
                    response.allFollowActorList.add(item);
                }
            }
            return response;
        });
        Backend.register("MyFollow", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            List<JsonElement> items = new ArrayList<>();
            for (String key : Follows.following(caller)) {
                FollowActorItem followed = followActorItem(caller, key);
                if (followed != null) {
                    ONASingleFollowActorItemItem item = new ONASingleFollowActorItemItem();
                    item.followActorItem = followed;
                    item.statsInfo = followed.followInfo.fansInfo;
                    items.add(feedItem(26, item, key));
                }
            }
            MyFollowResponse response = new MyFollowResponse();
            response.errMsg = "";
            response.paging = new Paging();
            response.data = Feeds.items(Feeds.page(items, ((MyFollowRequest) request).pageContext, PAGE, response.paging));
            return response;
        });
        // An actor's page: its header, then its videos two by two; no tabs.
        Backend.register("FollowActorTabPage", (request, head) -> {
            FollowActorTabPageRequest page = (FollowActorTabPageRequest) request;
            JsonObject actor = page.dataKey == null ? null : actor(page.dataKey);
            if (actor == null) {
                throw new Refused(404, "no actor " + page.dataKey);
            }
            JsonObject caller = Accounts.user(head);
            List<JsonElement> items = new ArrayList<>();
            ONACPHeaderItem header = new ONACPHeaderItem();
            header.followActorItem = followActorItem(caller, page.dataKey);
            header.introduction = text(Data.string(actor, "intro"));
            header.statisticsInfoList = new ArrayList<>();
            header.statisticsInfoList.add(statistics("粉丝", Follows.fans(page.dataKey).size()));
            header.statisticsInfoList.add(statistics("视频", actor.getAsJsonArray("videos").size()));
            items.add(feedItem(45, header, page.dataKey));
            List<JsonObject> videos = videos(actor);
            for (int i = 0; i + 1 < videos.size(); i += 2) {
                ONACPTwoPosterItem two = new ONACPTwoPosterItem();
                two.leftVid = Data.string(videos.get(i), "vid");
                two.leftPoster = poster(videos.get(i));
                two.rightVid = Data.string(videos.get(i + 1), "vid");
                two.rightPoster = poster(videos.get(i + 1));
                items.add(feedItem(57, two, two.leftVid));
            }
            FollowActorTabPageResponse response = new FollowActorTabPageResponse();
            response.errMsg = "";
            response.headerPic = Data.string(actor, "head");
            response.tabList = new ArrayList<>();
            response.paging = new Paging();
            String pageContext = page.paging == null ? "" : page.paging.pageContext;
            response.data = Feeds.items(Feeds.page(items, pageContext, PAGE, response.paging));
            return response;
        });
        // The actors recommended beside one: the others of the data.
        Backend.register("CPRec", (request, head) -> {
            String key = ((CPRecRequest) request).dataKey;
            JsonObject caller = Accounts.user(head);
            CPRecResponse response = new CPRecResponse();
            response.errMsg = "";
            response.recommendItemList = new ArrayList<>();
            for (JsonElement element : Data.array("account/actors")) {
                String id = Data.string(element.getAsJsonObject(), "id");
                if (!id.equals(key)) {
                    response.recommendItemList.add(followActorItem(caller, id));
                }
            }
            return response;
        });
        Backend.register("GetCpInfo", (request, head) -> {
            String key = ((GetCpInfoRequest) request).cpId;
            JsonObject actor = key == null ? null : actor(key);
            if (actor == null) {
                throw new Refused(404, "no actor " + key);
            }
            GetCpInfoResponse response = new GetCpInfoResponse();
            response.errMsg = "";
            response.cp_name = Data.string(actor, "nick");
            response.cp_avatar = Data.string(actor, "head");
            response.introduction = Data.string(actor, "intro");
            response.video_cnt = actor.getAsJsonArray("videos").size();
            response.video_cnt_fmt = String.valueOf(response.video_cnt);
            response.fans_cnt = Follows.fans(key).size();
            response.fans_cnt_fmt = String.valueOf(response.fans_cnt);
            response.action = action("zalnetia://pelvania.com/FollowActorPage?dataKey=id%3D" + key);
            return response;
        });
    }

    static JsonObject actor(String id) {
        for (JsonElement element : Data.array("account/actors")) {
            if (Data.string(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller's follow state toward that key: 0 none, 1 followed, 3 both ways. */
    private static int followState(JsonObject caller, String key) {
        if (!Follows.follows(caller, key)) {
            return 0;
        }
        JsonObject user = Accounts.byNumber(key);
        return user != null && Follows.follows(user, Follows.key(caller)) ? 3 : 1;
    }

    /** A followed account or actor as the follow lists show it, or null when the key names neither. */
    static FollowActorItem followActorItem(JsonObject caller, String key) {
        JsonObject user = Accounts.byNumber(key);
        JsonObject actor = user == null ? actor(key) : null;
        if (user == null && actor == null) {
            return null;
        }
        FollowActorItem item = new FollowActorItem();
        item.actorItem = new ActorItem();
        if (user != null) {
            item.actorItem.headUrl = Data.string(user, "avatar");
            item.actorItem.nickName = text(Data.string(user, "nick"));
            item.actorItem.introduction = text(Data.string(user, "description"));
            item.actorItem.action = action("zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + key);
        } else {
            item.actorItem.headUrl = Data.string(actor, "head");
            item.actorItem.nickName = text(Data.string(actor, "nick"));
            item.actorItem.introduction = text(Data.string(actor, "intro"));
            item.actorItem.action = action("zalnetia://pelvania.com/FollowActorPage?dataKey=id%3D" + key);
        }
        item.followInfo = new FollowInfo();
        item.followInfo.dataKey = key;
        item.followInfo.state = Follows.follows(caller, key) ? 1 : 0;
        item.followInfo.fansInfo = text(Follows.fans(key).size() + "粉丝");
        item.followInfo.userType = user != null ? 2 : 1;
        item.impression = new Impression();
        item.impression.reportKey = "follow_actor";
        item.impression.reportParams = "dataKey=" + key;
        return item;
    }

    private static List<JsonObject> videos(JsonObject actor) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement vid : actor.getAsJsonArray("videos")) {
            for (JsonElement video : Data.array("videos")) {
                if (Data.string(video.getAsJsonObject(), "vid").equals(vid.getAsString())) {
                    videos.add(video.getAsJsonObject());
                }
            }
        }
        return videos;
    }

    static DecorPoster poster(JsonObject video) {
        DecorPoster decor = new DecorPoster();
        decor.poster = new PosterInfo();
        decor.poster.imageUrl = Data.string(video, "poster");
        decor.poster.firstLine = text(Data.string(video, "title"));
        decor.poster.action = action("zalnetia://pelvania.com/VideoDetailActivity?vid=" + Data.string(video, "vid"));
        return decor;
    }

    private static StatisticsInfo statistics(String concept, int count) {
        StatisticsInfo info = new StatisticsInfo();
        info.conceptText = text(concept);
        info.countText = text(String.valueOf(count));
        info.unitText = text("");
        return info;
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

    /** A feed item of that type carrying that nested struct, in the form Feeds.item reads. */
    static JsonElement feedItem(int type, JceStruct nested, String groupId) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add("item", GSON.toJsonTree(nested));
        item.addProperty("groupId", groupId);
        return item;
    }
}
