/*
 * Serves four backend commands from Gson data. MedalStatistics builds one ranked board per board
 * entry, ordering all teams by golds (or by total when the board's by is total), then silvers,
 * then bronzes; it selects the requested board, or else the first. It also adds the event's own
 * team summary and whether the caller is subscribed. MedalDetails pages one team's medals twenty
 * at a time, and MedalChangeSubscription toggles a caller-plus-event key in the store. Medal
 * commands refuse with 404 when the event has no teams or no team matches. DistrictChannelList
 * marks the last district with a matching code as current.
 */
package backend.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.DistrictChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DistrictChannelListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MedalChangeSubscriptionInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MedalChangeSubscriptionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalChangeSubscriptionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDataInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsItem;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MedalListItem;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RankData;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.TeamMedalInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.TeamMedalStatisticalInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Feeds;
import backend.Refused;
import backend.Store;

/**
 * Jobs 27 and 28: the medal table of an event (data/video/medals.json: its teams and the medals
 * they won, and the medals' icons; the boards rank them by golds or by the total), a team's medals, the medal-change
 * subscription (Store "video/medalSubscriptions", by caller), and the regions to choose from
 * (data/video/regions.json).
 */
final class Sports {

    static final int NOT_FOUND = 404;
    private static final int PAGE = 20;

    private Sports() {
    }

    static void register() {
        Backend.register("MedalStatistics", (request, head) -> table((MedalStatisticsRequest) request, head));
        Backend.register("MedalDetails", (request, head) -> {
            MedalDetailsRequest details = (MedalDetailsRequest) request;
            JsonObject team = team(event(details.matchID), details.teamID);
            MedalDetailsResponse response = new MedalDetailsResponse();
            response.paging = Wire.paging();
            response.title = Data.string(team, "teamName");
            response.detailsItemList = new ArrayList<>();
            List<JsonElement> medals = Feeds.list(team.getAsJsonArray("medals"));
            for (JsonElement element : Feeds.page(medals, details.pageContext == null ? "" : details.pageContext.pageContext, PAGE, response.paging)) {
                JsonObject medal = element.getAsJsonObject();
                MedalDetailsItem item = new MedalDetailsItem();
                item.medalIcon = icon(Data.string(medal, "medal"));
                PosterInfo poster = new PosterInfo();
                poster.firstLine = Videos.text(Data.string(medal, "event"));
                poster.secondLine = Videos.text(Data.string(medal, "athlete"));
                poster.thirdLine = Videos.text(Data.string(medal, "date"));
                item.poster = new DecorPoster();
                item.poster.poster = poster;
                response.detailsItemList.add(item);
            }
            return Wire.complete(response);
        });
        Backend.register("MedalChangeSubscription", (request, head) -> {
            String dataKey = ((MedalChangeSubscriptionRequest) request).datakey;
            event(dataKey);
            List<String> subscribed = Store.of("video/medalSubscriptions");
            String key = Comments.caller(head) + " " + dataKey;
            // the request flips the caller's subscription
            if (!subscribed.remove(key)) {
                subscribed.add(key);
            }
            return Wire.complete(new MedalChangeSubscriptionResponse());
        });
        Backend.register("DistrictChannelList", (request, head) -> {
            String code = ((DistrictChannelListRequest) request).districtCode;
            JsonObject regions = Data.object("video/regions");
            DistrictChannelListResponse response = new DistrictChannelListResponse();
            response.districtList = Data.structs(regions.getAsJsonArray("districts"), ChannelItem.class);
            response.notActivatedDistrictList = Data.structs(regions.getAsJsonArray("notActivated"), ChannelItem.class);
            for (ChannelItem district : response.districtList) {
                if (district.districtCode.equals(code)) {
                    response.currentDistrict = district;
                }
            }
            return Wire.complete(response);
        });
    }

    private static JsonObject event(String matchID) throws Refused {
        JsonObject event = Data.object("video/medals").getAsJsonObject(matchID == null ? "" : matchID);
        if (event == null || !event.has("teams")) {
            throw new Refused(NOT_FOUND, "no medal table of " + matchID);
        }
        return event;
    }

    private static JsonObject team(JsonObject event, String teamID) throws Refused {
        for (JsonElement element : event.getAsJsonArray("teams")) {
            if (Data.string(element.getAsJsonObject(), "teamID").equals(teamID)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused(NOT_FOUND, "no team " + teamID);
    }

    /** The team's count of medals of that kind ("gold", "silver", "bronze"; "total" for all). */
    private static int count(JsonObject team, String medal) {
        int count = 0;
        for (JsonElement element : team.getAsJsonArray("medals")) {
            if ("total".equals(medal) || Data.string(element.getAsJsonObject(), "medal").equals(medal)) {
                count++;
            }
        }
        return count;
    }

    private static String icon(String medal) {
        return Data.string(Data.object("video/medals").getAsJsonObject("icons"), medal);
    }

    private static MedalStatisticsResponse table(MedalStatisticsRequest request, RequestHead head) throws Refused {
        JsonObject event = event(request.matchID);
        MedalStatisticsResponse response = new MedalStatisticsResponse();
        MedalListItem list = new MedalListItem();
        list.leftTitle = Videos.text(Data.string(event, "title"));
        list.rightTitle = Videos.text("金 银 铜 总");
        list.goldIcon = icon("gold");
        list.silverIcon = icon("silver");
        list.bronzeIcon = icon("bronze");
        list.rankData = new ArrayList<>();
        JsonArray boards = event.getAsJsonArray("boards");
        boolean known = false;
        for (JsonElement element : boards) {
            known |= Data.string(element.getAsJsonObject(), "boardID").equals(request.boardID);
        }
        for (JsonElement element : boards) {
            JsonObject board = element.getAsJsonObject();
            RankData rank = new RankData();
            rank.boardID = Data.string(board, "boardID");
            rank.name = Data.string(board, "name");
            rank.selected = known ? rank.boardID.equals(request.boardID) : list.rankData.isEmpty();
            String by = Data.string(board, "by");
            List<JsonObject> teams = new ArrayList<>();
            for (JsonElement team : event.getAsJsonArray("teams")) {
                teams.add(team.getAsJsonObject());
            }
            Comparator<JsonObject> order = "total".equals(by)
                    ? Comparator.comparingInt(team -> -count(team, "total"))
                    : Comparator.comparingInt(team -> -count(team, "gold"));
            teams.sort(order.thenComparingInt(team -> -count(team, "silver")).thenComparingInt(team -> -count(team, "bronze")));
            rank.data = new ArrayList<>();
            for (JsonObject team : teams) {
                MedalDataInfo row = new MedalDataInfo();
                row.rank = Videos.text(String.valueOf(rank.data.size() + 1));
                row.teamName = Data.string(team, "teamName");
                row.goldStr = String.valueOf(count(team, "gold"));
                row.silverStr = String.valueOf(count(team, "silver"));
                row.bronzeStr = String.valueOf(count(team, "bronze"));
                row.totalMedalStr = String.valueOf(count(team, "total"));
                row.action = new Action();
                row.action.url = "zalnetia://pelvania.com/MedalDetailActivity?matchID=" + request.matchID + "&teamID=" + Data.string(team, "teamID");
                rank.data.add(row);
            }
            list.rankData.add(rank);
        }
        response.medalListInfo = list;

        JsonObject team = team(event, Data.string(event, "team"));
        TeamMedalInfoItem info = new TeamMedalInfoItem();
        TeamMedalStatisticalInfo statistics = new TeamMedalStatisticalInfo();
        statistics.title = Data.string(team, "teamName");
        statistics.goldStr = String.valueOf(count(team, "gold"));
        statistics.silverStr = String.valueOf(count(team, "silver"));
        statistics.bronzeStr = String.valueOf(count(team, "bronze"));
        statistics.totalMedalStr = String.valueOf(count(team, "total"));
        statistics.goldIcon = icon("gold");
        statistics.silverIcon = icon("silver");
        statistics.bronzeIcon = icon("bronze");
        info.statisticalInfo = statistics;
        MedalChangeSubscriptionInfo subscription = new MedalChangeSubscriptionInfo();
        subscription.datakey = request.matchID;
        subscription.title = "奖牌变化提醒";
        String caller = null;
        try {
            caller = Comments.caller(head);
        } catch (Refused notLoggedIn) {
            // not subscribed
        }
        subscription.isSubscribed = caller != null && Store.<String>of("video/medalSubscriptions").contains(caller + " " + request.matchID);
        info.subscriptionInfo = subscription;
        response.teamMedalInfo = info;
        return Wire.complete(response);
    }
}
