package com.tencent.videolite.android.business.framework.report;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.reportapi.PageReportHelper;

import java.util.HashMap;
import java.util.Map;

import app.impression.report.ImpressionHelper;

/**
 * Turns a server "k1=v1&k2=v2" report params string into a map, and tags views with an impression.
 */
public class ReportParamsParser {

    /**
     * Null for an empty string, else the decoded params in a new map whose value type the caller
     * picks (the values are strings).
     */
    public static <V> Map<String, V> parse(String reportParams) {
        if (TextUtils.isEmpty(reportParams)) {
            return null;
        }
        return toMap(reportParams);
    }

    public static <V> Map<String, V> parseReportParams(String reportParams) {
        return parse(reportParams);
    }

    /**
     * Like parse, but an empty string gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> toMap(String reportParams) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(reportParams)) {
            Map<String, String> parsed = ImpressionHelper.parseReportParams(reportParams);
            if (parsed != null) {
                map.putAll(parsed);
            }
        }
        return (Map<String, V>) map;
    }

    /**
     * Tags the view with the impression's element id and params for element reporting.
     */
    public static void setImpression(Object view, Impression impression) {
        if (view == null || impression == null) {
            return;
        }
        PageReportHelper.getInstance().setElementId(view, impression.reportKey);
        Map<String, Object> params = parse(impression.reportParams);
        if (params != null) {
            PageReportHelper.getInstance().setElementParams(view, params);
        }
    }
}
