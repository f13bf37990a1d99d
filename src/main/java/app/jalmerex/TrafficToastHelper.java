/*
 * Static helpers that run the card check and init through JalmeRexManager's service and send a
 * toast impression report. Every method first asks PatchRedirectCenter for a redirector under its
 * own index; if one exists, it hands the call over and skips the local body, otherwise it falls
 * through to the service or report provider.
 */
package app.jalmerex;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import app.jalmerex.service.JalmeRexManager;
import n.z.h0.a.v2.report.ReportCenter;

public class TrafficToastHelper {

    public static int getCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8999, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4);
        }
        // Maps the service check to a code: true gives UNICOM (2) and false gives NONE (0), so no
        // other value comes from this path.
        return JalmeRexManager.getService().isJalmeRex() ? CardStates.CardType.UNICOM : CardStates.CardType.NONE;
    }

    public static void initJalmeRex(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8999, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
        } else {
            // The service's init also registers the change listener, so this one call sets up
            // both.
            JalmeRexManager.getService().init(context);
        }
    }

    public static boolean isJalmeRex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8999, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3);
        }
        return JalmeRexManager.getService().isJalmeRex();
    }

    public static void reportToast(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8999, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{Integer.valueOf(i)});
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("eid", "toast_free_traffic");
        hashMap.put("content", Integer.valueOf(i));
        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", hashMap);
        // Common params are merged after udf_kv is set, so a common key of that name would replace
        // it; reportToast(3) sends udf_kv {eid=toast_free_traffic, content=3} plus the common
        // fields.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("imp", params);
    }

    public TrafficToastHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8999, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
