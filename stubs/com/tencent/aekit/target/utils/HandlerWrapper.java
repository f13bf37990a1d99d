// Stand-in for HandlerWrapper of the AEKit render SDK, which is not served: a Handler whose call runs a task on its thread and waits for it.
package com.tencent.aekit.target.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class HandlerWrapper extends Handler {

    public HandlerWrapper(Looper looper) {
        super(looper);
    }

    public void call(final Runnable task) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        boolean posted = post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    done.countDown();
                }
            }
        });
        if (!posted) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
