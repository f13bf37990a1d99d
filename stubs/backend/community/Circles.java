package backend.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.videolite.android.datamodel.cctvjce.AllCircleListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CircleActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.CircleUserListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleUserListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MyCircleListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyCircleListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACircleInfoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;
import backend.account.Accounts;

/** Job 31: the circles, a user's circles, joining and leaving, a circle's home page and its members. */
final class Circles {

    static final int PAGE = 10;
    static final int CIRCLE_CARD = 87;

    private Circles() {
    }

    static void register() {
        Backend.register("AllCircleList", (request, head) -> allCircles(head));
        Backend.register("MyCircleList", (request, head) -> myCircles((MyCircleListRequest) request));
        Backend.register("CircleAction", (request, head) -> action((CircleActionRequest) request, head));
        Backend.register("CircleHomePage", (request, head) -> homePage((CircleHomePageRequest) request, head));
        Backend.register("CircleUserList", (request, head) -> members((CircleUserListRequest) request));
    }

    static CircleItem item(JsonObject circle, String userId) {
        CircleItem item = new CircleItem();
        item.circleId = Data.string(circle, "circleId");
        item.name = Data.string(circle, "name");
        item.icon = Data.string(circle, "icon");
        item.subTitle = Community.text(Data.string(circle, "subtitle"));
        item.nameTextInfo = Community.text(item.name);
        item.joined = Community.members(circle).contains(userId) ? 1 : 0;
        item.iconAction = Community.action("zalnetia://pelvania.com/CircleHomePageActivity?circle_id=" + item.circleId);
        return item;
    }

    private static AllCircleListResponse allCircles(RequestHead head) throws Refused {
        String userId = Community.caller(head);
        AllCircleListResponse response = new AllCircleListResponse();
        response.joined = new ArrayList<>();
        response.unJoined = new ArrayList<>();
        for (JsonObject circle : Community.circles()) {
            CircleItem item = item(circle, userId);
            (item.joined == 1 ? response.joined : response.unJoined).add(item);
        }
        return response;
    }

    /** Type 1: every circle; otherwise the circles of the user that the key "vuid=NUMBER" names. */
    private static MyCircleListResponse myCircles(MyCircleListRequest request) throws Refused {
        String userId = "";
        String key = request.dataKey == null ? "" : request.dataKey;
        if (key.startsWith("vuid=")) {
            for (JsonElement element : Data.array("users")) {
                if (String.valueOf(Accounts.number(element.getAsJsonObject())).equals(key.substring(5))) {
                    userId = Data.string(element.getAsJsonObject(), "userId");
                }
            }
        }
        if (request.type != 1 && userId.isEmpty()) {
            throw new Refused(Community.NO_SUCH, "no user " + key);
        }
        List<TemplateItem> cards = new ArrayList<>();
        for (JsonObject circle : Community.circles()) {
            CircleItem item = item(circle, userId);
            if (request.type == 1 || item.joined == 1) {
                ONACircleInfoCardItem card = new ONACircleInfoCardItem();
                card.cirlceItem = item;
                card.title = Community.text(item.name);
                card.text = Community.text(Community.members(circle).size() + "人加入");
                card.iconAction = item.iconAction;
                cards.add(Community.template(CIRCLE_CARD, card, item.circleId));
            }
        }
        MyCircleListResponse response = new MyCircleListResponse();
        response.paging = new Paging();
        Paging asked = request.paging == null ? new Paging() : request.paging;
        response.data = new ArrayList<>(Feeds.page(cards, asked.pageContext, PAGE, response.paging));
        return response;
    }

    private static CircleActionResponse action(CircleActionRequest request, RequestHead head) throws Refused {
        String userId = Community.caller(head);
        Community.circle(request.circleID);
        if (request.opt != 1 && request.opt != 2) {
            throw new Refused(Community.BAD_REQUEST, "no action " + request.opt);
        }
        Store.<String[]>of("community/joins").add(new String[] {request.circleID, userId, request.opt == 1 ? "join" : "leave"});
        CircleActionResponse response = new CircleActionResponse();
        response.circleID = request.circleID;
        response.opt = request.opt;
        return response;
    }

    /** The circle's header, then its posts, newest first. */
    private static CircleHomePageResponse homePage(CircleHomePageRequest request, RequestHead head) throws Refused {
        JsonObject circle = Community.circle(request.circle_id);
        String viewer = Community.callerOrNone(head);
        CircleHomePageResponse response = new CircleHomePageResponse();
        CircleHomeInfoItem info = new CircleHomeInfoItem();
        info.circleId = request.circle_id;
        info.name = Data.string(circle, "name");
        info.subtitle = Data.string(circle, "subtitle");
        info.iconUrl = Data.string(circle, "icon");
        info.circleBgImg = info.iconUrl;
        info.circleState = Community.members(circle).contains(viewer) ? 1 : 0;
        // who may post here (the toolbar's post button): a muted user (the data's "muted") is told so
        JsonArray muted = circle.getAsJsonArray("muted");
        info.isForbidden = muted != null && muted.contains(new JsonPrimitive(viewer)) ? -2 : 1;
        response.circleInfo = info;
        List<TemplateItem> cards = new ArrayList<>();
        for (JsonObject post : Community.posts()) {
            if (Data.string(post, "circleId").equals(request.circle_id)) {
                cards.add(Community.card(post, viewer));
            }
        }
        response.paging = new Paging();
        response.data = new ArrayList<>(Feeds.page(cards, request.pageContext, PAGE, response.paging));
        return response;
    }

    private static CircleUserListResponse members(CircleUserListRequest request) throws Refused {
        JsonObject circle = Community.circle(request.circleID);
        List<FollowingRelateInfo> users = new ArrayList<>();
        for (String userId : Community.members(circle)) {
            FollowingRelateInfo info = new FollowingRelateInfo();
            info.userInfo = Community.userItem(userId);
            users.add(info);
        }
        CircleUserListResponse response = new CircleUserListResponse();
        response.paging = new Paging();
        Paging asked = request.paging == null ? new Paging() : request.paging;
        response.data = new ArrayList<>(Feeds.page(users, asked.pageContext, PAGE, response.paging));
        return response;
    }
}
