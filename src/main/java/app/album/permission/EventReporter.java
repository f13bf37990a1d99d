/*
 * Builds one analytics event and sends it. The element id, the caller's parameters and a cur_pg
 * block are nested under udf_kv. The cur_pg block holds the page id, the depth and the previous
 * page id from ReportCenter. The provider's common parameters are merged at the top level, and
 * MTAReport sends the map under the given event type.
 */
package app.album.permission;

import n.z.h0.a.v2.report.ReportCenter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {


    public static final String impressionType = "imp";
    public static final String clickType = "clck";

    /**
     * Inside this method impressionType is the parameter, not the constant. It becomes MTAReport's
     * event key, such as the imp or clck values.
     */
    public static void reportEvent(String eid, String impressionType , HashMap<String, Object> param, String pgId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8438, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, eid, impressionType, param, pgId);
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();


        Map<String, Object> udfMap = new HashMap<>();
        udfMap.put("eid", eid);

        Map<String, Object> curMap = new HashMap<>();
        Map<String, Object> refMap = new HashMap<>();

        refMap.put("pgid", ReportCenter.getPrePageId());
        curMap.put("ref_pg", refMap);

        curMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        curMap.put("pgid", pgId + "");

        // On page_player_vertical, item_type is written into the caller's own param map, so it
        // sits at udf_kv level and stays in that map after the call. On every other page it goes
        // inside cur_pg.
        if("page_player_vertical".equals(pgId))
        {
            param.put("item_type", "snapshot_id");
        } else
        {
            curMap.put("item_type", "snapshot_id");
        }

        udfMap.putAll(param);
        udfMap.put("cur_pg", curMap);


        dataMap.put("udf_kv", udfMap);
        dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(impressionType, dataMap, "");
    }

    public EventReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8438, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
