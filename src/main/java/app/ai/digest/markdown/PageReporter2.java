/*
 * Builds nested parameter maps for page-in, page-out, click and impression events and hands them
 * to MTAReport. The convenience entry points each forward to a more general one, ending in
 * reportEventFull. That method wraps the result of buildUdfParams under "udf_kv" and adds the
 * provider's common parameters at the top level. buildUdfParams calls buildPageParams, which calls
 * buildRefPageParams, so each event built here carries a page id, a depth and a reference page map
 * read from ReportCenter's provider at call time. Each method first defers to a
 * PatchRedirectCenter redirector when one is registered.
 */
package app.ai.digest.markdown;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import n.z.h0.a.v2.report.ReportCenter;

public class PageReporter2 {

    // Event keys passed to MTAReport
    public interface EventType {
        String CLICK = "clck";
        String IMPRESSION = "imp";
        /**
         * PAGE_IN and PAGE_OUT are sent through reportPageEvent, so their page fields sit flat in
         * "udf_kv" instead of under "cur_pg".
         */
        String PAGE_IN = "pgin";
        String PAGE_OUT = "pgout";
    }

    /**
     * Assembles the page map in layers: pgid, pg_stp and ref_pg first, then the provider's default
     * params, then extraParams. Later layers win, so extraParams containing "pgid" = "x" replaces
     * the pageId argument.
     */
    public static Map<String, Object> buildPageParams(String pageId, Map<String, Object> extraParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 18);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 18, pageId, extraParams);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("pgid", pageId);
        hashMap.put("pg_stp", "" + ReportCenter.getReportProvider().getPageDepth());
        Map<String, String> refPageParams = buildRefPageParams();
        // Without a redirector, buildRefPageParams returns two entries. The check only drops
        // "ref_pg" when a redirected version returns null or an empty map.
        if (refPageParams != null && refPageParams.size() > 0) {
            hashMap.put("ref_pg", refPageParams);
        }
        Map<String, Object> providerPageParams = ReportCenter.getReportProvider().getDefaultParams();
        if (!Utils.isEmpty(providerPageParams)) {
            hashMap.putAll(providerPageParams);
        }
        if (!Utils.isEmpty(extraParams)) {
            hashMap.putAll(extraParams);
        }
        return hashMap;
    }

    /**
     * Each call creates a new random UUID under "player_page_uuid", so two events built separately
     * carry different values.
     */
    public static Map<String, String> buildRefPageParams() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 19);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 19);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("pgid", ReportCenter.getReportProvider().getPrePageId());
        hashMap.put("player_page_uuid", UUID.randomUUID().toString());
        return hashMap;
    }

    // Page events merge the page params flat; other events nest them under "cur_pg"
    public static Map<String, Object> buildUdfParams(boolean isPageEvent, String pageId, String elementId, Map<String, Object> params, Map<String, Object> pageParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 17);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 17, Boolean.valueOf(isPageEvent), pageId, elementId, params, pageParams);
        }
        HashMap hashMap = new HashMap();
        // Page events pass a null element id, so their maps have no "eid" key.
        if (!TextUtils.isEmpty(elementId)) {
            hashMap.put("eid", elementId);
        }
        // pageParams reach buildPageParams as its extraParams, so they end up among the page
        // fields and not beside "eid".
        Map<String, Object> builtPageParams = buildPageParams(pageId, pageParams);
        if (isPageEvent) {
            if (builtPageParams != null && builtPageParams.size() > 0) {
                hashMap.putAll(builtPageParams);
            }
        } else if (builtPageParams != null && builtPageParams.size() > 0) {
            hashMap.put("cur_pg", builtPageParams);
        }
        // Caller params are merged last and override both "eid" and the page fields. For example,
        // a page event with params {"pgid": "p2"} sends pgid "p2" even when pageId is "p1".
        if (params != null && params.size() > 0) {
            hashMap.putAll(params);
        }
        return hashMap;
    }

    public static void reportEvent(String eventKey, String elementId, String pageId, Map<String, Object> params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, eventKey, elementId, pageId, params);
        } else {
            reportEventFull(false, eventKey, elementId, pageId, params, null);
        }
    }

    /**
     * Central sender for every event path in this class. The udf map goes under "udf_kv", and the
     * common parameters are merged afterwards at the top level, so they win on any shared key.
     */
    public static void reportEventFull(boolean isPageEvent, String eventKey, String elementId, String pageId, Map<String, Object> params, Map<String, Object> pageParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, Boolean.valueOf(isPageEvent), eventKey, elementId, pageId, params, pageParams);
            return;
        }
        HashMap hashMap = new HashMap();
        Map<String, Object> udfParams = buildUdfParams(isPageEvent, pageId, elementId, params, pageParams);
        // Without a redirector, buildUdfParams always includes the page fields, so "udf_kv" is
        // omitted only when a redirected builder returns null or an empty map.
        if (udfParams != null && udfParams.size() > 0) {
            hashMap.put("udf_kv", udfParams);
        }
        Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
        if (commonParams != null && commonParams.size() > 0) {
            hashMap.putAll(commonParams);
        }
        MTAReport.reportWithKeyValues(eventKey, hashMap, "");
    }

    /**
     * Marks the event as a page event with no element id, which makes buildUdfParams merge the
     * page fields flat.
     */
    public static void reportPageEvent(String eventKey, String pageId, Map<String, Object> params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, eventKey, pageId, params);
        } else {
            reportEventFull(true, eventKey, null, pageId, params, null);
        }
    }

    /**
     * enterPage goes to enterPageWithParams with null params, which then calls reportPageEvent
     * with "pgin".
     */
    public static void enterPage(String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, pageId);
        } else {
            enterPageWithParams(pageId, null);
        }
    }

    public static void enterPageWithParams(String pageId, Map<String, Object> params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, pageId, params);
        } else {
            reportPageEvent(EventType.PAGE_IN, pageId, params);
        }
    }

    /**
     * Mirrors enterPage: the call goes through exitPageWithParams and is sent as "pgout".
     */
    public static void exitPage(String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, pageId);
        } else {
            exitPageWithParams(pageId, null);
        }
    }

    public static void exitPageWithParams(String pageId, Map<String, Object> params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, pageId, params);
        } else {
            reportPageEvent(EventType.PAGE_OUT, pageId, params);
        }
    }

    /**
     * Uses the current page id from ReportCenter at call time, then follows the plain click path
     * with no extra params.
     */
    public static void reportDefaultClick(String elementId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, elementId);
        } else {
            reportClick(elementId, ReportCenter.getCurPageId());
        }
    }

    public static void reportClick(String elementId, String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, elementId, pageId);
        } else {
            reportClickWithParams(elementId, pageId, null);
        }
    }

    /**
     * Clicks sent this way have no page-level extras. Use reportClickWithUdf to add fields inside
     * "cur_pg".
     */
    public static void reportClickWithParams(String elementId, String pageId, Map<String, Object> params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, elementId, pageId, params);
        } else {
            reportEvent(EventType.CLICK, elementId, pageId, params);
        }
    }

    /**
     * Differs from reportClickWithParams only by passing pageParams. Those go into the "cur_pg"
     * map, while params are merged flat into "udf_kv".
     */
    public static void reportClickWithUdf(String elementId, String pageId, Map<String, Object> params, Map<String, Object> pageParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, elementId, pageId, params, pageParams);
        } else {
            reportEventFull(false, EventType.CLICK, elementId, pageId, params, pageParams);
        }
    }

    /**
     * Follows the same chain as the click methods but with the "imp" key: default, then plain,
     * then with params, then reportEvent.
     */
    public static void reportDefaultImpression(String elementId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, elementId);
        } else {
            reportImpression(elementId, ReportCenter.getCurPageId());
        }
    }

    public static void reportImpression(String elementId, String pageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, elementId, pageId);
        } else {
            reportImpressionWithParams(elementId, pageId, null);
        }
    }

    public static void reportImpressionWithParams(String elementId, String pageId, Map<String, Object> params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, elementId, pageId, params);
        } else {
            reportEvent(EventType.IMPRESSION, elementId, pageId, params);
        }
    }

    /**
     * Impression counterpart of reportClickWithUdf, with pageParams placed inside "cur_pg".
     */
    public static void reportImpressionWithUdf(String elementId, String pageId, Map<String, Object> params, Map<String, Object> pageParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, elementId, pageId, params, pageParams);
        } else {
            reportEventFull(false, EventType.IMPRESSION, elementId, pageId, params, pageParams);
        }
    }

    /**
     * Only consults the redirector; all reporting goes through the static methods.
     */
    public PageReporter2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4394, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
