// Stand-in for the in-house reporting SDK (not served): which events an element reports.
package com.tencent.qqlive.module.videoreport.constants;

public enum ReportPolicy {
    REPORT_POLICY_NONE(false, false),
    REPORT_POLICY_CLICK(true, false),
    REPORT_POLICY_EXPOSURE(false, true);

    public final boolean reportClick;
    public final boolean reportExposure;

    ReportPolicy(boolean reportClick, boolean reportExposure) {
        this.reportClick = reportClick;
        this.reportExposure = reportExposure;
    }
}
