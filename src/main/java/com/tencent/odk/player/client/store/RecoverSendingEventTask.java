/*
 * Puts one event back to the not-sending state after its send attempt. The record's status value
 * is the key into the store's pending-id map. The mapped event_id picks the row whose status
 * column is set to 1 through the store's shared ContentValues. The update is timed against the
 * slow threshold. The sending count is lowered only when exactly one row changes, and the total
 * count is never touched here. execute returns the number of rows updated, which is 0 when the
 * store is not ready or the key is absent.
 */
package com.tencent.odk.player.client.store;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.util.IoUtils;
import com.tencent.odk.player.client.util.PlayerLog;

public class RecoverSendingEventTask extends DatabaseTask
{

    public RecoverSendingEventTask(EventStore store, int id, boolean needsResult, EventRecord event)
    {
        super(store, id, needsResult);
        this.store = store;
        this.event = event;
    }

    @Override
    public long execute()
    {
        if (!EventStore.isReady(store))
        {
            return 0L;
        }
        int updateSize;
        String whereClause;
        updateSize = 0;
        int index = event.getStatus();
        if (EventStore.getPendingIds(store).indexOfKey(index) >= 0)
        {
            // The mapped Long goes straight into the SQL text, which gives a clause like "event_id
            // = 42".
            whereClause = "event_id = " + EventStore.getPendingIds(store).get(index);
            // The mapping is dropped before the update runs, so the same key cannot be recovered
            // twice.
            EventStore.getPendingIds(store).remove(index);
            // The ContentValues object belongs to the store and is reused. Status is set to 1 just
            // before each update so this update writes that value.
            EventStore.getValues(store).put("status", Integer.valueOf(1));
            long currentMillis = System.nanoTime();
            updateSize = EventStore.getDatabase(store).update("events", EventStore.getValues(store), whereClause, null);
            long execute_time = IoUtils.toMillis(System.nanoTime() - currentMillis);
            if (execute_time > ConfigRepository.getSlowThreshold())
            {
                ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7004, "recoverySendingEvent excute too long  " + execute_time + " ms", EventStore.getTotalCount(store).get());
            }
            // Zero rows, or more than one, are reported as code 7006 and leave the sending count
            // unchanged.
            if (updateSize != 1)
            {
                String msg = "recoverySendingEvent failed, need update count is 1, but real update count = " + updateSize + " , where : " + whereClause;
                PlayerLog.warn(msg);
                ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7006, msg, EventStore.getTotalCount(store).get());
            } else
            {
                EventStore.getSendingCount(store).getAndDecrement();
                PlayerLog.debug((new StringBuilder("set ")).append(whereClause).append(" no send successful ").toString());
            }
        } else
        {
            // When the key is missing no row is updated, the case is reported as code 7005, and 0
            // is returned.
            String msg = "recoverySendingEvent but there is no this index  " + index;
            PlayerLog.warn(msg);
            ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7005, msg, EventStore.getTotalCount(store).get());
        }
        return (long)updateSize;
    }

    public final EventStore store;
    public final EventRecord event;
}
