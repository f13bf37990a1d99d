/*
 * Sends a player_start_play impression event. The caller's fields and the current page context go
 * under udf_kv, and the report provider's common parameters are added at the top level.
 */
package app.ai.digest.markdown;

import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class PlayStartReporter {

    public static void reportPlayStart(Map<String, String> data) {
        // Null data sends nothing.
        if (data == null) {
            return;
        }
        Map<String, Object> reportData = new HashMap<>();
        HashMap<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "player_start_play");
        // Caller entries are added after eid, so a caller key named eid replaces it.
        udfKv.putAll(data);
        HashMap<String, Object> curPage = new HashMap<>();
        HashMap<String, Object> refPgParams = new HashMap<>();
        refPgParams.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg",refPgParams);
        // Depth and current page id are turned into strings by concatenating with an empty string.
        curPage.put("pg_stp", ReportCenter.getPageDepth()+"");
        curPage.put("pgid", ReportCenter.getCurPageId()+"");
        udfKv.put("cur_pg",curPage);
        reportData.put("udf_kv", udfKv);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportData, "");
    }
}
