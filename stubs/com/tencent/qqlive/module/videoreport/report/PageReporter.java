// Stand-in for the in-house reporting SDK's page tracker (not served): tells the current page.
package com.tencent.qqlive.module.videoreport.report;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import java.util.Map;

public final class PageReporter {

    private static final PageReporter INSTANCE = new PageReporter();

    private PageReporter() {
    }

    public static PageReporter getInstance() {
        return INSTANCE;
    }

    /** pgid, pg_stp (Integer) and ref_pg (map) of the current page, plus its page params; empty before any page. */
    public Map<String, Object> getCurPageReportInfo() {
        return VideoReportInner.getInstance().getCurPageReportInfo();
    }
}
