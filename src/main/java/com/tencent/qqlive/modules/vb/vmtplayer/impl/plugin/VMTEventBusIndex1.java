/*
 * Registers the subscriber methods of three receiver classes in VMTEventBusIndex, one method each,
 * keyed by receiver class.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.RequestSetPluginViewVisibilityEvent;
import com.tencent.qqlive.modules.vb.mutexgroupplugin.impl.VMTMutexGroupReceiver;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePluginReceiver;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.ad.OnMidAdCountdownEvent;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class VMTEventBusIndex1 {

    public static void init() {
        // Each SimpleSubscriberInfo is created with superclass checking on, so EventBus also walks
        // up to superclass entries; the two-argument SubscriberMethodInfo takes the EventBus
        // defaults of posting-thread delivery, priority zero and no stickiness.
        VMTEventBusIndex.putIndex(new SimpleSubscriberInfo(VMTBasePagePluginReceiver.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo(
                                "onMidAdCountdownEvent", OnMidAdCountdownEvent.class)
                }));
        VMTEventBusIndex.putIndex(new SimpleSubscriberInfo(VMTMutexGroupReceiver.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo(
                                "onEvent", RequestSetPluginViewVisibilityEvent.class)
                }));
        // Method names are resolved by reflection against the class at lookup, so each must match
        // a public method taking exactly the listed event type.
        VMTEventBusIndex.putIndex(new SimpleSubscriberInfo(VMTBasePluginReceiver.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo(
                                "onPlaceHolderEvent", PlaceHolderEvent.class)
                }));

    }
}
