/*
 * Sends a single "imp" exposure report for the default title and subtitle held in KvConfig,
 * guarded by the static hasReported flag. reportOnce returns without reporting unless default
 * autoplay is on and both strings are non-empty. It then builds a udf_kv map holding the title as
 * eid, the key-values parsed from the subtitle and current page details, adds the report
 * provider's default params at the top level, and posts the result through MTAReport.
 */
package app.common.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;

/**
 * 描述 这里只用于AB Test的上报
 */
public class ABTestReporter {

    public static final String TAG = "ABTestDataManger";

    /**
     * Nothing in this class clears the flag, so after a report it stays set for the rest of the
     * process.
     */
    public static boolean hasReported;

    /**
     * 满足条件时上报一次曝光，之后不再重复上报
     */
    public static void reportOnce() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16454, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }

        String title = KvConfig.defaultTitle;
        String subtitle = KvConfig.defaultSubtitle;

        if (!KvConfig.defaultAutoPlay) {
            return;
        }

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subtitle)) {
            return;
        }

        if (hasReported) {
            return;
        }

        Map<String, String> dataMap = ImpressionHelper.parseReportParams(subtitle);

        Map<String, Object> params = new HashMap<>();

        Map<String, Object> udfMap = new HashMap<>();
        // Eid is put before the parsed values are merged, so an "eid" key parsed from the subtitle
        // replaces the title.
        udfMap.put("eid", title);

        if (dataMap != null) {
            udfMap.putAll(dataMap);
        }

        params.put("udf_kv", udfMap);

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "" + PageIdProvider.getPageId());

        // cur_pg is added after the parsed values, so it replaces any cur_pg key that came from
        // the subtitle.
        udfMap.put("cur_pg", curPgMap);

        Map<String, Object> pageBaseMap = ReportCenter.getReportProvider().getDefaultParams();

        // Default params are merged last at the top level, so a default key named udf_kv would
        // replace the map built above.
        params.putAll(pageBaseMap);

        MTAReport.reportWithKeyValues("imp", params, "");

        // The flag is set only after the report call; every early return leaves it false, so a
        // later call can still report.
        hasReported = true;
    }

    public ABTestReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16454, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
