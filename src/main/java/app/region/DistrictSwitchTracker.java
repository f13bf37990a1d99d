/*
 * Sends analytics for the district switching screen: a click event carrying the chosen type and
 * district name, and exposure tracking attached to a module view. Both methods keep no state and
 * are reached through the shared INSTANCE, and each checks its non-null parameters with Kotlin's
 * Intrinsics before any report call, so a null argument throws before anything is sent.
 */
package app.region;

import android.view.View;

import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DistrictSwitchTracker {
    @NotNull
    public static final String DIALOG_PROMPT = "dialog_district_switch_prompt";
    @NotNull
    public static final String DISTRICT_SWITCH = "district_switch";
    @NotNull
    public static final String DISTRICT_SWITCH_MODULE = "district_switch_module";
    @NotNull
    public static final String DISTRICT_SWITCH_BUTTON = "district_switch_button";
    @NotNull
    public static final String MORE_DISTRICTS = "more_districts";
    @NotNull
    public static final String CURRENT_LOCATION = "current_location";
    @NotNull
    public static final String ALL_DISTRICTS = "all_districts";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /**
     * Single shared instance; every field of the class is a static constant, so calls through it
     * share no mutable state.
     */
    @NotNull
    public static final DistrictSwitchTracker INSTANCE = new DistrictSwitchTracker();

    public final void reportButtonClick(@Nullable View view, @NotNull String type, @NotNull String name) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        // Reports under element id "district_switch_button" on page "page_district_select" with a
        // two-entry map: type "all" and name "X" give {type=all, district_name=X}. The literal
        // equals DISTRICT_SWITCH_BUTTON but does not read it.
        PageReporter2.reportClickWithParams("district_switch_button", "page_district_select", MapsKt.mapOf(TuplesKt.to("type", type), TuplesKt.to("district_name", name)));
    }

    /**
     * Sets the element id and a one-entry type map on v, then binds it for exposure reporting.
     */
    public final void setModuleElement(@NotNull View v, @NotNull String type) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(type, "type");
        ReportCenter.getReportProvider().setElementId(v, "district_switch_module");
        ReportCenter.getReportProvider().setElementParams(v, MapsKt.mapOf(TuplesKt.to("type", type)));
        ReportCenter.getReportProvider().bindExposure(v);
    }
}
