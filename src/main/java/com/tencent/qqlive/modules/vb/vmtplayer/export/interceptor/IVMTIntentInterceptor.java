/*
 * Handles an intent event of type T and reports back through the given callback; both arguments
 * are non-null.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;

/**
 * 回调提供出口。
 */
public interface IVMTIntentInterceptor<T extends IVMTIntentEvent> {
    void process(@NonNull T intentEvent, @NonNull IVMTIntentInterceptorCallback callback);
}
