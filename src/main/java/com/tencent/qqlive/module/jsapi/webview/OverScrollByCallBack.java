package com.tencent.qqlive.module.jsapi.webview;

/**
 * Hears the web view's overScrollBy calls, with the same arguments; the result is what the host
 * returns for the call.
 */
public interface OverScrollByCallBack {
    boolean overScrollBy(int scrollX, int scrollY, int deltaX, int deltaY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
}
