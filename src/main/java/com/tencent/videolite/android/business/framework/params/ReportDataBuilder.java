package com.tencent.videolite.android.business.framework.params;

import com.tencent.videolite.android.business.framework.report.ReportParamsParser;

import java.util.Map;

/**
 * Turns a server report-params string into the map the report calls take.
 */
public class ReportDataBuilder {

    public static Map<String, Object> build(String reportParams) {
        return ReportParamsParser.toMap(reportParams);
    }
}
