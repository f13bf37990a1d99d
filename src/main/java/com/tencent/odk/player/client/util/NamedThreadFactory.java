/*
 * Names each new thread as the prefix, a "#" and a counter starting at 1, so prefix "db" yields
 * db#1, db#2 and on; the AtomicInteger keeps numbers distinct across concurrent calls.
 */
package com.tencent.odk.player.client.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger counter;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.prefix + "#" + this.counter.getAndIncrement());
    }

    public NamedThreadFactory(String namePrefix) {
        this.prefix = namePrefix;
        this.counter = new AtomicInteger(1);
    }
}
