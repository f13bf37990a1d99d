// Stand-in for the in-house reporting SDK's entry point (not served): page/element ids and params in, events out to the reporters and an in-memory log.
package com.tencent.qqlive.module.videoreport;

import android.content.Context;
import android.view.View;

import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.tencent.qqlive.module.videoreport.reportdata.FinalData;

import java.util.List;
import java.util.Map;

public final class VideoReport {

    private VideoReport() {
    }

    public static void startWithConfiguration(Context context, Configuration configuration) {
        VideoReportInner.getInstance().start(context, configuration);
    }

    public static void addReporter(IReporter reporter) {
        VideoReportInner.getInstance().addReporter(reporter);
    }

    public static void setDebugMode(boolean debug) {
        VideoReportInner.getInstance().setDebugMode(debug);
    }

    public static void registerEventDynamicParams(IEventDynamicParams params) {
        VideoReportInner.getInstance().setEventDynamicParams(params);
    }

    public static void setPageId(Object page, String pageId) {
        VideoReportInner.getInstance().setPageId(page, pageId);
    }

    public static void setPageParams(Object page, PageParams params) {
        VideoReportInner.getInstance().setPageParams(page, params.getParams());
    }

    public static void setElementId(Object element, String elementId) {
        VideoReportInner.getInstance().setElementId(element, elementId);
    }

    public static void setElementParams(Object element, Map<String, ?> params) {
        VideoReportInner.getInstance().setElementParams(element, params);
    }

    public static void removeAllElementParams(Object element) {
        VideoReportInner.getInstance().removeAllElementParams(element);
    }

    public static void setElementReportPolicy(Object element, ReportPolicy policy) {
        VideoReportInner.getInstance().setElementReportPolicy(element, policy);
    }

    public static void reportEvent(String eventName, Object target, Map<String, ?> params) {
        VideoReportInner.getInstance().reportEvent(eventName, target, params);
    }

    /** Reports an exposure for each element view now shown that has not been reported since it came into view. */
    public static void traverseExposure() {
        VideoReportInner.getInstance().traverseExposure((View) null);
    }

    /** The events reported so far, oldest first. */
    public static List<FinalData> getReportedEvents() {
        return VideoReportInner.getInstance().getReportedEvents();
    }
}
