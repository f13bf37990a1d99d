package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.pelvania.watermark.WatermarkDetectorHelper;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.qqlive.utils.HandlerUtils;

import app.comment2.PermissionHelper;

/**
 * Runs once the permission is granted. It holds the page's callback for the start reply.
 */
public class BusinessCommonJSApi$20 extends PermissionHelper.PermissionCallback {
    public final BusinessCommonJSApi api;

    public final JsCallback callback;

    public BusinessCommonJSApi$20(BusinessCommonJSApi api, JsCallback jsCallback) {
        this.api = api;
        this.callback = jsCallback;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6329, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.api, this.callback);
        }
    }

    @Override
    public void granted(String permission) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6329, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, permission);
            return;
        }
        // The start reply is posted before startDetect is called. Hits are posted later through
        // the same HandlerUtils.post.
        HandlerUtils.post(new BusinessCommonJSApi$20$1(this));
        // Only granted is overridden, so a denied permission sends nothing back to the page from
        // this class.
        WatermarkDetectorHelper.getInstance().startDetect(this.api.getActivity(), new BusinessCommonJSApi$20$2(this));
    }
}
