package com.tencent.qqlive.module.jsapi.api;

import android.app.Activity;

/**
 * A JS API bound to a host activity.
 */
public interface JsApiInterface {
    void rebindAttachedContext(Activity activity);

    boolean isAttachedActivityAlive();
}
