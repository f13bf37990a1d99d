/*
 * Keeps a snapshot of the request JSON in a static field. refreshRequestJson reads the Activity
 * returned by ActivityMonitor.getLastActivity and stores that Activity's JSON, or null.
 */
package app.webview.jsapi;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.activity.util.ActivityMonitor;

/**
 * 缓存当前页面的requestJson
 */
public class PageRequestCache {

    public static String cachedRequestJson;

    public PageRequestCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6312, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void refreshRequestJson() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6312, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        Activity topActivity = ActivityMonitor.getLastActivity();
        // The Activity must implement CurPageRequestProvider and be neither destroyed nor
        // finishing. A null Activity fails the instanceof check. In every failing case the field
        // is reset to null rather than kept, so no earlier value survives a refresh.
        if (topActivity instanceof CurPageRequestProvider && !topActivity.isDestroyed() && !topActivity.isFinishing()) {
            cachedRequestJson = ((CurPageRequestProvider) topActivity).getCurPageRequestJson();
        } else {
            cachedRequestJson = null;
        }
    }
}
