package com.tencent.qqlive.modules.vb.playerplugin.impl.base;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * State events extending this class report VMTBasePlugin as their sender unless a subclass
 * overrides getSender.
 */
public abstract class BasePlayerStateEvent implements IVMTStateEvent {
    @NonNull
    @Override
    public Class<? extends VMTBasePlugin> getSender() {
        return VMTBasePlugin.class;
    }
}
