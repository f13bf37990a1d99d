/*
 * Holds static helpers that send a fast-return report event and toggle views between visible and
 * invisible. The toggles leave null views, and views in any other state, untouched.
 */
package app.activity;

import android.view.View;

import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import app.channel.report.ReportConfig2;

public class VisibilityUtils {

    public static void reportFastReturn(String channel, String reportKey) {
        // Event-specific values go in a nested map under udf_kv, beside the shared report
        // parameters.
        Map<String, String> map = new HashMap<>();
        map.put("eid","fast_return");
        map.put("channel",channel);


        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv",map);
        if (null != ReportConfig2.getReportParams()) {
            // Shared parameters are added after udf_kv, so a shared key with that name would
            // replace the event map.
            reportMap.putAll(ReportConfig2.getReportParams());
        }
        MTAReport.reportWithKeyValues(reportKey, reportMap, "");
    }

    public static void showView(View view) {
        // Only INVISIBLE turns VISIBLE; a GONE view stays GONE.
        if (view != null && view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        // Only VISIBLE turns INVISIBLE, so the view keeps its layout space; GONE is left as it is.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
