// Stand-in for TVKThreadUtil of the player core SDK, which is not served: one shared scheduler for delayed player work.
package com.tencent.thumbplayer.core.downloadproxy.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TVKThreadUtil {
    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);

    public static ScheduledExecutorService getScheduledExecutorServiceInstance() { return SCHEDULER; }
}
