package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.pelvania.watermark.WatermarkDetectorHelper;
import com.pelvania.watermark.detector.DetectResult;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * Receives detector results and posts the page calls through HandlerUtils.post instead of making
 * them on the calling thread.
 */
public class BusinessCommonJSApi$20$2 implements WatermarkDetectorHelper.DetectCallback {
    public final BusinessCommonJSApi$20 outer;

    public BusinessCommonJSApi$20$2(BusinessCommonJSApi$20 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6328, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }

    @Override
    public void onStartDetected(DetectResult detectResult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6328, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, detectResult);
            return;
        }
        // Every hit is posted as its own runnable, so hits are reported in the order they are
        // posted.
        HandlerUtils.post(new BusinessCommonJSApi$20$2$1(this, detectResult));
    }

    @Override
    public void onStopDetected(JsCallback thatCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6328, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, thatCallback);
            return;
        }
        // The stop request's own JsCallback travels with the runnable, so the stop reply reaches
        // whoever asked to stop.
        HandlerUtils.post(new BusinessCommonJSApi$20$2$2(this, thatCallback));
    }
}
