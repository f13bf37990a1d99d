package app.ai.digest.markdown;

import android.text.TextUtils;

import n.z.h0.a.v2.report.PageReportState;

/**
 * The page id that reports carry as the current page. Setting a new id pushes it onto the page
 * history and makes the one before it the ref page.
 */
public class PageIdProvider {

    public static String getPageId() {
        return PageReportState.getPageId();
    }

    public static String getCurrentPageId() {
        return getPageId();
    }

    public static String getCurPageId() {
        return getPageId();
    }

    public static String currentPageId() {
        return getPageId();
    }

    /**
     * The page the upgrade dialog is reported on: the current one.
     */
    public static String upgradePageId() {
        return getPageId();
    }

    /**
     * The latest page id set.
     */
    public static String getLastPageId() {
        return getPageId();
    }

    public static String getId() {
        return getPageId();
    }

    public static String current() {
        return getPageId();
    }

    public static String get() {
        return getPageId();
    }

    public static String getCurrent() {
        return getPageId();
    }

    public static String getCurrentPage() {
        return getPageId();
    }

    public static String getPageInfo() {
        return getPageId();
    }

    public static String getRefPageId() {
        return PageReportState.getRefPageId();
    }

    /**
     * An empty id or the id already current changes nothing.
     */
    public static synchronized void setPageId(String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        String current = PageReportState.getPageId();
        if (pageId.equals(current)) {
            return;
        }
        PageReportState.setRefPageId(current);
        PageReportState.pushPageId(pageId);
    }

    public static void setCurrentPageId(String pageId) {
        setPageId(pageId);
    }

    public static void setCurrentPage(String pageId) {
        setPageId(pageId);
    }

    public static void updatePageId(String pageId) {
        setPageId(pageId);
    }

    public static void updateCurrentPage(String pageId) {
        setPageId(pageId);
    }

    public static void updateLastPageId(String pageId) {
        setPageId(pageId);
    }

    public static void onPageResume(String pageId) {
        setPageId(pageId);
    }

    public static void reportPageId(String pageId) {
        setPageId(pageId);
    }
}
