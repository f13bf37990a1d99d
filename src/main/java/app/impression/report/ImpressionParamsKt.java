/*
 * Turns an Impression into a string map of report parameters by handing its reportParams field to
 * ImpressionHelper.parseReportParams. A null impression returns Kotlin's read-only empty map
 * instead.
 */
package app.impression.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ImpressionParamsKt {

    public static final Map<String, String> toReportParams(Impression $this$toReportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3834, (short) 1);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 1, $this$toReportParams);
        }
        if ($this$toReportParams == null) {
            return MapsKt.emptyMap();
        }
        return ImpressionHelper.parseReportParams($this$toReportParams.reportParams);
    }
}
