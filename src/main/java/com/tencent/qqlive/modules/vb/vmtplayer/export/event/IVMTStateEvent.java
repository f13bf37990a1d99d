/*
 * A state event names, through getSender, the non-null plugin class that produced it.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.export.event;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * 事件。具体插件（消息生产者）提供消息对应的 sender
 * 提供 getSender() 方式
 */
public interface IVMTStateEvent {
    @NonNull
    Class<? extends VMTBasePlugin> getSender();
}
