package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.ATMListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ATMListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ATMNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ATMNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramCenterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramLeftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramRightInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLiveDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLivePollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLivePollResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;

/**
 * The moment-live page (job 12): data/live/moments.json holds its tabs and their sub tabs (each a
 * filter on the programmes' fields: field to allowed values) and its programmes, each the live
 * room (data/live/rooms.json) it plays.
 */
final class Moments {

    private Moments() {
    }

    static void register() {
        Backend.register("ATMNav", (request, head) -> {
            ATMNavRequest nav = (ATMNavRequest) request;
            JsonObject moments = Data.object("live/moments");
            ATMNavResponse response = new ATMNavResponse();
            response.tabs = new ArrayList<>();
            response.subTabMap = new HashMap<>();
            for (JsonElement json : moments.getAsJsonArray("tabs")) {
                ONAATMTabItem tab = tab(json.getAsJsonObject(), "", nav.defaultTabID, response.tabs.isEmpty());
                response.tabs.add(tab);
                ArrayList<ONAATMTabItem> subTabs = new ArrayList<>();
                for (JsonElement sub : json.getAsJsonObject().getAsJsonArray("subTabs")) {
                    subTabs.add(tab(sub.getAsJsonObject(), tab.id, "", subTabs.isEmpty()));
                }
                response.subTabMap.put(tab.id, subTabs);
            }
            response.title = Data.string(moments, "title");
            response.errMsg = "";
            return response;
        });
        // The programmes that the tab's filter (field: allowed values) lets through, 20 a page.
        Backend.register("ATMList", (request, head) -> {
            ATMListRequest list = (ATMListRequest) request;
            Map<String, ArrayList<String>> filter = list.filter == null || list.filter.gameFieldFilter == null ? new HashMap<>() : list.filter.gameFieldFilter;
            List<ONAATMProgramItem> programs = new ArrayList<>();
            for (JsonObject program : programs()) {
                boolean passes = true;
                for (Map.Entry<String, ArrayList<String>> field : filter.entrySet()) {
                    passes &= field.getValue().isEmpty() || field.getValue().contains(Data.string(program, field.getKey()));
                }
                if (passes) {
                    programs.add(item(program, list.locateProgramID));
                }
            }
            ATMListResponse response = new ATMListResponse();
            response.paging = new Paging();
            response.programList = new ArrayList<>(Feeds.page(programs, list.pageContext, 20, response.paging));
            response.errMsg = "";
            return response;
        });
        Backend.register("ATMProgram", (request, head) -> {
            ATMProgramResponse response = new ATMProgramResponse();
            response.programMap = new HashMap<>();
            for (JsonObject program : programs()) {
                if (((ATMProgramRequest) request).ids.contains(Data.string(program, "pid"))) {
                    response.programMap.put(Data.string(program, "pid"), item(program, ""));
                }
            }
            response.interval = 60;
            response.errMsg = "";
            return response;
        });
        // The live of the programme (by the room's pid): what LiveDetail answers for the room.
        Backend.register("SuperLiveDetail", (request, head) -> {
            SuperLiveDetailRequest ask = (SuperLiveDetailRequest) request;
            LiveDetailResponse room = Rooms.detail(Rooms.room(ask.pid));
            SuperLiveDetailResponse response = new SuperLiveDetailResponse();
            response.type = ask.type;
            response.liveStatus = room.liveStatus;
            response.liveOnInfo = room.liveOnInfo;
            response.liveBeforeInfo = room.liveBeforeInfo;
            response.pollDataKey = room.pollDataKey;
            response.posterUrl = room.posterUrl;
            response.title = room.title;
            response.bookDataKey = room.bookDataKey;
            response.serverTime = room.serverTime;
            response.livePid = ask.pid;
            return response;
        });
        Backend.register("SuperLivePoll", (request, head) -> {
            JsonObject room = Rooms.room(Live.query(((SuperLivePollRequest) request).pollDataKey).get("pid"));
            SuperLivePollResponse response = new SuperLivePollResponse();
            response.liveStatus = room.get("status").getAsInt();
            response.serverTime = System.currentTimeMillis() / 1000;
            response.pollTimeOut = 30;
            return response;
        });
    }

    /** A tab of the data; the default one is the one asked for, else the first. */
    private static ONAATMTabItem tab(JsonObject tab, String parent, String wanted, boolean first) {
        ONAATMTabItem item = new ONAATMTabItem();
        item.id = Data.string(tab, "id");
        item.name = Live.text(Data.string(tab, "name"));
        item.parent = parent;
        item.fvsMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : tab.getAsJsonObject("filter").entrySet()) {
            ArrayList<String> values = new ArrayList<>();
            field.getValue().getAsJsonArray().forEach(value -> values.add(value.getAsString()));
            item.fvsMap.put(field.getKey(), values);
        }
        item.defaultTab = item.id.equals(wanted) || (first && (wanted == null || wanted.isEmpty())) ? 1 : 0;
        return item;
    }

    private static List<JsonObject> programs() {
        List<JsonObject> programs = new ArrayList<>();
        for (JsonElement program : Data.object("live/moments").getAsJsonArray("programs")) {
            programs.add(program.getAsJsonObject());
        }
        return programs;
    }

    /** A programme as a row of the list: its time, title and the state of its room. */
    private static ONAATMProgramItem item(JsonObject program, String locate) throws Refused {
        JsonObject room = Rooms.room(Data.string(program, "pid"));
        ONAATMProgramItem item = new ONAATMProgramItem();
        item.id = Data.string(program, "id");
        item.liveID = Data.string(program, "pid");
        item.status = room.get("status").getAsInt();
        item.labels = new ArrayList<>();
        item.leftInfo = new ATMProgramLeftInfo(Live.text(Data.string(program, "time")));
        item.centerInfo = new ATMProgramCenterInfo(Live.text(Data.string(program, "title")));
        item.entranceInfo = new ATMProgramRightInfo(item.status, Live.text(item.status == 2 ? "直播中" : "预约"), null);
        item.selected = item.id.equals(locate);
        item.relatedContentType = "";
        return item;
    }
}
