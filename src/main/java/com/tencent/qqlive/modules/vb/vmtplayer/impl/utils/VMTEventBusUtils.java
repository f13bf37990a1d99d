/*
 * Builds a new, separate EventBus from the given generated subscriber indexes rather than using
 * the shared default bus.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class VMTEventBusUtils {
    /**
     * Null entries are skipped, and an empty argument list gives a bus with no index added.
     */
    public static EventBus createEventBus(@NonNull SubscriberInfoIndex... indexes) {
        EventBusBuilder builder = EventBus.builder();
        for (SubscriberInfoIndex index : indexes) {
            if (index != null) {
                builder.addIndex(index);
            }
        }
        return builder.build();
    }
}
