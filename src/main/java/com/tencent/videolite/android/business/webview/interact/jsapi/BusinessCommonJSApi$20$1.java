package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Locale;

/**
 * Posted to tell the page that detection has started.
 */
public class BusinessCommonJSApi$20$1 implements Runnable {
    public final BusinessCommonJSApi$20 outer;

    public BusinessCommonJSApi$20$1(BusinessCommonJSApi$20 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6325, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6325, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // For example: {"errCode":0, "errMsg":"start detect success", "result":{}}.
        String result = String.format(Locale.CHINA, "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}",
                new Object[]{Integer.valueOf(0), "start detect success", "{}"});
        // The same text answers the requesting callback and is also sent as the event-syncnow-data
        // event.
        BusinessCommonJSApi.access$3900(this.outer.api, this.outer.callback, result);
        this.outer.api.callH5Event("event-syncnow-data", result);
    }
}
