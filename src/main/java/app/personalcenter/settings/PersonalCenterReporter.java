/*
 * Sends click and state events to the ReportCenter's provider as simple events named clck. Both
 * static methods skip a null or empty eid. Each puts its own values under udf_kv, then merges in
 * the provider's common parameters before reporting.
 */
package app.personalcenter.settings;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class PersonalCenterReporter {

    public static void reportClick(String eid, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(250, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, eid, content);
            return;
        }

        if (TextUtils.isEmpty(eid)) {
            return;
        }

        Map<String, Object> currentPage = new HashMap<>();
        Map<String, String> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        currentPage.put("ref_pg", refPg);
        currentPage.put("pg_stp", "" + ReportCenter.getPageDepth());

        currentPage.put("pgid", ReportCenter.getCurPageId());
        // For a click, only eid and content go into the custom key-value map.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("eid", eid);
        mMap.put("content", content);

        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", mMap);
        // putAll runs after udf_kv is set, so a common parameter with that same key would replace
        // the custom map.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", params);
    }

    public static void reportState(String eid, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(250, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, eid, state);
            return;
        }

        if (TextUtils.isEmpty(eid)) {
            return;
        }

        // The page context built here is nested under cur_pg in the custom map. It holds the
        // previous page id under ref_pg, the page depth and the current page id.
        Map<String, Object> currentPage = new HashMap<>();
        Map<String, String> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        currentPage.put("ref_pg", refPg);
        // Concatenation turns the depth into a String, so a depth of 3 is sent as "3".
        currentPage.put("pg_stp", "" + ReportCenter.getPageDepth());

        currentPage.put("pgid", ReportCenter.getCurPageId());
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("eid", eid);
        // state is autoboxed to Integer, so it is sent as a number, unlike pg_stp.
        mMap.put("state", state);
        mMap.put("cur_pg", currentPage);

        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", mMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", params);
    }

    public PersonalCenterReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(250, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
