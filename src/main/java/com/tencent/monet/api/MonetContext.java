/*
 * Couples a Looper with a MonetGLContext so that subclasses carry the thread loop and the GL
 * context they use.
 */
package com.tencent.monet.api;

import android.os.Looper;

import androidx.annotation.NonNull;

import monet.internal.gl.egl.MonetGLContext;

public abstract class MonetContext {
    public MonetGLContext mGLContext;
    public Looper mGLLooper;

    /**
     * Both references stay public and can be replaced later.
     */
    public MonetContext(@NonNull Looper looper, @NonNull MonetGLContext context) {
        mGLContext = context;
        mGLLooper = looper;
    }

    public Looper looper() {
        return mGLLooper;
    }

    public MonetGLContext context() {
        return mGLContext;
    }
}
