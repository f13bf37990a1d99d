package backend.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.datamodel.cctvjce.AppStartupConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AppStartupConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DevReportRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DevReportResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DynamicInsertFeedRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DynamicInsertFeedResponse;
import com.tencent.videolite.android.datamodel.cctvjce.EraseHomeRedDotRequest;
import com.tencent.videolite.android.datamodel.cctvjce.EraseHomeRedDotResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetHomeTabWelfareEntryActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetHomeTabWelfareEntryActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.HomeRedDotConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.HomeTabRedDotInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TabRedDotConfig;
import com.tencent.videolite.android.datamodel.cctvjce.UninterestedReportRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UninterestedReportResponse;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;

/**
 * The start-up requests (start-up config, splash picture config: jobs 1, 2) and the small requests the home page
 * sends (job 3): the circle tab's bubble, the channels' and tabs' red dots and their erasing, the welfare entry,
 * the feed's inserted items, the device and "not interested" reports. Data: feed/startup.json, feed/splash.json,
 * feed/home.json; the erased red dots and the reports are kept in the run's Store.
 */
final class StartupHandlers {

    /** Store kinds: the channel ids whose red dot was erased; the "not interested" report params; the devices' push tokens. */
    static final String ERASED_RED_DOTS = "feed.erasedRedDots";
    static final String UNINTERESTED = "feed.uninterested";
    static final String DEVICES = "feed.devices";

    private StartupHandlers() {
    }

    static void register() {
        // startup.json: the start-up config of each data key (the bottom tabs, the user-centre entries, the impressions).
        Backend.register("AppStartupConfig", (request, head) -> {
            String key = ((AppStartupConfigRequest) request).datakey;
            JsonElement config = Data.object("feed/startup").getAsJsonObject("configs").get(key == null ? "" : key);
            if (config == null) {
                throw new Refused(404, "no start-up config of key " + key);
            }
            return Data.struct(config, AppStartupConfigResponse.class);
        });
        // splash.json: the start-up pictures (the client picks the first one whose time window holds).
        Backend.register("GetAppStartUpPictureConfig", (request, head) -> {
            GetAppStartUpPictureConfigResponse response = new GetAppStartUpPictureConfigResponse();
            response.configs = Data.structs(Data.object("feed/splash").getAsJsonArray("configs"),
                    GetAppStartUpPictureConfigItem.class);
            response.msg = "";
            return response;
        });
        Backend.register("AppBottomTabBubble", (request, head) -> {
            String key = ((AppBottomTabBubbleRequest) request).datakey;
            JsonElement bubble = home().getAsJsonObject("bubbles").get(key == null ? "" : key);
            if (bubble == null) {
                throw new Refused(404, "no bubble of key " + key);
            }
            return Data.struct(bubble, AppBottomTabBubbleResponse.class);
        });
        // The channels' red dots, keyed by channel id; a dot the app erased stays off.
        Backend.register("HomeRedDotConfig", (request, head) -> {
            JsonObject home = home();
            HomeRedDotConfigResponse response = new HomeRedDotConfigResponse();
            response.intervalMinutes = home.get("redDotIntervalMinutes").getAsInt();
            response.redDots = new HashMap<>();
            for (Map.Entry<String, JsonElement> dot : home.getAsJsonObject("channelRedDots").entrySet()) {
                HomeTabRedDotInfo info = Data.struct(dot.getValue(), HomeTabRedDotInfo.class);
                info.hasDot = info.hasDot && !Store.of(ERASED_RED_DOTS).contains(dot.getKey());
                response.redDots.put(Integer.valueOf(dot.getKey()), info);
            }
            response.errmsg = "";
            return response;
        });
        Backend.register("EraseHomeRedDot", (request, head) -> {
            String channelId = ((EraseHomeRedDotRequest) request).channelId;
            if (channelId == null || !home().getAsJsonObject("channelRedDots").has(channelId)) {
                throw new Refused(404, "no red dot of channel " + channelId);
            }
            Store.of(ERASED_RED_DOTS).add(channelId);
            EraseHomeRedDotResponse response = new EraseHomeRedDotResponse();
            response.errmsg = "";
            return response;
        });
        // The bottom tabs' red dots.
        Backend.register("RedDotConfig", (request, head) -> {
            RedDotConfigResponse response = new RedDotConfigResponse();
            response.configs = Data.structs(home().getAsJsonArray("tabRedDots"), TabRedDotConfig.class);
            return response;
        });
        // The action of the welfare task that the app read from the clipboard.
        Backend.register("GetHomeTabWelfareEntryAction", (request, head) -> {
            long taskId = ((GetHomeTabWelfareEntryActionRequest) request).taskId;
            JsonElement url = home().getAsJsonObject("welfare").get(String.valueOf(taskId));
            if (url == null) {
                throw new Refused(404, "no welfare task " + taskId);
            }
            GetHomeTabWelfareEntryActionResponse response = new GetHomeTabWelfareEntryActionResponse();
            response.actionUrl = url.getAsString();
            response.errMsg = "";
            return response;
        });
        // The items inserted into a feed after a video was watched, by the data key the app sends.
        Backend.register("DynamicInsertFeed", (request, head) -> {
            String key = ((DynamicInsertFeedRequest) request).dataKey;
            JsonElement items = key == null ? null : home().getAsJsonObject("inserts").get(key);
            if (items == null) {
                throw new Refused(404, "no items to insert for " + key);
            }
            DynamicInsertFeedResponse response = new DynamicInsertFeedResponse();
            response.data = Feeds.items(items.getAsJsonArray());
            response.errMsg = "";
            return response;
        });
        Backend.register("UninterestedReport", (request, head) -> {
            Store.of(UNINTERESTED).add(((UninterestedReportRequest) request).reportParams);
            UninterestedReportResponse response = new UninterestedReportResponse();
            response.errMsg = "";
            return response;
        });
        Backend.register("DevReport", (request, head) -> {
            String token = ((DevReportRequest) request).xgToken;
            if (token == null || token.isEmpty()) {
                throw new Refused(400, "no push token");
            }
            Store.of(DEVICES).add(token);
            DevReportResponse response = new DevReportResponse();
            response.errMsg = "";
            return response;
        });
    }

    private static JsonObject home() {
        return Data.object("feed/home");
    }
}
