/*
 * Every click overload ends in the three-argument reportClick that takes a map, and every
 * exposure, impression and event overload ends in the matching reportExposure. Those two resolve
 * the page id, copy the params into a new map and send the event through PageReporter2.
 * reportEventOff, report and reportWithPageId send clicks, while the other event names send
 * exposures. Page enter and exit go straight to PageReporter2 with a copied map.
 */
package com.tencent.videolite.android.business.framework.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.impression.report.ImpressionHelper;

/**
 * Short forms for element clicks ("clck"), exposures ("imp") and page in/out events. Without a
 * page id the current page is used.
 */
public class ReportUtils {

    private static final String CLICK = "clck";
    private static final String IMPRESSION = "imp";

    /**
     * A null or empty id falls back to the page id that is current at the time of the call.
     */
    private static String page(String pageId) {
        return TextUtils.isEmpty(pageId) ? PageIdProvider.getPageId() : pageId;
    }

    /**
     * Each event gets its own map, so the caller's map is never handed on and null params become
     * an empty map.
     */
    private static Map<String, Object> copy(Map<String, ?> params) {
        HashMap<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        return map;
    }

    /**
     * Parses "k1=v1&k2=v2" report params; a null or empty string gives an empty map.
     */
    public static Map<String, Object> toReportParams(String reportParams) {
        if (TextUtils.isEmpty(reportParams)) {
            // Returns a new mutable map, so callers such as the typed exposure can add to it.
            return new HashMap<>();
        }
        Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(reportParams);
        return map == null ? new HashMap<String, Object>() : map;
    }

    public static void reportClick(String elementId) {
        // The cast picks the map overload, because a bare null would match both the map version
        // and the string version.
        reportClick(elementId, null, (Map<String, ?>) null);
    }

    public static void reportClick(String elementId, String pageId) {
        reportClick(elementId, pageId, (Map<String, ?>) null);
    }

    public static void reportClick(String elementId, Map<String, ?> params) {
        reportClick(elementId, null, params);
    }

    public static void reportClick(String elementId, String pageId, Map<String, ?> params) {
        PageReporter2.reportEvent(CLICK, elementId, page(pageId), copy(params));
    }

    /**
     * The first argument is a report params string, the element id and page id may be empty.
     */
    public static void reportClick(String reportParams, String elementId, String pageId) {
        // A call with three strings always resolves here. An element id passed first would
        // therefore be parsed as params, and the intended page id would be sent as the element id.
        reportClick(elementId, pageId, toReportParams(reportParams));
    }

    public static void reportExposure(String elementId) {
        reportExposure(elementId, null, (Map<String, ?>) null);
    }

    public static void reportExposure(String elementId, String pageId) {
        reportExposure(elementId, pageId, (Map<String, ?>) null);
    }

    public static void reportExposure(String elementId, Map<String, ?> params) {
        reportExposure(elementId, null, params);
    }

    public static void reportExposure(String elementId, String pageId, Map<String, ?> params) {
        PageReporter2.reportEvent(IMPRESSION, elementId, page(pageId), copy(params));
    }

    /**
     * An exposure from a report params string; the exposure type goes along as "type".
     */
    public static void reportExposure(int type, String reportParams, String elementId, String pageId) {
        Map<String, Object> params = toReportParams(reportParams);
        // The type is put after parsing, so it replaces any type key from the string:
        // reportExposure(2, "a=1&type=x", "el", null) sends a and type=2 on the current page.
        params.put("type", type);
        reportExposure(elementId, pageId, params);
    }

    public static void reportExpose(String elementId, String pageId, Map<String, ?> params) {
        reportExposure(elementId, pageId, params);
    }

    public static void reportImpression(String elementId) {
        reportExposure(elementId, null, (Map<String, ?>) null);
    }

    public static void reportImpression(String elementId, Map<String, ?> params) {
        reportExposure(elementId, null, params);
    }

    public static void reportImpression(String elementId, String pageId, Map<String, ?> params) {
        reportExposure(elementId, pageId, params);
    }

    /**
     * An element shown on the current page.
     */
    public static void reportEvent(String elementId, Map<String, ?> params) {
        reportExposure(elementId, null, params);
    }

    public static void reportEvent(String elementId, String pageId, Map<String, ?> params) {
        reportExposure(elementId, pageId, params);
    }

    public static void reportWithPageId(String elementId, String pageId, Map<String, ?> params) {
        reportClick(elementId, pageId, params);
    }

    public static void report(String elementId) {
        reportClick(elementId, null, (Map<String, ?>) null);
    }

    public static void report(String elementId, String pageId, Map<String, ?> params) {
        reportClick(elementId, pageId, params);
    }

    /**
     * A switch whose view was created: reported as exposure.
     */
    public static void reportEventOn(String elementId, Map<String, ?> params) {
        reportExposure(elementId, null, params);
    }

    /**
     * A switch that was clicked: reported as click.
     */
    public static void reportEventOff(String elementId, Map<String, ?> params) {
        reportClick(elementId, null, params);
    }

    public static void reportPageIn(String pageId, Map<String, ?> params) {
        // The page id is passed as given; unlike element events, there is no fallback to the
        // current page.
        PageReporter2.enterPageWithParams(pageId, copy(params));
    }

    public static void reportPageOut(String pageId, Map<String, ?> params) {
        PageReporter2.exitPageWithParams(pageId, copy(params));
    }
}
