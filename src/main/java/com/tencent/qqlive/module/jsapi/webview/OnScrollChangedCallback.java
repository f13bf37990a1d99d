package com.tencent.qqlive.module.jsapi.webview;

/**
 * Hears the web view's scroll changes as the distance moved since the last change.
 */
public interface OnScrollChangedCallback {
    void onScroll(int dx, int dy);
}
