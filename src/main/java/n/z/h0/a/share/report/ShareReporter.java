/*
 * Sends share-button exposure and click reports through MTAReport. reportShareExposure builds a
 * udf_kv map holding eid "share", the current page info from buildPageInfo on the INSTANCE
 * singleton, and optional item fields from buildItemParams. It then merges in the report
 * provider's default parameters and reports the result as "imp" or "clck". Page ids and depth are
 * read from ReportCenter each time a report is built.
 */
package n.z.h0.a.share.report;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.ui.newspaper.TVGuideIntentParams;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareReporter {
    @NotNull
    public static final String SHARE_EID = "share";
    @NotNull
    public static final ShareReporter INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16933, (short) 5);
        if (redirector != null) {
            // a patched initializer leaves the instance unset
            INSTANCE = null;
            redirector.redirect((short) 5);
        } else {
            ShareReporter shareReporter = new ShareReporter();
            INSTANCE = shareReporter;
        }
    }

    @JvmStatic
    @NotNull
    public static final Map<String, Object> buildItemParams(@NotNull TVGuideIntentParams params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16933, (short) 2);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 2, params);
        }
        // A null argument throws here, and the message names the parameter "intentParams".
        Intrinsics.checkNotNullParameter(params, "intentParams");
        String bizId = params.getBizId();
        String dataKey = params.getDataKey();
        // Null fields become empty strings so both keys are always present; for example, bizId
        // "tv" with a null dataKey gives item_type "tv" and item_id "".
        return MapsKt.mapOf(TuplesKt.to("item_type", bizId == null ? "" : bizId), TuplesKt.to("item_id", dataKey == null ? "" : dataKey));
    }

    @JvmStatic
    public static final void reportShareExposure(@NotNull View view, @Nullable TVGuideIntentParams params, boolean isExposure) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16933, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{view, params, Boolean.valueOf(isExposure)});
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Map udfKv = new HashMap();
        udfKv.put("eid", "share");
        // Page info comes from the singleton because buildPageInfo is an instance method.
        udfKv.put("cur_pg", INSTANCE.buildPageInfo());
        if (params != null) {
            // When params is null, item_type and item_id are left out rather than sent empty.
            udfKv.putAll(buildItemParams(params));
        }
        Map reportParams = new HashMap();
        reportParams.put("udf_kv", udfKv);
        // The defaults are merged after udf_kv, so a default key with the same name would replace
        // it.
        reportParams.putAll(ReportCenter.getReportProvider().getDefaultParams());
        // true reports an exposure as "imp", and false reports a click as "clck"; the third
        // argument is always an empty string.
        MTAReport.reportWithKeyValues(isExposure ? "imp" : "clck", reportParams, "");
    }

    private final Map

    buildPageInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16933, (short) 4);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 4, this);
        }
        Map map = new HashMap();
        Map refPageMap = new HashMap();
        String prePageId = ReportCenter.getPrePageId();
        Intrinsics.checkNotNullExpressionValue(prePageId, "getPrePageId()");
        refPageMap.put("pgid", prePageId);


        map.put("ref_pg", refPageMap);
        // Concatenating with "" turns the depth into a string, so a depth of 3 is stored as "3".
        // The finished map has the shape ref_pg {pgid}, pg_stp, pgid.
        map.put("pg_stp", Intrinsics.stringPlus("", ReportCenter.getPageDepth()));
        String curPageId = ReportCenter.getCurPageId();
        Intrinsics.checkNotNullExpressionValue(curPageId, "getCurPageId()");
        map.put("pgid", curPageId);

        return map;
    }

    public ShareReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16933, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
