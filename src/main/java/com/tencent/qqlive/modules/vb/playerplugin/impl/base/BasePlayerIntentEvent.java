/*
 * Base intent event whose getReceiver returns VMTPlayerPlugin2, so every subclass is addressed to
 * that plugin unless it overrides getReceiver.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.base;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

public class BasePlayerIntentEvent implements IVMTIntentEvent {
    @NonNull
    @Override
    public Class<? extends VMTBasePlugin> getReceiver() {
        return VMTPlayerPlugin2.class;
    }
}
