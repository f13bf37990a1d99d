/*
 * Builds and sends click or impression events for a match game card, its fold toggle, its child
 * games and an AI assistant entry. Each static method first asks PatchRedirectCenter for a
 * redirector under its own key. When one exists, it hands over its arguments and skips its own
 * body. Otherwise it puts the previous page id in a reference map and nests that inside a current
 * page map. That map goes under "cur_pg" in an element map with an "eid", and the element map goes
 * under "udf_kv" in a copy of the provider's common parameters. The result is passed to MTAReport
 * as "clck" or "imp", with page depth and previous page id read from ReportCenter at call time.
 */
package app.ai.digest.markdown;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchSubGameItem;

import java.util.HashMap;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Holds no state; the instance is never needed, since every reporting method is static.
 */
public class GameItemReporter {
    /**
     * Sends an AI assistant click when isClick is true, otherwise an impression. It has no input
     * guard, so on the non-redirected path it builds and sends the event on every call.
     */
    public static void reportAiAssistant(String pageId, boolean isClick) {
        // A non-null redirector replaces this method: the arguments are forwarded and the return
        // skips the local report.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4395, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, pageId, Boolean.valueOf(isClick));
            return;
        }
        HashMap udfKv = new HashMap();
        udfKv.put("eid", "AI_assistant");
        HashMap curPage = new HashMap();
        HashMap refPage = new HashMap();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        // Depth is sent as a string by concatenation with the empty string, so depth 3 becomes
        // "3".
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", pageId);
        udfKv.put("cur_pg", curPage);
        // Copies the common parameters into a new HashMap, so adding "udf_kv" changes the copy and
        // not the map the provider returned.
        HashMap params = new HashMap(ReportCenter.getReportProvider().getCommonParams());
        params.put("udf_kv", udfKv);
        MTAReport.reportWithKeyValues(isClick ? "clck" : "imp", params, "");
    }

    /**
     * Reports the text area of a game item and sends nothing when item or item.action is null.
     * Unlike the child methods, it copies every parsed report parameter into the element map.
     */
    public static void reportGameItemText(ONAMatchGameItem item, boolean isClick, String itemId, String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4395, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{item, Boolean.valueOf(isClick), itemId, pageId});
        } else if (item != null && item.action != null) {
            HashMap udfKv = new HashMap();
            udfKv.put("eid", "game_item_text");
            Map itemReportParams = ImpressionHelper.parseReportParams(item.bottomInfo.action.reportParams);
            // This putAll runs after "eid" is set, so a parsed key named "eid" would replace
            // "game_item_text".
            udfKv.putAll(itemReportParams);
            HashMap curPage = new HashMap();
            curPage.put("item_id", itemId);
            // This is the only method here whose item_type is "match_id"; the fold and child
            // methods use "game_tab".
            curPage.put("item_type", "match_id");
            HashMap refPage = new HashMap();
            refPage.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPage);
            curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
            curPage.put("pgid", pageId);
            udfKv.put("cur_pg", curPage);
            HashMap params = new HashMap(ReportCenter.getReportProvider().getCommonParams());
            params.put("udf_kv", udfKv);
            MTAReport.reportWithKeyValues(isClick ? "clck" : "imp", params, "");
        }
    }

    /**
     * Reports the fold toggle of a card's child list and sends nothing when item or item.action is
     * null. State is "unfold" when unfolded is true and "fold" otherwise.
     */
    public static void reportChildFold(ONAMatchGameItem item, boolean isClick, boolean unfolded, String itemId, String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4395, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, item, Boolean.valueOf(isClick), Boolean.valueOf(unfolded), itemId, pageId);
        } else if (item != null && item.action != null) {
            HashMap udfKv = new HashMap();
            udfKv.put("eid", "child_ids_fold");
            udfKv.put("state", unfolded ? "unfold" : "fold");
            Map itemReportParams = ImpressionHelper.parseReportParams(item.impression.reportParams);
            // Only epg_id and first_btn_type are copied. A key missing from the parsed map is
            // stored as a null value, because HashMap.get returns null and HashMap accepts null
            // values.
            udfKv.put("epg_id", itemReportParams.get("epg_id"));
            udfKv.put("first_btn_type", itemReportParams.get("first_btn_type"));
            HashMap curPage = new HashMap();
            curPage.put("item_id", itemId);
            curPage.put("item_type", "game_tab");
            HashMap refPage = new HashMap();
            refPage.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPage);
            curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
            curPage.put("pgid", pageId);
            udfKv.put("cur_pg", curPage);
            HashMap params = new HashMap(ReportCenter.getReportProvider().getCommonParams());
            params.put("udf_kv", udfKv);
            MTAReport.reportWithKeyValues(isClick ? "clck" : "imp", params, "");
        }
    }

    /**
     * Reports the order button of a child game. There is no pageId parameter, so pgid comes from
     * ReportCenter.getCurPageId() at call time.
     */
    public static void reportChildGameOrder(ONAMatchSubGameItem item, boolean isClick, String itemId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4395, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{item, Boolean.valueOf(isClick), itemId});
        } else if (item != null && item.action != null) {
            HashMap udfKv = new HashMap();
            udfKv.put("eid", "child_game_order");
            // Stored as a boxed Integer, not a string: iconStatus 1 gives 1, and any other value,
            // for example 0 or 3, gives 2.
            udfKv.put("state", item.iconStatus == 1 ? 1 : 2);
            Map itemReportParams = ImpressionHelper.parseReportParams(item.action.reportParams);
            udfKv.put("epg_id", itemReportParams.get("epg_id"));
            udfKv.put("parent_id", itemReportParams.get("parent_id"));
            udfKv.put("video_idx", itemReportParams.get("video_idx"));
            HashMap curPage = new HashMap();
            curPage.put("item_id", itemId);
            curPage.put("item_type", "game_tab");
            HashMap refPage = new HashMap();
            refPage.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPage);
            curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
            curPage.put("pgid", ReportCenter.getCurPageId());
            udfKv.put("cur_pg", curPage);
            HashMap params = new HashMap(ReportCenter.getReportProvider().getCommonParams());
            params.put("udf_kv", udfKv);
            MTAReport.reportWithKeyValues(isClick ? "clck" : "imp", params, "");
        }
    }

    /**
     * Reports a child game entry. It copies six keys from the action's report params; item_id and
     * item_type appear twice, with the parsed values in the element map and the itemId argument
     * and a fixed "game_tab" in cur_pg.
     */
    public static void reportChildGameItem(ONAMatchSubGameItem item, boolean isClick, String itemId, String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4395, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{item, Boolean.valueOf(isClick), itemId, pageId});
        } else if (item != null && item.action != null) {
            HashMap udfKv = new HashMap();
            udfKv.put("eid", "child_game_item");
            Map itemReportParams = ImpressionHelper.parseReportParams(item.action.reportParams);
            udfKv.put("epg_id", itemReportParams.get("epg_id"));
            udfKv.put("parent_id", itemReportParams.get("parent_id"));
            udfKv.put("video_idx", itemReportParams.get("video_idx"));
            udfKv.put("first_btn_type", itemReportParams.get("first_btn_type"));
            udfKv.put("item_type", itemReportParams.get("item_type"));
            udfKv.put("item_id", itemReportParams.get("item_id"));
            HashMap curPage = new HashMap();
            curPage.put("item_id", itemId);
            curPage.put("item_type", "game_tab");
            HashMap refPage = new HashMap();
            refPage.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPage);
            curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
            curPage.put("pgid", pageId);
            udfKv.put("cur_pg", curPage);
            HashMap params = new HashMap(ReportCenter.getReportProvider().getCommonParams());
            params.put("udf_kv", udfKv);
            MTAReport.reportWithKeyValues(isClick ? "clck" : "imp", params, "");
        }
    }

    /**
     * Only consults the redirector and sets no fields.
     */
    public GameItemReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4395, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
