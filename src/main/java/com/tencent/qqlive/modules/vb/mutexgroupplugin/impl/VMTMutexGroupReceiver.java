/*
 * Receives visibility request events from the event bus and forwards them to the attached mutex
 * group plugin's processMutex.
 */
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;

import org.greenrobot.eventbus.Subscribe;

/**
 * 互斥组接收器
 *
 */
public class VMTMutexGroupReceiver extends VMTBasePluginReceiver<VMTMutexGroupPlugin> {

    /**
     * Both fields are passed on unchanged. A null view model is dropped inside processMutex.
     */
    @Subscribe
    public void onEvent(RequestSetPluginViewVisibilityEvent requestEvent) {
        mAttachedPlugin.processMutex(requestEvent.getViewModel(), requestEvent.getVisibility());
    }
}
