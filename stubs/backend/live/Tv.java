package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.WirelessCastItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Refused;

/**
 * TV channels of the backend stand-in (jobs 5 to 8): data/live/tv.json holds the TV stations
 * ("streams"), each on a channel of the TV tab (data/channels.json, scene "1"), with its daily
 * programmes.
 */
final class Tv {

    private Tv() {
    }

    static void register() {
        // The TV channel's page: its stations as one live list (item type 33).
        Backend.register("FeedList", (request, head) -> {
            String channel = ((FeedListRequest) request).channelId;
            ArrayList<ONATVLiveStreamInfo> stations = new ArrayList<>();
            for (JsonObject stream : streams()) {
                if (Data.string(stream, "channel").equals(channel)) {
                    stations.add(station(stream));
                }
            }
            if (stations.isEmpty()) {
                throw new Refused(404, "no TV channel " + channel);
            }
            ONATVLiveListItem list = new ONATVLiveListItem();
            list.tvLiveList = stations;
            FeedListResponse response = new FeedListResponse();
            response.data = new ArrayList<>();
            TemplateItem item = Live.item(33, channel, list);
            // The station the page selects when the user has picked none: the channel's first.
            item.dataKeyMap = new HashMap<>();
            item.dataKeyMap.put("server_pid", stations.get(0).pid);
            response.data.add(item);
            response.paging = new Paging();
            response.paging.refreshContext = "";
            response.paging.pageContext = "";
            response.businessContextMap = new HashMap<>();
            response.businessContextMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            response.errMsg = "";
            return response;
        });
    }

    static List<JsonObject> streams() {
        List<JsonObject> streams = new ArrayList<>();
        for (JsonElement element : Data.object("live/tv").getAsJsonArray("streams")) {
            streams.add(element.getAsJsonObject());
        }
        return streams;
    }

    /** The station of that pid, null when the data has none. */
    static JsonObject stream(String pid) {
        for (JsonObject stream : streams()) {
            if (Data.string(stream, "pid").equals(pid)) {
                return stream;
            }
        }
        return null;
    }

    static ONATVLiveStreamInfo station(JsonObject stream) {
        ONATVLiveStreamInfo station = new ONATVLiveStreamInfo();
        station.pid = Data.string(stream, "pid");
        station.titleInfo = Live.text(Data.string(stream, "title"));
        station.channelName = Data.string(stream, "title");
        station.cmsChannelId = Data.string(stream, "channel");
        station.poster = new DecorPoster();
        station.poster.poster = new PosterInfo();
        station.poster.poster.imageUrl = Data.string(stream, "poster");
        station.poster.poster.firstLine = Live.text(Data.string(stream, "title"));
        station.poster.poster.action = Live.action("HomeActivity?switch_tab=tv&channel=" + station.cmsChannelId + "&pid=" + station.pid);
        station.followActorItem = new FollowActorItem();
        station.followActorItem.actorItem = new ActorItem();
        station.followActorItem.actorItem.headUrl = Data.string(stream, "poster");
        station.followActorItem.actorItem.nickName = Live.text(Data.string(stream, "title"));
        station.castItem = new WirelessCastItem();
        station.castItem.canCast = !stream.has("canCast") || stream.get("canCast").getAsBoolean();
        station.streamInfo = new LiveStreamInfo();
        station.streamInfo.streamId = Data.string(stream, "streamId");
        return station;
    }
}
