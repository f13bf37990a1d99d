/*
 * An intent event names, through getReceiver, the non-null plugin class meant to execute it.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.export.event;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * 意图事件。管控者（执行者）提供消息对应的 receiver
 */
public interface IVMTIntentEvent {
    @NonNull
    Class<? extends VMTBasePlugin> getReceiver();
}
