package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsCallback;

import java.util.Locale;

/**
 * Reports that detection stopped, with errCode 102.
 */
public class BusinessCommonJSApi$20$2$2 implements Runnable {
    public final BusinessCommonJSApi$20$2 outer;
    public final JsCallback thatCallback;

    public BusinessCommonJSApi$20$2$2(BusinessCommonJSApi$20$2 outer, JsCallback jsCallback) {
        this.outer = outer;
        this.thatCallback = jsCallback;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6327, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer, this.thatCallback);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6327, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        String result = String.format(Locale.CHINA, "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}",
                new Object[]{Integer.valueOf(102), "stop detect success", "{}"});
        // Answers the callback handed to onStopDetected, which need not be the one that started
        // detection. The same text is then sent as event-syncnow-data.
        BusinessCommonJSApi.access$4000(this.outer.outer.api, this.thatCallback, result);
        this.outer.outer.api.callH5Event("event-syncnow-data", result);
    }
}
