/*
 * Builds analytics events for scan outcomes and sends them through MTAReport. reportScanError and
 * reportScanSuccess each put their value into a one-entry map and hand it to reportEvent as an
 * impression or a click. reportEvent nests that map, the event id and the current and previous
 * page details under "udf_kv", then adds the provider's common parameters beside it.
 */
package app.scan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class ScanReporter {

    public static final String CLICK = "clck";
    public static final String IMPRESSION = "imp";

    public static final String SERVICE_ERROR = "service_error";
    public static final String NO_NETWORK = "no_network";

    public static void reportScanError(String errorType) {
        // 热补丁入口：存在补丁时由补丁代替执行
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9505, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, errorType);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("error", errorType);
        reportEvent("toast_scan_error", IMPRESSION, params, null);
    }

    public static void reportScanSuccess(String urlValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9505, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, urlValue);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("scheme", urlValue);
        reportEvent("scan_success", CLICK, params, null);
    }

    /**
     * refer becomes the first argument of reportWithKeyValues; both helpers pass CLICK or
     * IMPRESSION, and both pass a null cur_page_id.
     */
    public static void reportEvent(String eid, String refer, HashMap<String, Object> map, String cur_page_id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9505, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, eid, refer, map, cur_page_id);
            return;
        }
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);

        Map<String, Object> cur_pg = new HashMap<String, Object>();
        Map<String, Object> ref_pg = new HashMap<String, Object>();

        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        // String concatenation turns a null cur_page_id into the text "null", so the key is always
        // present.
        cur_pg.put("pgid", "" + cur_page_id);

        if (map != null) {
            // Caller entries are merged after "eid", so a caller key of that name replaces it,
            // while "cur_pg" is written afterwards and always keeps the page map.
            udfKv.putAll(map);
        }
        udfKv.put("cur_pg", cur_pg);

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("udf_kv", udfKv);

        // Common parameters sit at the top level beside udf_kv, and because they are added last, a
        // common key named udf_kv would replace the nested map.
        eventParams.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(refer, eventParams, "");
    }

    public ScanReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9505, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
