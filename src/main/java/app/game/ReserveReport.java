/*
 * Sends impression and click reports for the "reserve_all", "toast_reserve" and
 * "suspension_ranking_enterance" elements through PageReporter2. Each static method picks the page
 * id from isSingle: "page_game_single" when true and "page_game" otherwise. It then passes the
 * element id and parameters along. Only reportToastReserveShow builds its own parameter map; the
 * others forward params as received. Every method first asks PatchRedirectCenter for a redirector
 * and, when one is returned, delegates to it instead.
 */
package app.game;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageReporter2;

public class ReserveReport {
    /**
     * params is forwarded without a null check, so a null map reaches PageReporter2 as null.
     */
    public static void reportReserveAllShow(boolean isSingle, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, new Object[]{Boolean.valueOf(isSingle), params});
        } else if (isSingle) {
            PageReporter2.reportImpressionWithParams("reserve_all", "page_game_single", params);
        } else {
            PageReporter2.reportImpressionWithParams("reserve_all", "page_game", params);
        }
    }

    public static void reportToastReserveShow(int state, boolean isSingle, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, new Object[]{Integer.valueOf(state), Boolean.valueOf(isSingle), params});
            return;
        }
        // A new map is built, so the caller's params are never modified; state is stored as a
        // String, so state 3 becomes "3".
        Map<String, Object> allParams = new HashMap<>();
        allParams.put("state", "" + state);
        // Caller params are added after state, so a "state" key in params overrides the computed
        // one: state 1 with params {state=9} reports state "9". Null or empty params leave only
        // the state entry.
        if (!(params == null || params.isEmpty())) {
            allParams.putAll(params);
        }
        if (isSingle) {
            PageReporter2.reportImpressionWithParams("toast_reserve", "page_game_single", allParams);
        } else {
            PageReporter2.reportImpressionWithParams("toast_reserve", "page_game", allParams);
        }
    }

    /**
     * Click counterpart of reportToastReserveShow, but without a state entry: params go to
     * PageReporter2 unchanged.
     */
    public static void reportToastReserveClick(boolean isSingle, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, new Object[]{Boolean.valueOf(isSingle), params});
        } else if (isSingle) {
            PageReporter2.reportClickWithParams("toast_reserve", "page_game_single", params);
        } else {
            PageReporter2.reportClickWithParams("toast_reserve", "page_game", params);
        }
    }

    public static void reportReserveAllClick(boolean isSingle, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, new Object[]{Boolean.valueOf(isSingle), params});
        } else if (isSingle) {
            PageReporter2.reportClickWithParams("reserve_all", "page_game_single", params);
        } else {
            PageReporter2.reportClickWithParams("reserve_all", "page_game", params);
        }
    }

    /**
     * Impression and click for this element use the same element id string, shared with
     * reportRankingEntranceClick.
     */
    public static void reportRankingEntranceShow(boolean isSingle, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{Boolean.valueOf(isSingle), params});
        } else if (isSingle) {
            PageReporter2.reportImpressionWithParams("suspension_ranking_enterance", "page_game_single", params);
        } else {
            PageReporter2.reportImpressionWithParams("suspension_ranking_enterance", "page_game", params);
        }
    }

    public static void reportRankingEntranceClick(boolean isSingle, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, new Object[]{Boolean.valueOf(isSingle), params});
        } else if (isSingle) {
            PageReporter2.reportClickWithParams("suspension_ranking_enterance", "page_game_single", params);
        } else {
            PageReporter2.reportClickWithParams("suspension_ranking_enterance", "page_game", params);
        }
    }

    /**
     * All reporting methods are static and need no instance; the constructor only runs the
     * redirector check.
     */
    public ReserveReport() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16441, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
