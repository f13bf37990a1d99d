package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.pelvania.watermark.detector.DetectResult;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Locale;

/**
 * Reports one detection hit to the page with errCode 101.
 */
public class BusinessCommonJSApi$20$2$1 implements Runnable {
    public final BusinessCommonJSApi$20$2 outer;
    public final DetectResult detectResult;

    public BusinessCommonJSApi$20$2$1(BusinessCommonJSApi$20$2 outer, DetectResult detectResult) {
        this.outer = outer;
        this.detectResult = detectResult;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6326, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer, this.detectResult);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6326, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The Gson JSON of detectResult is inserted unquoted as the result value. A null
        // detectResult becomes the literal null.
        String result = String.format(Locale.CHINA, "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}",
                new Object[]{Integer.valueOf(101), "detected something", new Gson().toJson(this.detectResult)});
        // Only the event is sent here; no callback is answered. A hit can therefore arrive any
        // number of times after the start reply.
        this.outer.outer.api.callH5Event("event-syncnow-data", result);
    }
}
