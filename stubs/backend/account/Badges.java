package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeBasicInfo;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeExchangeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeExchangeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeRedDotPollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallHeadInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetUserBalanceResponse;
import com.tencent.videolite.android.datamodel.cctvjce.IntegralBadgeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ObtainedBadgeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TaskBadgeInfo;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Job 50, the badge wall: the badges of account/badges.json and those each user holds there, the
 * badges bought with points in the run (Store "account/badges": {user, id, cost}) and the one worn
 * (Store "account/badges/worn"). The wall's cards are feed items of types the client's table doesn't
 * name, so its lists carry no cards; its tabs count the caller's badges.
 */
final class Badges {

    private Badges() {
    }

    static void register() {
        Backend.register("BadgeWallHeadInfo", (request, head) -> {
            JsonObject caller = Accounts.user(head);
            BadgeWallHeadInfoResponse response = new BadgeWallHeadInfoResponse();
            response.errMsg = "";
            response.navTabList = new ArrayList<>();
            response.navTabList.add(tab("全部勋章", true));
            response.navTabList.add(tab("已点亮勋章" + (caller == null ? 0 : owned(caller).size()), false));
            response.headDatas = new ArrayList<>();
            response.allDatas = new ArrayList<>();
            response.myDatas = new ArrayList<>();
            return response;
        });
        Backend.register("BadgeWallList", (request, head) -> {
            BadgeWallListResponse response = new BadgeWallListResponse();
            response.errMsg = "";
            response.datas = new ArrayList<>();
            response.paging = new Paging();
            return response;
        });
        Backend.register("BadgeDetail", (request, head) -> {
            String id = ((BadgeDetailRequest) request).badgeID;
            JsonObject badge = badge(id);
            if (badge == null) {
                throw new Refused(404, "no badge " + id);
            }
            JsonObject caller = Accounts.user(head);
            BadgeDetailResponse response = new BadgeDetailResponse();
            response.errMsg = "";
            response.badgeType = badge.get("type").getAsInt();
            response.basicInfo = basicInfo(badge);
            JsonObject held = caller == null ? null : held(caller, id);
            response.hasBadge = held != null;
            if (held != null) {
                response.obtainedInfo = obtained(caller, held);
            }
            if (response.badgeType == 1) {
                response.integralBadgeInfo = new IntegralBadgeInfo();
                response.integralBadgeInfo.requiredIntegral = badge.get("cost").getAsLong();
                response.integralBadgeInfo.subtitle = Follow.text(badge.get("cost").getAsLong() + "积分兑换");
            } else {
                response.taskInfo = new TaskBadgeInfo();
                response.taskInfo.taskList = new ArrayList<>();
                response.taskInfo.supplementSubtitle = Follow.text("");
                response.taskInfo.failureDialog = Follow.text("");
            }
            return response;
        });
        // actionType 1 wears the badge, 2 takes it off.
        Backend.register("BadgeAction", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            BadgeActionRequest action = (BadgeActionRequest) request;
            BadgeActionResponse response = new BadgeActionResponse();
            response.userLabelItem = new ArrayList<>();
            JsonObject badge = badge(action.badgeID);
            if (badge == null || held(caller, action.badgeID) == null) {
                response.errCode = 1;
                response.errMsg = "未获得该勋章";
                return response;
            }
            JsonObject record = new JsonObject();
            record.addProperty("user", Data.string(caller, "userId"));
            record.addProperty("id", action.actionType == 1 ? action.badgeID : "");
            Store.of("account/badges/worn").add(record);
            response.errMsg = "";
            response.brightBadgeUrl = action.actionType == 1 ? Data.string(badge, "bright") : "";
            return response;
        });
        Backend.register("BadgeExchange", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            BadgeExchangeRequest exchange = (BadgeExchangeRequest) request;
            JsonObject badge = badge(exchange.badgeID);
            if (badge == null) {
                throw new Refused(404, "no badge " + exchange.badgeID);
            }
            BadgeExchangeResponse response = new BadgeExchangeResponse();
            response.basicInfo = basicInfo(badge);
            long cost = badge.get("cost").getAsLong();
            if (held(caller, exchange.badgeID) != null) {
                response.errCode = 2;
                response.errMsg = "已获得该勋章";
            } else if (badge.get("type").getAsInt() != 1) {
                response.errCode = 3;
                response.errMsg = "完成任务即可获得";
            } else if (Rewards.points(caller) < cost) {
                response.errCode = 4;
                response.errMsg = "积分不足";
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("user", Data.string(caller, "userId"));
                record.addProperty("id", exchange.badgeID);
                record.addProperty("cost", cost);
                record.addProperty("seq", Store.of("account/badges").size() + 1);
                Store.of("account/badges").add(record);
                response.errMsg = "";
                response.obtainedInfo = obtained(caller, held(caller, exchange.badgeID));
                response.toast = "兑换成功";
            }
            return response;
        });
        Backend.register("GetUserBalance", (request, head) -> {
            GetUserBalanceResponse response = new GetUserBalanceResponse();
            response.errMsg = "";
            response.integral = Rewards.points(Accounts.caller(head));
            return response;
        });
        Backend.register("BadgeRedDotPoll", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            BadgeRedDotPollResponse response = new BadgeRedDotPollResponse();
            response.errMsg = "";
            response.interval = 300;
            response.newBadgeCount = bought(caller).size();
            response.redDotText = "";
            return response;
        });
    }

    /** The points the user spent on badges in the run. */
    static long spent(JsonObject user) {
        long spent = 0;
        for (JsonObject record : bought(user)) {
            spent += record.get("cost").getAsLong();
        }
        return spent;
    }

    private static List<JsonObject> bought(JsonObject user) {
        List<JsonObject> bought = new ArrayList<>();
        synchronized (Store.of("account/badges")) {
            for (Object record : Store.of("account/badges")) {
                if (Data.string((JsonObject) record, "user").equals(Data.string(user, "userId"))) {
                    bought.add((JsonObject) record);
                }
            }
        }
        return bought;
    }

    /** The badges the user holds: {id, seq, date}. */
    private static List<JsonObject> owned(JsonObject user) {
        List<JsonObject> owned = new ArrayList<>();
        JsonElement listed = Data.object("account/badges").getAsJsonObject("users").get(Data.string(user, "userId"));
        if (listed != null) {
            listed.getAsJsonArray().forEach(element -> owned.add(element.getAsJsonObject()));
        }
        owned.addAll(bought(user));
        return owned;
    }

    private static JsonObject held(JsonObject user, String id) {
        for (JsonObject badge : owned(user)) {
            if (Data.string(badge, "id").equals(id)) {
                return badge;
            }
        }
        return null;
    }

    private static String worn(JsonObject user) {
        String worn = "";
        synchronized (Store.of("account/badges/worn")) {
            for (Object record : Store.of("account/badges/worn")) {
                if (Data.string((JsonObject) record, "user").equals(Data.string(user, "userId"))) {
                    worn = Data.string((JsonObject) record, "id");
                }
            }
        }
        return worn;
    }

    private static JsonObject badge(String id) {
        for (JsonElement element : Data.object("account/badges").getAsJsonArray("badges")) {
            if (Data.string(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int holders(String id) {
        int holders = 0;
        for (JsonElement element : Data.array("users")) {
            JsonObject user = Accounts.byId(Data.string(element.getAsJsonObject(), "userId"));
            holders += held(user, id) != null ? 1 : 0;
        }
        return holders;
    }

    private static BadgeBasicInfo basicInfo(JsonObject badge) {
        BadgeBasicInfo info = new BadgeBasicInfo();
        info.badgeID = Data.string(badge, "id");
        info.title = Follow.text(Data.string(badge, "title"));
        info.subTitle = Follow.text(Data.string(badge, "subTitle"));
        info.brightImageUrl = Data.string(badge, "bright");
        info.grayImageUrl = Data.string(badge, "gray");
        info.validityPeriod = Follow.text(Data.string(badge, "validity"));
        info.validityPeriodDialog = info.validityPeriod;
        info.obtainerCount = Follow.text(holders(info.badgeID) + "人已获得");
        return info;
    }

    private static ObtainedBadgeInfo obtained(JsonObject user, JsonObject held) {
        ObtainedBadgeInfo info = new ObtainedBadgeInfo();
        info.userBadgeSeqNum = held.get("seq").getAsLong();
        info.obtainedDateFmt = Data.string(held, "date");
        info.isBadgeValid = true;
        info.isWearing = Data.string(held, "id").equals(worn(user));
        return info;
    }

    private static NavTabInfo tab(String name, boolean select) {
        NavTabInfo tab = new NavTabInfo();
        tab.tabName = name;
        tab.select = select;
        tab.tabDataKey = "";
        return tab;
    }
}
