/*
 * Deletes one stored event row after its batch has been handled. The record's status value is the
 * key into the store's pending-id map, and the value under that key is the row's event_id. The
 * task removes that mapping, deletes the row, times the delete against the slow threshold, and
 * lowers the shared total count by the number of rows removed. The sending count is lowered only
 * when exactly one row was deleted. execute returns the number of rows deleted, or 0 when the
 * store is not ready or the key is absent.
 */
package com.tencent.odk.player.client.store;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.util.IoUtils;
import com.tencent.odk.player.client.util.PlayerLog;

public class DeleteEventTask extends DatabaseTask
{

    public DeleteEventTask(EventStore store, int id, boolean needsResult, EventRecord event)
    {
        super(store, id, needsResult);
        this.store = store;
        this.event = event;
    }

    @Override
    public long execute()
    {
        // This repeats the readiness check in run, so execute also returns 0 when called on its
        // own while the store is not ready.
        if (!EventStore.isReady(store))
        {
            return 0L;
        }
        // The status field is used here as a lookup key, not as the database status column.
        int index = event.getStatus();
        if (EventStore.getPendingIds(store).indexOfKey(index) >= 0)
        {
            long id = ((Long)EventStore.getPendingIds(store).get(index)).longValue();
            // The mapping is removed before the delete, so a failed delete cannot be retried with
            // the same key.
            EventStore.getPendingIds(store).remove(index);
            String whereClause = "event_id = " + id;
            // Despite the variable name, this holds a nanoTime start value until the line after
            // the delete converts the elapsed time to milliseconds.
            long currentMillis = System.nanoTime();
            int deleted = EventStore.getDatabase(store).delete("events", whereClause, null);
            currentMillis = IoUtils.toMillis(System.nanoTime() - currentMillis);
            if (currentMillis > ConfigRepository.getSlowThreshold())
            {
                ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7004, "deleteEvent excute too long  " + currentMillis + " ms", EventStore.getTotalCount(store).get());
            }
            // The total count is lowered by the actual number of rows removed, so it is unchanged
            // when nothing was deleted.
            EventStore.getTotalCount(store).getAndAdd(-deleted);
            // A result other than one row, whether 0 or more, is reported as code 7006, and the
            // sending count is left unchanged in that case.
            if (deleted != 1)
            {
                String msg = "delete event failed , need delete count is  1 , real delete count is " + deleted + " ,where COLUMN_ID = " + id;
                PlayerLog.debug(msg);
                ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7006, msg, EventStore.getTotalCount(store).get());
            } else
            {
                EventStore.getSendingCount(store).getAndDecrement();
                PlayerLog.debug("delete event successful , where event id =  " + id);
            }
            return deleted;
        } else
        {
            // When the key is absent nothing is deleted, the case is reported as code 7005, and
            // neither count changes.
            String msg = "delete event but there is no this index  " + index;
            PlayerLog.warn(msg);
            ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7005, msg, EventStore.getTotalCount(store).get());
            return 0L;
        }
    }

    public final EventStore store;
    public final EventRecord event;
}
