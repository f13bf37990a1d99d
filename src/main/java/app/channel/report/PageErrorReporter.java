/*
 * Sends page-error telemetry through ReportCenter, MTAReport and PageReporter2, catching any
 * Exception so reporting does not raise it to the caller. reportEvvivoError and reportRetryEvent
 * build the same nested payload: a udf_kv map with an eid, the current page (id, depth and
 * referring page id) and the user id, merged with the report provider's common parameters at top
 * level. reportPageError instead tags a page object as page_error and enters that page. Each
 * method defers to a PatchRedirectCenter redirector when one is returned.
 */
package app.channel.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

public class PageErrorReporter {
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NONE = 0;
    public static final int STATE_RETRY = 3;

    public static void reportEvvivoError(String str, int i2, int i3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(927, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, str, Integer.valueOf(i2), Integer.valueOf(i3));
            return;
        }
        try {
            HashMap map = new HashMap();
            map.put("eid", "evvivo_page");
            HashMap map2 = new HashMap();
            HashMap map3 = new HashMap();
            map3.put("pgid", ReportCenter.getPrePageId());
            map2.put("ref_pg", map3);
            // Depth and current page id are concatenated with "" so they go out as strings, while
            // the referring page id is stored as returned.
            map2.put("pg_stp", ReportCenter.getPageDepth() + "");
            map2.put("pgid", ReportCenter.getCurPageId() + "");
            map.put("cur_pg", map2);
            map.put("vuserid", KvConfig.userId.getValue());
            map.put("error", str);
            // state and errorCode are boxed Integers, so they keep a numeric type in the payload,
            // unlike the page fields.
            map.put("state", Integer.valueOf(i2));
            map.put("errorCode", Integer.valueOf(i3));
            Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
            HashMap map4 = new HashMap();
            map4.put("udf_kv", map);
            // Common params are added after udf_kv, so on a key clash the common value wins.
            map4.putAll(commonParams);
            // Every error goes out as the imp event; the eid evvivo_page inside udf_kv is what
            // marks it as an error report.
            MTAReport.reportWithKeyValues("imp", map4, "");
        } catch (Exception unused) {
        }
    }

    public static void reportPageError(Object obj) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(927, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, obj);
            return;
        }
        try {
            // The id and empty params are set on obj before traverseExposure runs, so the
            // traversal sees the page as page_error; enterPage then records entry under the same
            // id.
            ReportCenter.getReportProvider().setPageId(obj, "page_error");
            ReportCenter.getReportProvider().setPageParams(obj, new HashMap<>());
            ReportCenter.getReportProvider().traverseExposure();
            PageReporter2.enterPage("page_error");
        } catch (Exception unused) {
        }
    }

    public static void reportRetryEvent(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(927, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, str);
            return;
        }
        try {
            HashMap map = new HashMap();
            map.put("eid", "retry");
            HashMap map2 = new HashMap();
            HashMap map3 = new HashMap();
            map3.put("pgid", ReportCenter.getPrePageId());
            map2.put("ref_pg", map3);
            map2.put("pg_stp", ReportCenter.getPageDepth() + "");
            map2.put("pgid", ReportCenter.getCurPageId() + "");
            map.put("cur_pg", map2);
            map.put("vuserid", KvConfig.userId.getValue());
            // type is fixed to "evvivo" for every caller.
            map.put("type", "evvivo");
            Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
            HashMap map4 = new HashMap();
            map4.put("udf_kv", map);
            map4.putAll(commonParams);
            // Unlike reportEvvivoError, the caller's str is used as the MTAReport event name, and
            // the payload carries no error, state or errorCode fields.
            MTAReport.reportWithKeyValues(str, map4, "");
        } catch (Exception unused) {
        }
    }

    public PageErrorReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(927, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
