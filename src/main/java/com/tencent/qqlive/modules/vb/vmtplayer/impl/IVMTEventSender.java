/*
 * Posting interface with separate routes for state events, which are tied to their sending plugin,
 * and intent events, which go to their executor; each post returns a boolean.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

public interface IVMTEventSender {
    /**
     * 迭代给下一级。
     * 消息会发送到状态数据生产者和消费者
     */
    boolean postEvent(@NonNull VMTBasePlugin<?, ?, ?> sender, @NonNull IVMTStateEvent event);

    /**
     * Posts an arbitrary object without requiring a sender or an event interface.
     */
    boolean postEvent(@NonNull Object event);

    void cancelEventDelivery(@NonNull VMTBasePlugin<?, ?, ?> sender, @NonNull IVMTStateEvent event);

    /**
     * 迭代给下一级。
     * 消息只会发送给管控者（执行者）。意图可被具体指令居中，唯一（ID）
     */
    <T extends IVMTIntentEvent> boolean postEvent(@NonNull T event);

    <T extends IVMTIntentEvent> boolean resumeEvent(@NonNull VMTBasePlugin<?, ?, ?> sender, @NonNull T event);
}
