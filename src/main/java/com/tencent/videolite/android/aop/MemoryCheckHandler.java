/*
 * Drives the periodic memory check: each check message on the given looper hands work to a
 * background task, which trims thread pools when memory is near its ceiling and then queues the
 * next check, forming a repeating loop.
 */
package com.tencent.videolite.android.aop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqlive.utils.ThreadManager;

public final class MemoryCheckHandler extends Handler {
    public MemoryCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ThreadHooker.MSG_CHECK_MEMORY_CELLING) {
            ThreadManager.getInstance().execTask(new Runnable() {
                @Override
                public void run() {
                    ThreadHooker.tryTrimThreadPools(false);
                    ThreadHooker.sHandler.sendEmptyMessageDelayed(ThreadHooker.MSG_CHECK_MEMORY_CELLING, ThreadHooker.CHECK_INTERVAL);
                }
            });
        }
    }
}
