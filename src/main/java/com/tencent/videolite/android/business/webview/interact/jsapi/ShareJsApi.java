/*
 * A BusinessCommonJSApi bound to an Activity that adds only a TAG constant. All other behavior
 * comes from the parent.
 */
package com.tencent.videolite.android.business.webview.interact.jsapi;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShareJsApi extends BusinessCommonJSApi {
    public static final String TAG;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6346, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            TAG = null;
        } else {
            // TAG is the simple class name, ShareJsApi; when a redirector is present it stays null
            // instead.
            TAG = ShareJsApi.class.getSimpleName();
        }
    }

    public ShareJsApi(Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6346, (short) 1);
        if (redirector != null) {
            // No return follows, and the parent setup with the activity has already run before the
            // redirector is consulted.
            redirector.redirect((short) 1, this, activity);
        }
    }
}
