/*
 * Hears a drawee controller's events by id: submit, final image set with its animatable, failure
 * and release.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import android.graphics.drawable.Animatable;

public interface ControllerListenerDelegate {
    void onSubmit(String id, Object callerContext);

    void onFinalImageSet(String id, Object imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);

    void onRelease(String id);
}
