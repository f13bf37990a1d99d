package backend.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ActivityHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ActivityHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.SecondaryFeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SecondaryFeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * The pages a card opens (job 21: sub and float sub feeds, operation pages with their tabs, secondary feeds; job 29:
 * campaign home pages), each from its data file under feed/ by the key the request names, paged by pageContext.
 */
final class PageHandlers {

    private PageHandlers() {
    }

    static void register() {
        // modules.json: a module's title, page-wide keys (show_type), share item and items, by module id.
        Backend.register("ModulePage", (request, head) -> {
            ModulePageRequest page = (ModulePageRequest) request;
            JsonObject file = Data.object("feed/modules");
            JsonObject module = entry(file, "modules", page.modId);
            ModulePageResponse response = new ModulePageResponse();
            response.paging = new Paging();
            response.data = Feeds.items(FeedHandlers.page(file, file.getAsJsonObject("modules"), page.modId,
                    page.pageContext, response.paging));
            response.title = Data.string(module, "title");
            response.itemDataKeyMap = FeedHandlers.keyMap(module);
            response.shareItem = share(module);
            response.businessContextMap = new HashMap<>();
            return response;
        });
        // operations.json: an operation page's title and tabs, by its data key; each tab's items by the tab's data key.
        Backend.register("OperatePageNav", (request, head) -> {
            String key = ((OperatePageNavRequest) request).dataKey;
            JsonObject page = entry(Data.object("feed/operations"), "pages", key);
            OperatePageNavResponse response = new OperatePageNavResponse();
            response.title = Data.string(page, "title");
            response.tabList = Data.structs(page.getAsJsonArray("tabs"), NavTabInfo.class);
            response.toast = "";
            return response;
        });
        Backend.register("OperationPageList", (request, head) -> {
            OperationPageListRequest list = (OperationPageListRequest) request;
            JsonObject file = Data.object("feed/operations");
            JsonObject tabs = new JsonObject();
            for (Map.Entry<String, JsonElement> page : file.getAsJsonObject("pages").entrySet()) {
                for (JsonElement tab : page.getValue().getAsJsonObject().getAsJsonArray("tabs")) {
                    tabs.add(Data.string(tab.getAsJsonObject(), "tabDataKey"), tab);
                }
            }
            OperationPageListResponse response = new OperationPageListResponse();
            response.paging = new Paging();
            response.data = Feeds.items(FeedHandlers.page(file, tabs, list.dataKey,
                    list.paging == null ? "" : list.paging.pageContext, response.paging));
            return response;
        });
        // secondary.json: a secondary feed's items, by the feed type its link names.
        Backend.register("SecondaryFeedList", (request, head) -> {
            SecondaryFeedListRequest feed = (SecondaryFeedListRequest) request;
            JsonObject file = Data.object("feed/secondary");
            SecondaryFeedListResponse response = new SecondaryFeedListResponse();
            response.paging = new Paging();
            response.data = Feeds.items(FeedHandlers.page(file, file.getAsJsonObject("feeds"), feed.type,
                    feed.pageContext, response.paging));
            response.businessContextMap = new HashMap<>();
            response.errMsg = "";
            return response;
        });
        // activities.json: a campaign's title, background, shot button, share item and items, by activity id.
        Backend.register("ActivityHomePage", (request, head) -> {
            ActivityHomePageRequest page = (ActivityHomePageRequest) request;
            JsonObject file = Data.object("feed/activities");
            JsonObject activity = entry(file, "activities", page.activityId);
            ActivityHomePageResponse response = new ActivityHomePageResponse();
            response.paging = new Paging();
            response.data = Feeds.items(FeedHandlers.page(file, file.getAsJsonObject("activities"), page.activityId,
                    page.pageContext, response.paging));
            response.title = Data.struct(activity.get("title"), TextInfo.class);
            response.bgImg = Data.string(activity, "bgImg");
            response.showShotButton = activity.has("showShotButton") && activity.get("showShotButton").getAsBoolean();
            response.shareItem = share(activity);
            response.businessContextMap = new HashMap<>();
            response.errMsg = "";
            return response;
        });
    }

    /** The member key of the file's group object; Refused when there is none. */
    private static JsonObject entry(JsonObject file, String group, String key) throws Refused {
        JsonElement entry = key == null ? null : file.getAsJsonObject(group).get(key);
        if (entry == null || !entry.isJsonObject()) {
            throw new Refused(404, "no " + group + " entry " + key);
        }
        return entry.getAsJsonObject();
    }

    private static ShareItem share(JsonObject entry) {
        return entry.has("shareItem") ? Data.struct(entry.get("shareItem"), ShareItem.class) : new ShareItem();
    }
}
