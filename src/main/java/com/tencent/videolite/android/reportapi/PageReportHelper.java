/*
 * One shared instance forwards every call to the ReportProvider that ReportCenter returns at the
 * time of the call, so calls made after a provider is installed use it. Many members are aliases.
 * Several static accessors return the same instance, several view methods all bind exposure, and
 * several static getters read the same page id or the same common params. Common params come back
 * as a fresh Params copy rather than the provider's own map.
 */
package com.tencent.videolite.android.reportapi;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.PageReportState;

/**
 * Entry to the page/element reporting of ReportCenter: tags views with element ids and params,
 * sends events through the installed ReportProvider, and reads the current page state.
 */
public class PageReportHelper {

    /**
     * Created when the class loads; every static accessor below returns this same object.
     */
    private static final PageReportHelper INSTANCE = new PageReportHelper();

    public static PageReportHelper getInstance() {
        return INSTANCE;
    }

    /**
     * get, getReporter, getCallback, getCurrentPage and getReportProvider all return the same
     * INSTANCE; getCurrentPage does so through getInstance.
     */
    public static PageReportHelper get() {
        return INSTANCE;
    }

    public static PageReportHelper getReporter() {
        return INSTANCE;
    }

    public static PageReportHelper getCallback() {
        return INSTANCE;
    }

    public static PageReportHelper getCurrentPage() {
        return getInstance();
    }

    public static PageReportHelper getReportProvider() {
        return INSTANCE;
    }

    /**
     * Looked up on each call rather than cached.
     */
    private static ReportCenter.ReportProvider provider() {
        return ReportCenter.getReportProvider();
    }

    public void setElementId(Object view, String elementId) {
        provider().setElementId(view, elementId);
    }

    @SuppressWarnings("unchecked")
    public void setElementParams(Object view, Map<?, ?> params) {
        provider().setElementParams(view, (Map<String, ?>) params);
    }

    public void setReportKey(Object view, String elementId) {
        setElementId(view, elementId);
    }

    public void setReportParams(Object view, Map<?, ?> params) {
        setElementParams(view, params);
    }

    public void setPageId(Object view, String pageId) {
        provider().setPageId(view, pageId);
    }

    public void reportEvent(String eventType, Object view, Map<String, Object> params) {
        provider().reportEvent(eventType, view, params);
    }

    /**
     * Sends an event that is bound to no view.
     */
    public void reportEvent(String eventType, Map<String, Object> params) {
        provider().reportSimpleEvent(eventType, params);
    }

    public void reportClick(Object view) {
        // A click carries an empty, mutable params map.
        provider().reportEvent(ReportCenter.CLICK_EVENT, view, new HashMap<String, Object>());
    }

    /**
     * Marks the view for exposure reporting; it is reported when it shows.
     */
    public void reportExposure(Object view) {
        provider().bindExposure(view);
    }

    /**
     * exposeElement, registerElement, bindElement, bindReportView and setElementView all do the
     * same as reportExposure.
     */
    public void exposeElement(Object view) {
        provider().bindExposure(view);
    }

    public void registerElement(Object view) {
        provider().bindExposure(view);
    }

    public void bindElement(Object view) {
        provider().bindExposure(view);
    }

    public void bindReportView(Object view) {
        provider().bindExposure(view);
    }

    public void setElementView(Object view) {
        provider().bindExposure(view);
    }

    public void traverseExposure() {
        provider().traverseExposure();
    }

    /**
     * Sends an event that is bound to no view.
     */
    public void report(String eventType, Map<String, Object> params) {
        provider().reportSimpleEvent(eventType, params);
    }

    public Params getParams() {
        return getCommonParams();
    }

    public Params getAllPublicParams() {
        return getCommonParams();
    }

    /**
     * A copy of the common params of every report.
     */
    public static Params getCommonParams() {
        Params params = new Params();
        // The provider's entries are copied into a new Params, so changes to the result do not
        // reach the provider's map; a null map gives an empty Params.
        Map<String, String> common = provider().getCommonParams();
        if (common != null) {
            params.putAll(common);
        }
        return params;
    }

    public static Params getCommonInfo() {
        return getCommonParams();
    }

    public static Params getReportInfo() {
        return getCommonParams();
    }

    public static Params getReportParams() {
        return getCommonParams();
    }

    public static String getPageId() {
        // Read from ReportCenter directly, not through the provider.
        return ReportCenter.getCurPageId();
    }

    public static String getCurPageId() {
        return getPageId();
    }

    public static String getCurrentPageId() {
        return getPageId();
    }

    public static String getPgid() {
        return getPageId();
    }

    public static String getCurPgid() {
        return getPageId();
    }

    public static String getPageInfo() {
        return getPageId();
    }

    public static String getPrePageId() {
        return ReportCenter.getPrePageId();
    }

    public static String getRefPageId() {
        // Unlike the other page ids, this one is read from PageReportState.
        return PageReportState.getRefPageId();
    }

    public static String getRefPgid() {
        return getRefPageId();
    }

    /**
     * How many pages deep the user is in this session (pg_stp).
     */
    public static int getPageStep() {
        return ReportCenter.getPageDepth();
    }

    public static int getPgStp() {
        return getPageStep();
    }

    public static int getPageStayTime() {
        return getPageStep();
    }

    /**
     * Report params as a map of strings; toMap and getParams give the map itself.
     */
    public static class Params extends HashMap<String, String> {
        /**
         * Returns this object itself, not a copy, so changes to the returned map change the
         * Params.
         */
        public Map<String, String> toMap() {
            return this;
        }

        public Map<String, String> getParams() {
            return this;
        }
    }
}
