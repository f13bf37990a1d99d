package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.BatchUnsubscribeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BatchUnsubscribeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteIDListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Handler;
import backend.Refused;
import backend.Store;

/**
 * Job 46, favourites and bookings: each user's favourite videos and booked programmes of
 * account/favorites.json, then the run's FavoriteAction (videos) and BatchUnsubscribe (bookings)
 * (Store "account/favorites": {user, kind, id, on}). The favourites page's tabs and lists come
 * through the operation-page commands with the favourites' types; those commands' other requests
 * go on to the handler registered before (the feed part's).
 */
final class Favorites {

    static final String NAV = "cctv_tv_tab_favorite_ui_nav";
    static final String LIST = "cctv_tv_tab_favorite_ui_list";
    private static final String VIDEOS = "videos";
    private static final String BOOKINGS = "bookings";
    private static final int PAGE = 20;

    private Favorites() {
    }

    static void register() {
        Backend.register("FavoriteAction", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            FavoriteActionRequest action = (FavoriteActionRequest) request;
            if (action.recordIds == null || action.recordIds.isEmpty()) {
                throw new Refused(400, "no record");
            }
            for (String id : action.recordIds) {
                set(caller, VIDEOS, id, action.state == 0);
            }
            FavoriteActionResponse response = new FavoriteActionResponse();
            response.errMsg = "";
            response.state = action.state;
            return response;
        });
        Backend.register("FavoriteIDList", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            FavoriteIDListResponse response = new FavoriteIDListResponse();
            response.errMsg = "";
            response.items = new ArrayList<>();
            for (String vid : ids(caller, VIDEOS)) {
                response.items.add(favoriteItem(vid));
            }
            return response;
        });
        Backend.register("BatchUnsubscribe", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            BatchUnsubscribeRequest unsubscribe = (BatchUnsubscribeRequest) request;
            BatchUnsubscribeResponse response = new BatchUnsubscribeResponse();
            response.errMsg = "";
            response.failedPids = new ArrayList<>();
            List<String> booked = ids(caller, BOOKINGS);
            if (unsubscribe.pids != null) {
                for (String pid : unsubscribe.pids) {
                    if (booked.contains(pid)) {
                        set(caller, BOOKINGS, pid, false);
                    } else {
                        response.failedPids.add(pid);
                    }
                }
            }
            return response;
        });
        Handler nav = Backend.handler("OperatePageNav");
        Backend.register("OperatePageNav", (request, head) -> {
            if (!NAV.equals(((OperatePageNavRequest) request).type)) {
                return handOn(nav, request, head);
            }
            OperatePageNavResponse response = new OperatePageNavResponse();
            response.tabList = Data.structs(Data.object("account/favorites").getAsJsonArray("tabs"), NavTabInfo.class);
            response.title = "";
            response.toast = "";
            return response;
        });
        // The list of a tab: 1000 favourite videos, 4000 booked programmes, 2000 TV channels (none kept).
        Handler list = Backend.handler("OperationPageList");
        Backend.register("OperationPageList", (request, head) -> {
            OperationPageListRequest page = (OperationPageListRequest) request;
            if (!LIST.equals(page.type)) {
                return handOn(list, request, head);
            }
            JsonObject caller = Accounts.caller(head);
            List<JsonElement> items = new ArrayList<>();
            if ("1000".equals(page.dataKey)) {
                for (String vid : ids(caller, VIDEOS)) {
                    JsonObject video = video(vid);
                    if (video != null) {
                        items.add(Follow.feedItem(50, favorite(vid, Data.string(video, "title"), "",
                                Data.string(video, "poster"), "zalnetia://pelvania.com/VideoDetailActivity?vid=" + vid), vid));
                    }
                }
            } else if ("4000".equals(page.dataKey)) {
                for (String pid : ids(caller, BOOKINGS)) {
                    JsonObject booking = booking(pid);
                    if (booking != null) {
                        items.add(Follow.feedItem(50, favorite(pid, Data.string(booking, "title"), Data.string(booking, "time"),
                                Data.string(booking, "poster"), ""), pid));
                    }
                }
            } else if (!"2000".equals(page.dataKey)) {
                throw new Refused(404, "no favourites tab " + page.dataKey);
            }
            OperationPageListResponse response = new OperationPageListResponse();
            response.title = "";
            response.paging = new Paging();
            String pageContext = page.paging == null ? "" : page.paging.pageContext;
            response.data = Feeds.items(Feeds.page(items, pageContext, PAGE, response.paging));
            return response;
        });
    }

    private static JceStruct handOn(Handler other, JceStruct request, RequestHead head) throws Refused {
        if (other == null) {
            throw new Refused(404, "no handler");
        }
        return other.handle(request, head);
    }

    /** The ids of that kind the user keeps now, the latest added first. */
    static List<String> ids(JsonObject user, String kind) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        JsonElement own = Data.object("account/favorites").getAsJsonObject("users").get(Data.string(user, "userId"));
        if (own != null && own.getAsJsonObject().has(kind)) {
            List<String> listed = new ArrayList<>();
            own.getAsJsonObject().getAsJsonArray(kind).forEach(id -> listed.add(id.getAsString()));
            Collections.reverse(listed);
            ids.addAll(listed);
        }
        synchronized (Store.of("account/favorites")) {
            for (Object change : Store.of("account/favorites")) {
                JsonObject record = (JsonObject) change;
                if (Data.string(record, "user").equals(Data.string(user, "userId")) && Data.string(record, "kind").equals(kind)) {
                    ids.remove(Data.string(record, "id"));
                    if (record.get("on").getAsBoolean()) {
                        ids.add(Data.string(record, "id"));
                    }
                }
            }
        }
        List<String> latestFirst = new ArrayList<>(ids);
        Collections.reverse(latestFirst);
        return latestFirst;
    }

    private static void set(JsonObject user, String kind, String id, boolean on) {
        JsonObject record = new JsonObject();
        record.addProperty("user", Data.string(user, "userId"));
        record.addProperty("kind", kind);
        record.addProperty("id", id);
        record.addProperty("on", on);
        Store.of("account/favorites").add(record);
    }

    static JsonObject video(String vid) {
        for (JsonElement video : Data.array("videos")) {
            if (Data.string(video.getAsJsonObject(), "vid").equals(vid)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject booking(String pid) {
        for (JsonElement booking : Data.object("account/favorites").getAsJsonArray("bookings")) {
            if (Data.string(booking.getAsJsonObject(), "pid").equals(pid)) {
                return booking.getAsJsonObject();
            }
        }
        return null;
    }

    private static FavoriteItem favoriteItem(String id) {
        FavoriteItem item = new FavoriteItem();
        item.recordId = id;
        item.from = "";
        item.isShow = true;
        return item;
    }

    private static ONAFavoriteItem favorite(String id, String title, String detail, String picture, String url) {
        ONAFavoriteItem favorite = new ONAFavoriteItem();
        favorite.item = favoriteItem(id);
        favorite.poster = new PosterInfo();
        favorite.poster.imageUrl = picture;
        favorite.poster.firstLine = Follow.text(title);
        favorite.poster.secondLine = Follow.text(detail);
        favorite.poster.action = Follow.action(url);
        return favorite;
    }
}
