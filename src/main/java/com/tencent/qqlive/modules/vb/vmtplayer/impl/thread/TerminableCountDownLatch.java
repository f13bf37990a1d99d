/*
 * A CountDownLatch that can also be released early: terminate counts down until the count is zero,
 * waking every thread blocked in await.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.thread;

import androidx.annotation.RestrictTo;

import java.util.concurrent.CountDownLatch;

/**
 * 可以进行终止的countDownLatch，将计数器强制降为0以通知计数等待线程可以继续执行
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TerminableCountDownLatch extends CountDownLatch {

    /**
     * 令手动将计数器从当前值降为0
     */
    public void terminate() {
        // countDown at zero does nothing, so concurrent countDown calls cannot drive the count
        // below zero.
        while (getCount() > 0) {
            countDown(); // 值到了0，await就会退出
        }
    }

    public TerminableCountDownLatch(int count) {
        super(count);
    }
}
