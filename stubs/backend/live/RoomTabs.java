package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.APPGameDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.APPGameDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CPVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CPVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.EventCategory;
import com.tencent.videolite.android.datamodel.cctvjce.EventItem;
import com.tencent.videolite.android.datamodel.cctvjce.FifaVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FifaVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameCommentaryRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameCommentaryResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetAIEventsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetAIEventsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetEventCategoriesRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetEventCategoriesResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetLiveGiftConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetLiveGiftConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.IsScreenHasLiveListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.IsScreenHasLiveListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveExtRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveExtResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGameDetailInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMultiCameraInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMultiCameraInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePaymentInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LivePaymentInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveRoomGameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveRoomGameListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVGuidePosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SendLiveGiftRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SendLiveGiftResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareGlobalSwitchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VoteInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VoteOption;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;

/**
 * What a live room's tabs and panels ask for (job 10): its videos (description tab), highlights,
 * camera positions, other rooms on air, vote, AI events, game score, gifts and paid-live state, from the room
 * in data/live/rooms.json. Gifts cost the data's price; the user's balance is the run's
 * (Store "live/balance", 0 at first: the payment stand-in sells nothing), so a gift is refused.
 */
final class RoomTabs {

    private RoomTabs() {
    }

    static void register() {
        Backend.register("CPVideoList", (request, head) -> {
            CPVideoListRequest list = (CPVideoListRequest) request;
            JsonObject room = Rooms.room(Live.query(list.dataKey).get("pid"));
            List<TemplateItem> items = new ArrayList<>();
            for (JsonObject video : videos(room, "videos")) {
                ONATVGuidePosterItem item = new ONATVGuidePosterItem();
                item.poster = poster(video);
                items.add(Live.item(168, Data.string(video, "vid"), item));
            }
            CPVideoListResponse response = new CPVideoListResponse();
            response.paging = new Paging();
            response.data = new ArrayList<>(Feeds.page(items, list.paging == null ? "" : list.paging.pageContext, 10, response.paging));
            response.errMsg = "";
            return response;
        });
        Backend.register("FifaVideoList", (request, head) -> {
            JsonObject room = Rooms.room(((FifaVideoListRequest) request).pID);
            FifaVideoListResponse response = new FifaVideoListResponse();
            response.tabList = new ArrayList<>();
            response.tabList.add(new NavTabInfo("全部", true, "all", new Impression(), false));
            response.videoList = new ArrayList<>();
            for (JsonObject video : videos(room, "highlights")) {
                VideoData data = new VideoData();
                data.vid = Data.string(video, "vid");
                data.title = Data.string(video, "title");
                data.poster = poster(video);
                data.action = data.poster.poster.action;
                response.videoList.add(data);
            }
            response.paging = new Paging();
            response.errMsg = "";
            return response;
        });
        Backend.register("LiveMultiCameraInfo", (request, head) -> {
            JsonObject room = Rooms.room(Live.query(((LiveMultiCameraInfoRequest) request).dataKey).get("pid"));
            LiveMultiCameraInfoResponse response = new LiveMultiCameraInfoResponse();
            response.cameraInfos = new ArrayList<>();
            for (JsonElement json : room.getAsJsonArray("cameras")) {
                LiveCameraInfo camera = new LiveCameraInfo();
                camera.chid = Data.string(json.getAsJsonObject(), "chid");
                camera.title = Data.string(json.getAsJsonObject(), "name");
                camera.picUrl = Data.string(room, "poster");
                camera.streamInfo = new LiveStreamInfo();
                camera.streamInfo.streamId = camera.chid;
                response.cameraInfos.add(camera);
            }
            response.refreshInterval = 60;
            return response;
        });
        Backend.register("IsScreenHasLiveList", (request, head) -> {
            IsScreenHasLiveListResponse response = new IsScreenHasLiveListResponse();
            response.hasData = !others(((IsScreenHasLiveListRequest) request).pid).isEmpty();
            response.errmsg = "";
            return response;
        });
        Backend.register("ScreenLiveList", (request, head) -> {
            ScreenLiveListResponse response = new ScreenLiveListResponse();
            response.modData = new ArrayList<>();
            for (JsonObject room : others(((ScreenLiveListRequest) request).pid)) {
                ScreenLiveListItem item = new ScreenLiveListItem();
                item.pid = Data.string(room, "pid");
                item.title = Data.string(room, "title");
                item.posterUrl = Data.string(room, "poster");
                item.chid = Data.string(room, "streamId");
                item.streamInfo = new LiveStreamInfo();
                item.streamInfo.streamId = item.chid;
                item.watchNum = Data.string(room, "watchNum");
                item.liveAction = Live.action("VideoLiveActivity?pid=" + item.pid);
                response.modData.add(item);
            }
            response.moreLiveText = "";
            response.errmsg = "";
            return response;
        });
        // The room's vote.
        Backend.register("LiveExt", (request, head) -> {
            JsonObject room = Rooms.room(((LiveExtRequest) request).pid);
            LiveExtResponse response = new LiveExtResponse();
            JsonElement vote = room.get("vote");
            if (vote != null) {
                response.voteInfo = new VoteInfo();
                response.voteInfo.id = Data.string(room, "pid");
                response.voteInfo.title = Data.string(vote.getAsJsonObject(), "title");
                response.voteInfo.isShow = true;
                response.voteInfo.voteOption = new ArrayList<>();
                int n = 0;
                for (JsonElement option : vote.getAsJsonObject().getAsJsonArray("options")) {
                    response.voteInfo.voteOption.add(new VoteOption(String.valueOf(++n), option.getAsString(), 0, ""));
                }
            }
            return response;
        });
        Backend.register("GetEventCategories", (request, head) -> {
            JsonObject room = Rooms.room(((GetEventCategoriesRequest) request).pid);
            GetEventCategoriesResponse response = new GetEventCategoriesResponse();
            response.eventCategories = new ArrayList<>();
            for (JsonElement event : events(room)) {
                String name = Data.string(event.getAsJsonObject(), "category");
                if (response.eventCategories.stream().noneMatch(category -> category.eventName.equals(name))) {
                    response.eventCategories.add(new EventCategory(response.eventCategories.size() + 1, name, ""));
                }
            }
            response.errMsg = "";
            return response;
        });
        Backend.register("GetAIEvents", (request, head) -> {
            GetAIEventsRequest ask = (GetAIEventsRequest) request;
            JsonObject room = Rooms.room(ask.pid);
            GetAIEventsResponse response = new GetAIEventsResponse();
            response.eventItems = new ArrayList<>();
            int n = 0;
            for (JsonElement json : events(room)) {
                EventItem event = new EventItem();
                event.eventID = Data.string(room, "pid") + "_" + ++n;
                event.streamID = Data.string(room, "streamId");
                event.eventCategory = new EventCategory(0, Data.string(json.getAsJsonObject(), "category"), "");
                event.textInfo = Data.string(json.getAsJsonObject(), "text");
                event.eventTxt = event.textInfo;
                response.eventItems.add(event);
            }
            response.lastEventID = response.eventItems.isEmpty() ? "" : response.eventItems.get(response.eventItems.size() - 1).eventID;
            response.interval = 30;
            response.errMsg = "";
            return response;
        });
        Backend.register("LiveRoomGameList", (request, head) -> {
            Rooms.room(((LiveRoomGameListRequest) request).pid);
            LiveRoomGameListResponse response = new LiveRoomGameListResponse();
            response.gameList = new ArrayList<>();
            response.locateGameID = "";
            response.interval = 60;
            response.errMsg = "";
            return response;
        });
        Backend.register("GameCommentary", (request, head) -> {
            Rooms.room(((GameCommentaryRequest) request).pid);
            GameCommentaryResponse response = new GameCommentaryResponse();
            response.events = new ArrayList<>();
            response.interval = 60;
            response.errmsg = "";
            return response;
        });
        Backend.register("GetLiveGiftConfig", (request, head) -> {
            Rooms.room(((GetLiveGiftConfigRequest) request).pid);
            GetLiveGiftConfigResponse response = new GetLiveGiftConfigResponse();
            response.giftList = new ArrayList<>();
            for (JsonElement json : Data.object("live/rooms").getAsJsonArray("gifts")) {
                LiveGiftItem gift = new LiveGiftItem();
                gift.id = Data.string(json.getAsJsonObject(), "id");
                gift.giftName = Data.string(json.getAsJsonObject(), "name");
                gift.price = json.getAsJsonObject().get("price").getAsInt();
                gift.originPrice = gift.price;
                gift.imageUrl = "http://api.video.example/img/poster.png";
                response.giftList.add(gift);
            }
            response.balance = balance(Live.user(head));
            response.errMsg = "";
            return response;
        });
        Backend.register("SendLiveGift", (request, head) -> {
            SendLiveGiftRequest send = (SendLiveGiftRequest) request;
            Rooms.room(send.pid);
            int price = -1;
            for (JsonElement json : Data.object("live/rooms").getAsJsonArray("gifts")) {
                if (Data.string(json.getAsJsonObject(), "id").equals(send.giftId)) {
                    price = json.getAsJsonObject().get("price").getAsInt() * Math.max(1, send.num);
                }
            }
            if (price < 0) {
                throw new Refused(404, "no gift " + send.giftId);
            }
            if (price > balance(Live.user(head))) {
                throw new Refused(402, "balance too low");
            }
            Store.of("live/balance").add(Live.user(head) + " " + -price);
            SendLiveGiftResponse response = new SendLiveGiftResponse();
            response.balance = balance(Live.user(head));
            response.serialNumber = String.valueOf(Store.of("live/balance").size());
            response.errMsg = "";
            return response;
        });
        // Paid live: nothing is paid here (the payment stand-in answers unpaid).
        Backend.register("LivePaymentInfo", (request, head) -> {
            Rooms.room(((LivePaymentInfoRequest) request).pid);
            LivePaymentInfoResponse response = new LivePaymentInfoResponse();
            response.errMsg = "";
            response.data = "{\"paid\":false}";
            return response;
        });
        // The score board of a room's game (its "game": each side's name, logo and score).
        Backend.register("APPGameDetail", (request, head) -> {
            JsonObject room = Rooms.room(((APPGameDetailRequest) request).id);
            APPGameDetailResponse response = new APPGameDetailResponse();
            response.liveGameDetailInfoItemList = new ArrayList<>();
            for (JsonElement json : room.has("game") ? room.getAsJsonArray("game") : new com.google.gson.JsonArray()) {
                JsonObject side = json.getAsJsonObject();
                response.liveGameDetailInfoItemList.add(new LiveGameDetailInfoItem(Data.string(side, "logo"),
                        Live.text(Data.string(side, "name")), Live.text(Data.string(side, "score")), Live.text("")));
            }
            response.playingStatus = room.get("status").getAsInt() == 2 ? "进行中" : "未开始";
            response.pollInterval = 60;
            response.errMsg = "";
            return response;
        });
        Backend.register("ShareGlobalSwitch", (request, head) -> {
            ShareGlobalSwitchResponse response = new ShareGlobalSwitchResponse();
            response.state = true;
            response.errMsg = "";
            return response;
        });
    }

    /** The catalogue's videos (data/videos.json) that the room's list of that name holds. */
    private static List<JsonObject> videos(JsonObject room, String list) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement vid : room.getAsJsonArray(list)) {
            for (JsonElement video : Data.array("videos")) {
                if (Data.string(video.getAsJsonObject(), "vid").equals(vid.getAsString())) {
                    videos.add(video.getAsJsonObject());
                }
            }
        }
        return videos;
    }

    private static DecorPoster poster(JsonObject video) {
        DecorPoster poster = new DecorPoster();
        poster.poster = new PosterInfo();
        poster.poster.imageUrl = Data.string(video, "poster");
        poster.poster.firstLine = Live.text(Data.string(video, "title"));
        poster.poster.action = Live.action("VideoDetailActivity?vid=" + Data.string(video, "vid"));
        return poster;
    }

    /** The other rooms on air. */
    private static List<JsonObject> others(String pid) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject room : Rooms.rooms()) {
            if (!Data.string(room, "pid").equals(pid) && room.get("status").getAsInt() == 2) {
                others.add(room);
            }
        }
        return others;
    }

    private static Iterable<JsonElement> events(JsonObject room) {
        return room.has("events") ? room.getAsJsonArray("events") : new com.google.gson.JsonArray();
    }

    private static int balance(String user) {
        int balance = 0;
        synchronized (Store.of("live/balance")) {
            for (Object entry : Store.of("live/balance")) {
                String[] parts = String.valueOf(entry).split(" ");
                if (parts[0].equals(user)) {
                    balance += Integer.parseInt(parts[1]);
                }
            }
        }
        return balance;
    }
}
