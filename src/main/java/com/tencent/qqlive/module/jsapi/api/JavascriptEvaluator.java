package com.tencent.qqlive.module.jsapi.api;

/**
 * A page host that is no WebView (a native JS engine) and runs the JS API's scripts and callbacks.
 */
public interface JavascriptEvaluator {

    /** Runs a "javascript:..." url in the page. */
    void evaluateJavascript(String jsUrl);

    /**
     * Calls injectedName.method in the page with one page of callback data: callbackId, whether
     * the callback stays registered (isPermanent), whether data is URI-encoded, the data, whether
     * more pages follow and this page's index.
     */
    void call(String injectedName, String method, int callbackId, int isPermanent, boolean useEncodeUri,
            String callbackDatas, boolean hasNext, int pageIndex);
}
