package backend.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;

/**
 * The backend stand-in's commands of the start-up config, splash picture, channels and feeds (jobs 1-4, 21, 29):
 * the channel lists and the home feeds here, the start-up and home-page requests in StartupHandlers, the pages a
 * card opens (sub, operation, secondary and campaign feeds) in PageHandlers.
 */
public final class FeedHandlers {

    private FeedHandlers() {
    }

    public static void register() {
        // channels.json: the channel list of each scene (0 home, 1 TV, 2 live, 3 circles), as ChannelItems.
        Backend.register("ChannelList", (request, head) -> {
            String scene = ((ChannelListRequest) request).scene;
            JsonArray channels = Data.object("channels").getAsJsonArray(scene == null ? "" : scene);
            if (channels == null) {
                throw new Refused(404, "no channels of scene " + scene);
            }
            ChannelListResponse response = new ChannelListResponse();
            response.channelList = Data.structs(channels, ChannelItem.class);
            response.editable = true;
            response.errMsg = "";
            return response;
        });
        // feed/feeds.json: each channel's feed items, paged by pageContext.
        Backend.register("FeedList", (request, head) -> {
            FeedListRequest feed = (FeedListRequest) request;
            JsonObject data = Data.object("feed/feeds");
            FeedListResponse response = new FeedListResponse();
            JsonObject channels = data.getAsJsonObject("channels");
            response.paging = new Paging();
            response.data = Feeds.items(interesting(page(data, channels, feed.channelId, feed.pageContext, response.paging)));
            response.itemDataKeyMap = keyMap(channels.getAsJsonObject(feed.channelId));
            response.businessContextMap = new HashMap<>();
            response.errMsg = "";
            return response;
        });
        StartupHandlers.register();
        PageHandlers.register();
    }

    /** The items less those the user marked "not interested" (their report params start a kept report). */
    static List<JsonElement> interesting(List<JsonElement> items) {
        List<String> reports = Store.of(StartupHandlers.UNINTERESTED);
        items.removeIf(item -> {
            JsonObject impression = item.getAsJsonObject().getAsJsonObject("item").getAsJsonObject("impression");
            String params = impression == null ? "" : Data.string(impression, "reportParams");
            synchronized (reports) {
                return !params.isEmpty() && reports.stream().anyMatch(report -> report.startsWith(params));
            }
        });
        return items;
    }

    /** The entry's "itemDataKeyMap" (the page-wide keys its readers look up: is_gray, show_type...), else empty. */
    static HashMap<String, String> keyMap(JsonObject entry) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject keys = entry == null ? null : entry.getAsJsonObject("itemDataKeyMap");
        if (keys != null) {
            keys.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        }
        return map;
    }

    /**
     * The page that pageContext names of the items array of that key (a member of items, or its "items" member
     * when it is an object), file.pageSize items a page; Refused when the key has no items.
     */
    static List<JsonElement> page(JsonObject file, JsonObject items, String key, String pageContext, Paging paging)
            throws Refused {
        JsonElement entry = key == null || items == null ? null : items.get(key);
        if (entry != null && entry.isJsonObject()) {
            entry = entry.getAsJsonObject().get("items");
        }
        if (entry == null || !entry.isJsonArray()) {
            throw new Refused(404, "no items of " + key);
        }
        return Feeds.page(Feeds.list(entry.getAsJsonArray()), pageContext, file.get("pageSize").getAsInt(), paging);
    }
}
