package backend.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.BatchSubscribeAPPRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BatchSubscribeAPPResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameCenterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GameCenterTabResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameIDsToSubscribeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameIDsToSubscribeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameLeftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.GameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameMatchTabRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameMatchTabResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameNumRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameNumResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameRightInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItemTitle;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeGameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeGameListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TabInfo;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Job 26, the match centre: its tabs and the games of data/video/matches.json (a tab names the
 * matches whose games it lists), by day (a game's status: 1 not started, 3 over); the games the caller
 * subscribed to (Store
 * "video/gameSubscriptions", "caller gameID") show as subscribed.
 */
final class Matches {

    static final int NOT_FOUND = 404;
    /** The filter field and the game member that name a game's match. */
    private static final String MATCH = "match";

    private Matches() {
    }

    static void register() {
        Backend.register("GameCenterTab", (request, head) -> {
            GameCenterTabResponse response = new GameCenterTabResponse();
            response.tabs = tabs(null);
            response.timestamp = System.currentTimeMillis();
            return Wire.complete(response);
        });
        Backend.register("GameMatchTab", (request, head) -> {
            String matchID = ((GameMatchTabRequest) request).matchID;
            if (!data().getAsJsonObject("matches").has(matchID == null ? "" : matchID)) {
                throw new Refused(NOT_FOUND, "no match " + matchID);
            }
            GameMatchTabResponse response = new GameMatchTabResponse();
            response.tabs = tabs(matchID);
            response.timestamp = System.currentTimeMillis();
            return Wire.complete(response);
        });
        Backend.register("GameList", (request, head) -> {
            GameListRequest list = (GameListRequest) request;
            GameListResponse response = new GameListResponse();
            response.matchGameLists = days(games(matches(list.filter, list.tabInfo)), head);
            response.gameNum = count(response.matchGameLists);
            return Wire.complete(response);
        });
        Backend.register("SubscribeGameList", (request, head) -> {
            SubscribeGameListRequest list = (SubscribeGameListRequest) request;
            String caller = Comments.caller(head);
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject game : games(matches(null, list.tabInfo))) {
                if (subscribed(caller, game)) {
                    games.add(game);
                }
            }
            SubscribeGameListResponse response = new SubscribeGameListResponse();
            response.matchGameLists = days(games, head);
            return Wire.complete(response);
        });
        Backend.register("GameIDsToSubscribe", (request, head) -> {
            String caller = Comments.caller(head);
            GameIDsToSubscribeResponse response = new GameIDsToSubscribeResponse();
            response.gameIDs = new ArrayList<>();
            response.noSubGameIDs = new ArrayList<>();
            for (JsonObject game : games(matches(((GameIDsToSubscribeRequest) request).filter, null))) {
                if (game.get("status").getAsInt() == 1) {
                    response.gameIDs.add(Data.string(game, "gameID"));
                    if (!subscribed(caller, game)) {
                        response.noSubGameIDs.add(Data.string(game, "gameID"));
                    }
                }
            }
            response.count = response.gameIDs.size();
            return Wire.complete(response);
        });
        Backend.register("BatchSubscribeAPP", (request, head) -> {
            BatchSubscribeAPPRequest batch = (BatchSubscribeAPPRequest) request;
            String caller = Comments.caller(head);
            List<String> subscriptions = Store.of("video/gameSubscriptions");
            for (JsonObject game : games(matches(batch.filter, null))) {
                boolean named = batch.epgIDs == null || batch.epgIDs.isEmpty() || batch.epgIDs.contains(Data.string(game, "gameID"));
                if (named && game.get("status").getAsInt() == 1 && !subscribed(caller, game)) {
                    subscriptions.add(caller + " " + Data.string(game, "gameID"));
                }
            }
            return Wire.complete(new BatchSubscribeAPPResponse());
        });
        Backend.register("GameNum", (request, head) -> {
            GameNumRequest num = (GameNumRequest) request;
            GameNumResponse response = new GameNumResponse();
            response.paging = Wire.paging();
            response.gameNumMap = new HashMap<>();
            for (JsonObject game : games(num.matchIDs == null || num.matchIDs.isEmpty() ? null : num.matchIDs)) {
                response.gameNumMap.merge(Data.string(game, "day"), 1, Integer::sum);
            }
            List<String> days = new ArrayList<>(response.gameNumMap.keySet());
            days.sort(null);
            response.startDate = days.isEmpty() ? "" : days.get(0);
            response.endDate = days.isEmpty() ? "" : days.get(days.size() - 1);
            return Wire.complete(response);
        });
    }

    private static JsonObject data() {
        return Data.object("video/matches");
    }

    /** The centre's tabs; for a single match, its own tab. */
    private static ArrayList<ONAGameCenterTabItem> tabs(String matchID) {
        ArrayList<ONAGameCenterTabItem> tabs = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("tabs")) {
            JsonObject json = element.getAsJsonObject();
            ONAGameCenterTabItem tab = new ONAGameCenterTabItem();
            tab.id = Data.string(json, "id");
            tab.type = json.get("type").getAsInt();
            tab.name = Videos.text(Data.string(json, "name"));
            tab.tabIDs = new ArrayList<>();
            json.getAsJsonArray("tabIDs").forEach(id -> tab.tabIDs.add(id.getAsString()));
            if (matchID == null || (tab.type == 1 && tab.tabIDs.contains(matchID))) {
                tab.defaultTab = tabs.isEmpty() ? 1 : 0;
                tabs.add(tab);
            }
        }
        return tabs;
    }

    /** The matches that the filter (its "match" field) or the tabs name; null for all. */
    private static List<String> matches(GameListFilter filter, List<TabInfo> tabs) {
        if (filter != null && filter.gameFieldFilter != null && filter.gameFieldFilter.get(MATCH) != null
                && !filter.gameFieldFilter.get(MATCH).isEmpty()) {
            return filter.gameFieldFilter.get(MATCH);
        }
        if (tabs != null) {
            for (TabInfo tab : tabs) {
                if (tab.tabIDs != null && !tab.tabIDs.isEmpty()) {
                    return tab.tabIDs;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> games(List<String> matches) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (matches == null || matches.contains(Data.string(game, MATCH))) {
                games.add(game);
            }
        }
        return games;
    }

    private static boolean subscribed(String caller, JsonObject game) {
        return caller != null && Store.<String>of("video/gameSubscriptions").contains(caller + " " + Data.string(game, "gameID"));
    }

    private static long count(List<ONAMatchGameListItem> days) {
        long count = 0;
        for (ONAMatchGameListItem day : days) {
            count += day.gameItems.size();
        }
        return count;
    }

    /** The games, a list for each day. */
    private static ArrayList<ONAMatchGameListItem> days(List<JsonObject> games, RequestHead head) {
        String caller;
        try {
            caller = Comments.caller(head);
        } catch (Refused notLoggedIn) {
            caller = null;
        }
        ArrayList<ONAMatchGameListItem> days = new ArrayList<>();
        ONAMatchGameListItem day = null;
        for (JsonObject game : games) {
            String date = Data.string(game, "day");
            if (day == null || !day.title.title.text.equals(date)) {
                day = new ONAMatchGameListItem();
                day.title = new ONAMatchGameListItemTitle();
                day.title.title = Videos.text(date);
                day.gameItems = new ArrayList<>();
                day.firstTimestamp = LocalDate.parse(date).atStartOfDay().toEpochSecond(ZoneOffset.ofHours(8)) * 1000;
                days.add(day);
            }
            ONAMatchGameItem item = new ONAMatchGameItem();
            item.gameID = Data.string(game, "gameID");
            item.status = game.get("status").getAsInt();
            // two teams, one against the other
            item.combat = 1;
            item.playTime = day.firstTimestamp;
            GameLeftInfo left = new GameLeftInfo();
            left.firstLine = Videos.text(Data.string(game, "time"));
            left.secondLine = Videos.text(Data.string(data().getAsJsonObject("matches"), Data.string(game, MATCH)));
            item.leftInfo = left;
            GameCenterInfo center = new GameCenterInfo();
            center.matchTitle = left.secondLine;
            center.firstTeamInfo = team(Data.string(game, "home"), Data.string(game, "homeScore"));
            center.secondTeamInfo = team(Data.string(game, "away"), Data.string(game, "awayScore"));
            center.vsInfo = Videos.text("VS");
            JsonObject video = Videos.find(Data.string(game, "vid"));
            if (video != null) {
                center.detailAction = Videos.action(video);
                item.action = Videos.action(video);
            }
            item.centerInfo = center;
            GameRightInfo right = new GameRightInfo();
            // a game not yet started can be subscribed to: 1 subscribed, 0 not
            right.status = subscribed(caller, game) ? 1 : 0;
            right.tipInfo = Videos.text(subscribed(caller, game) ? "已预约" : item.status == 1 ? "预约" : "回看");
            item.entranceInfo = right;
            day.gameItems.add(item);
        }
        return days;
    }

    private static GameTeamInfo team(String name, String score) {
        GameTeamInfo team = new GameTeamInfo();
        team.name = Videos.text(name);
        team.score = Videos.text(score);
        team.icon = Data.string(data(), "teamIcon");
        team.names = new ArrayList<>(List.of(team.name));
        team.icons = new ArrayList<>(List.of(team.icon));
        return team;
    }
}
