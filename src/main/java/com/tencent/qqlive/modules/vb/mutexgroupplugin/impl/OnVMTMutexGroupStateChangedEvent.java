/*
 * State event that carries the group-to-view-model map after the mutex group plugin changes it.
 */
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

import java.util.Map;

/**
 * 互斥view变更事件
 *
 */

public class OnVMTMutexGroupStateChangedEvent implements IVMTStateEvent {

    /**
     * Keyed by group name. As the plugin builds it, this is the read-only live view held by the
     * plugin info, not a snapshot.
     */
    public final Map<String, VMTBaseMutexViewModel> mutexGroupState;

    @NonNull
    @Override
    public Class<? extends VMTBasePlugin> getSender() {
        return VMTMutexGroupPlugin.class;
    }

    public OnVMTMutexGroupStateChangedEvent(Map<String, VMTBaseMutexViewModel> mutexGroupState) {
        this.mutexGroupState = mutexGroupState;
    }
}
