/*
 * Creates threads named odk_check_timeout#1, #2 and so on, using an atomic counter so concurrent
 * calls never share a number.
 */
package com.tencent.odk.client.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CheckTimeoutThreadFactory implements ThreadFactory {

    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "odk_check_timeout#"
                + count.getAndIncrement());
    }
}
