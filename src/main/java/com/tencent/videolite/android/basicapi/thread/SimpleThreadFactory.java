/*
 * Thread factory that names each new thread with its prefix and a running number, and gives every
 * thread the same priority and stack size.
 */
package com.tencent.videolite.android.basicapi.thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleThreadFactory extends AtomicInteger implements ThreadFactory {

    public int mPriority;
    public String mPrefix;
    public int mStackSize;

    public SimpleThreadFactory(@NonNull String prefix) {
        this(prefix, Thread.NORM_PRIORITY);
    }

    public SimpleThreadFactory(@NonNull String prefix, int priority) {
        this(prefix, priority, 0);
    }

    /**
     * A stack size of 0, which the shorter constructors pass, leaves the stack size to the
     * platform.
     */
    public SimpleThreadFactory(@NonNull String prefix, int priority, int stackSize) {
        mPrefix = prefix;
        mPriority = priority;
        mStackSize = stackSize;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        // incrementAndGet on the factory itself, an AtomicInteger, numbers threads from 1, e.g.
        // "ScheduledTick-Thread-1" then "ScheduledTick-Thread-2".
        String name = new StringBuilder(mPrefix).append('-').append(incrementAndGet()).toString();
        Thread t = new Thread(null, r, name, mStackSize);
        t.setPriority(mPriority);
        return t;
    }
}
