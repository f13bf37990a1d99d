package app.region;

import android.view.View;

import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

import s.b1;
import s.c2.t0;
import s.c2.u0;
import s.m2.w.f0;

import x.f.a.c_2;
import x.f.a.d;

/**
 * Report keys for district switching, shared through the single INSTANCE created here.
 */
public final class DistrictSwitchTracker {
    @c_2
    public static final String DIALOG_PROMPT = "dialog_district_switch_prompt";
    @c_2
    public static final String DISTRICT_SWITCH = "district_switch";
    @c_2
    public static final String DISTRICT_SWITCH_MODULE = "district_switch_module";
    @c_2
    public static final String DISTRICT_SWITCH_BUTTON = "district_switch_button";
    @c_2
    public static final String MORE_DISTRICTS = "more_districts";
    @c_2
    public static final String CURRENT_LOCATION = "current_location";
    @c_2
    public static final String ALL_DISTRICTS = "all_districts";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    @c_2
    public static final DistrictSwitchTracker INSTANCE = new DistrictSwitchTracker();

    /**
     * Reports a button click on page page_district_select, sending type and district_name taken
     * from the arguments. The page and element names are literals here, not the constants above.
     */
    public final void reportButtonClick(@d View view, @c_2 String type, @c_2 String name) {
        f0.p(type, "type");
        f0.p(name, "name");
        PageReporter2.reportClickWithParams("district_switch_button", "page_district_select", u0.W(b1.a("type", type), b1.a("district_name", name)));
    }

    /**
     * Sets the element id and a one-entry type map on v before reporting the element.
     */
    public final void setModuleElement(@c_2 View v, @c_2 String type) {
        f0.p(v, "v");
        f0.p(type, "type");
        ReportCenter.getReportProvider().setElementId(v, "district_switch_module");
        ReportCenter.getReportProvider().setElementParams(v, t0.k(b1.a("type", type)));
        ReportCenter.getReportProvider().reportElement(v);
    }
}
