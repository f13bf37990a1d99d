/*
 * Wraps an animation backend so that every call is delegated except the loop count, which comes
 * from the constructor value.
 */
package com.tencent.qqlive.imagelib;

import androidx.annotation.Nullable;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

/**
 * 用于控制图片循环次数的后端
 */
public class VBImageLoopCountModifyingBackend extends AnimationBackendDelegate {
    public int mLoopCount;
    /**
     * Ignores the wrapped backend's count.
     */
    @Override
    public int getLoopCount() {
        return mLoopCount;
    }

    public VBImageLoopCountModifyingBackend(@Nullable AnimationBackend backend, int loopCount) {
        super(backend);
        mLoopCount = loopCount;
    }
}
