/*
 * Static EventBus subscriber index: a class-to-info map filled once by VMTEventBusIndex1 and
 * queried by EventBus in place of scanning subscriber classes reflectively.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class VMTEventBusIndex implements SubscriberInfoIndex {
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<>();

    static {
        // Runs after the map field above is initialized, since static initializers execute in
        // textual order; putIndex would otherwise reach a null map.
        VMTEventBusIndex1.init();
    }


    public static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
