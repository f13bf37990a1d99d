/*
 * Runnable that shows the notification permission dialog on the activity held by a
 * BusinessCommonJSApi, passing BusinessCommonJSApi$21$1 as the listener. The api field is its only
 * state.
 */
package com.tencent.videolite.android.business.webview.interact.jsapi;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ai.digest.markdown.NotificationPermissionHelper2;

public class BusinessCommonJSApi$21 implements Runnable {
    public final BusinessCommonJSApi api;

    public BusinessCommonJSApi$21(BusinessCommonJSApi api) {
        this.api = api;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.api);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6331, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            // A redirector replaces the dialog call entirely.
            return;
        }
        // The object from access$4100(api).get() is cast to Activity, so anything else there
        // throws ClassCastException. A new listener wrapping this runnable is built on every run.
        NotificationPermissionHelper2.showNotificationPermissionDialog(
                (Activity) BusinessCommonJSApi.access$4100(this.api).get(), new BusinessCommonJSApi$21$1(this));
    }
}
