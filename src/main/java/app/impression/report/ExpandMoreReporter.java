/*
 * Builds and sends analytics events for the lateral expand-more control: a click under the event
 * key "clck" and an impression under "imp". Both methods build the same nested udf_kv map, with
 * the element id and a cur_pg map that nests the previous page id as ref_pg. They then merge in
 * the caller's query-string parameters and the provider's common parameters, and hand the result
 * to MTAReport.
 */
package app.impression.report;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;

import n.z.h0.a.v2.report.ReportCenter;

public class ExpandMoreReporter {
    public static void reportExpandMoreClick(String reportParams, String itemType, String itemId) {
        // Each method first asks PatchRedirectCenter for a redirector under this class number and
        // its own method index; when one exists, the call is forwarded to it and the body below is
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3829, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) reportParams, (Object) itemType, (Object) itemId);
            return;
        }
        HashMap udfKv = new HashMap();
        udfKv.put("eid", "expand_more_lateral");
        HashMap curPage = new HashMap();
        HashMap refPage = new HashMap();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        // Empty or null item type and id are left out of cur_pg rather than sent as empty strings.
        if (!TextUtils.isEmpty(itemType)) {
            curPage.put("item_type", itemType);
        }
        if (!TextUtils.isEmpty(itemId)) {
            curPage.put("item_id", itemId);
        }
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", "" + ReportCenter.getCurPageId());
        udfKv.put("cur_pg", curPage);
        HashMap eventParams = new HashMap();
        eventParams.put("udf_kv", udfKv);
        // udfKv is already referenced from eventParams, so entries added now still reach the
        // event. Parsed keys overwrite eid or cur_pg if reportParams carries those names. For
        // "a=1&b=x%20y", udf_kv gains a="1" and b="x y".
        udfKv.putAll(ImpressionHelper.parseReportParams(reportParams));
        // Common parameters sit at the top level beside udf_kv; a common entry named udf_kv would
        // replace it.
        eventParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", eventParams, "");
    }

    public static void reportExpandMoreImpression(int type, String reportParams, String itemType, String itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3829, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Integer.valueOf(type), reportParams, itemType, itemId});
            return;
        }
        HashMap udfKv = new HashMap();
        udfKv.put("eid", "expand_more_lateral");
        HashMap curPage = new HashMap();
        HashMap refPage = new HashMap();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        if (!TextUtils.isEmpty(itemType)) {
            curPage.put("item_type", itemType);
        }
        if (!TextUtils.isEmpty(itemId)) {
            curPage.put("item_id", itemId);
        }
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", "" + ReportCenter.getCurPageId());
        udfKv.put("cur_pg", curPage);
        HashMap eventParams = new HashMap();
        eventParams.put("udf_kv", udfKv);
        udfKv.putAll(ImpressionHelper.parseReportParams(reportParams));
        // type is written after the parsed parameters, so the caller's int wins over any type key
        // in reportParams.
        udfKv.put("type", Integer.valueOf(type));
        eventParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", eventParams, "");
    }

    public ExpandMoreReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3829, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
