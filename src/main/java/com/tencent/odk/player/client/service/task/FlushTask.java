/*
 * Flushable that saves cached events by flushing the EventStore singleton, which it reaches
 * through PlayerService's static context.
 */
package com.tencent.odk.player.client.service.task;

import com.tencent.odk.player.client.store.EventStore;

public class FlushTask implements Flushable {
    public final PlayerService service;

    public FlushTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void flush() {
        /** 保存缓存事件 */
        EventStore.getInstance(PlayerService.getContext()).flush();
    }
}
