/*
 * Builds and sends one live-playback report event. The event id and the caller's params are nested
 * under "udf_kv", together with page info that names the live full-screen page. The report
 * provider's common params are merged at the top level, and the map is sent through MTAReport
 * under reportKey.
 */
package com.tencent.videolite.android.component.player.common.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class LivePlayerReporter {

   public LivePlayerReporter() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7312, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      }

   }

   public static void reportLivePlay(String eid, Map<String, Object> reportParams, String reportKey) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7312, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, eid, reportParams, reportKey);
      } else {
         Map<String, Object> datas = new HashMap();
         Map<String, Object> reports = new HashMap();
         reports.put("eid", eid);
         // Caller params are copied after "eid", so a caller key named "eid" overwrites the
         // argument; a null map makes putAll throw.
         reports.putAll(reportParams);
         datas.put("udf_kv", reports);
         // Page info: the previous page as "ref_pg", the live full-screen page as the current one
         Map<String, Object> curPg = new HashMap();
         Map<String, Object> refPg = new HashMap();
         refPg.put("pgid", ReportCenter.getPrePageId());
         curPg.put("ref_pg", refPg);
         // The depth is stored as a string, e.g. depth 3 becomes "3".
         curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
         curPg.put("pgid", "liveplay_fullscr");
         // cur_pg goes into the same map already stored under "udf_kv", so it still ends up inside
         // udf_kv even though it is put there later.
         reports.put("cur_pg", curPg);
         // Common params are merged last and at the top level, so a common key named "udf_kv"
         // would replace the whole event map.
         datas.putAll(ReportCenter.getReportProvider().getCommonParams());
         MTAReport.reportWithKeyValues(reportKey, datas, "");
      }
   }
}
