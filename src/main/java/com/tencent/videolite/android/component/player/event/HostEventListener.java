/*
 * Callback contract for host events, such as back press and single or double click, dispatched by
 * HostEventDispatcher. Returning true from onHostEvent stops further dispatch.
 */
package com.tencent.videolite.android.component.player.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 一般来说，将这个接口注册到HostEventDispatcher里
 * dispatchEvent，接收Host的操作事件，比如返回键等
 */
public interface HostEventListener {

    /**
     * Host事件Id，用来区分Host不同的事件操作，比如返回键等
     */
    @IntDef({HostEventId.EVENT_BACK_PRESSED, HostEventId.EVENT_SINGLE_CLICK, HostEventId.EVENT_DOUBLE_CLICK,
            HostEventId.EVENT_IS_LAYER_SHOWING})
    @Retention(RetentionPolicy.SOURCE)
    @interface HostEventId {
        int EVENT_BACK_PRESSED = 1;
        int EVENT_SINGLE_CLICK = 1 << 1;
        int EVENT_DOUBLE_CLICK = 3;
        int EVENT_IS_LAYER_SHOWING = 105; // 判断layer是否正在展示
    }

    /**
     * Return true to consume the event and stop it reaching listeners of lower level.
     */
    boolean onHostEvent(@HostEventId int eventId);

    /**
     * Higher values are called earlier. Values are expected to come from
     * HostEventDispatcher.EventLevel.
     */
    int getLevel();

}
