/*
 * Supplies EventBus with a prebuilt subscriber index, so subscriber methods are read from a static
 * map. The static block registers three receiver classes, each with one subscriber method name and
 * the event type it takes. getSubscriberInfo returns the entry for an exact class, or null.
 */
package com.tencent.qqlive.modules.vb.vmtplayer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * VMTPlayer消息索引
 */
public class VMTEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; a later putIndex for the same class replaces the earlier entry,
     * because HashMap.put overwrites.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // The true flag tells SimpleSubscriberInfo that the subscriber's superclasses should be
        // checked as well.
        putIndex(new SimpleSubscriberInfo(com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePluginReceiver.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMidAdCountdownEvent",
                        com.tencent.qqlive.modules.vb.playerplugin.impl.event.ad.OnMidAdCountdownEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPlaceHolderEvent",
                        com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.PlaceHolderEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.VMTMutexGroupReceiver.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent",
                        com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.RequestSetPluginViewVisibilityEvent.class),
        }));
    }

    public static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Lookup is by exact class, so a subclass without its own entry gets null here.
     */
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
