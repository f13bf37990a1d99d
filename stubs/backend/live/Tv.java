package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetPidPlayInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetPidPlayInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVGuidePosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.WirelessCastItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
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
        Backend.register("Search", (request, head) -> search((SearchRequest) request));
        // The stream of a live id (a TV station's or a live room's pid).
        Backend.register("GetPidPlayInfo", (request, head) -> {
            String pid = ((GetPidPlayInfoRequest) request).id;
            JsonObject stream = stream(pid);
            GetPidPlayInfoResponse response = new GetPidPlayInfoResponse();
            response.streamId = Data.string(stream != null ? stream : Rooms.room(pid), "streamId");
            response.errMsg = "";
            return response;
        });
        // The TV guide's albums and columns (job 8): data/live/guides.json by data key, each a
        // title and the catalogue's videos (data/videos.json) shown as guide posters, 10 a page.
        Backend.register("TitleFeedList", (request, head) -> {
            TitleFeedListRequest list = (TitleFeedListRequest) request;
            JsonElement guide = Data.object("live/guides").get(list.dataKey == null ? "" : list.dataKey);
            if (guide == null) {
                throw new Refused(404, "no TV guide " + list.dataKey);
            }
            List<TemplateItem> items = new ArrayList<>();
            for (JsonElement vid : guide.getAsJsonObject().getAsJsonArray("videos")) {
                for (JsonElement video : Data.array("videos")) {
                    if (Data.string(video.getAsJsonObject(), "vid").equals(vid.getAsString())) {
                        items.add(Live.item(168, vid.getAsString(), guidePoster(video.getAsJsonObject())));
                    }
                }
            }
            TitleFeedListResponse response = new TitleFeedListResponse();
            response.paging = new Paging();
            response.data = new ArrayList<>(Feeds.page(items, list.pageContext, 10, response.paging));
            response.title = new PosterInfo();
            response.title.imageUrl = "";
            response.title.firstLine = Live.text(Data.string(guide.getAsJsonObject(), "title"));
            response.title.secondLine = Live.text(Data.string(guide.getAsJsonObject(), "subtitle"));
            response.errMsg = "";
            return response;
        });
    }

    /**
     * The TV tab of the search results (filterValue "tabid=tv", the tab "电视" of the search's
     * nav tabs): each station whose name holds the keyword, with today's programmes, then each of
     * today's programmes whose title holds it. No match: an empty last page.
     */
    static SearchResponse search(SearchRequest search) throws Refused {
        if (!"tabid=tv".equals(search.filterValue)) {
            throw new Refused(404, "not the TV tab: " + search.filterValue);
        }
        String keyword = search.keyWord == null ? "" : search.keyWord.trim();
        long now = Guide.seconds(null);
        SearchResponse response = new SearchResponse();
        response.data = new ArrayList<>();
        List<Guide.Programme> matches = new ArrayList<>();
        for (JsonObject stream : keyword.isEmpty() ? new ArrayList<JsonObject>() : streams()) {
            String pid = Data.string(stream, "pid");
            String title = Data.string(stream, "title");
            String link = "SearchTVActivity?channel=" + Data.string(stream, "channel") + "&pid=" + pid;
            Guide.Programmes today = Guide.day(pid, Guide.date(now));
            if (title.contains(keyword)) {
                ONASearchTVChannelItem card = new ONASearchTVChannelItem();
                card.poster = new PosterInfo();
                card.poster.imageUrl = Data.string(stream, "poster");
                card.poster.firstLine = Live.text(title);
                card.poster.action = Live.action(link);
                card.programList = new ArrayList<>();
                for (Guide.Programme programme : today) {
                    ONATVProgramItem item = programme.item(now, null);
                    card.programList.add(new SearchTVProgramItem(item.timeInfo, item.titleInfo, item.status, null,
                            Live.action(link + "&timestamp=" + programme.start), new Impression(), null));
                }
                card.allProgram = new ButtonInfo(Live.text("全部节目"), Live.action(link));
                response.data.add(Live.item(103, pid, card));
            }
            for (Guide.Programme programme : today) {
                if (programme.title.contains(keyword)) {
                    matches.add(programme);
                }
            }
        }
        for (Guide.Programme programme : matches) {
            JsonObject stream = stream(programme.pid);
            ONATVProgramItem row = programme.item(now, null);
            ONASearchTVItem item = new ONASearchTVItem();
            item.channelImageUrl = Data.string(stream, "poster");
            item.titleInfo = row.titleInfo;
            item.channelInfo = Live.text(Data.string(stream, "title"));
            item.timeInfo = row.timeInfo;
            item.status = row.status;
            item.action = Live.action("SearchTVActivity?channel=" + Data.string(stream, "channel") + "&pid=" + programme.pid + "&timestamp=" + programme.start);
            item.impression = new Impression();
            response.data.add(Live.item(58, programme.id, item));
        }
        response.paging = new Paging();
        response.paging.refreshContext = "";
        response.paging.pageContext = "";
        response.errMsg = "";
        return response;
    }

    private static ONATVGuidePosterItem guidePoster(JsonObject video) {
        ONATVGuidePosterItem item = new ONATVGuidePosterItem();
        item.poster = new DecorPoster();
        item.poster.poster = new PosterInfo();
        item.poster.poster.imageUrl = Data.string(video, "poster");
        item.poster.poster.firstLine = Live.text(Data.string(video, "title"));
        item.poster.poster.action = Live.action("VideoDetailActivity?vid=" + Data.string(video, "vid") + "&cid=" + Data.string(video, "cid"));
        return item;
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
