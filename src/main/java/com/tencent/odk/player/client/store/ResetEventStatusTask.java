/*
 * Sets the status column back to 1 on every events row that matches a where clause from the
 * caller. The number of rows changed is compared with expectedCount, and a mismatch is reported as
 * code 7006. The store's sending count is lowered by the rows actually changed. Only the update
 * itself is timed, and a run slower than the threshold is reported as code 7004.
 */
package com.tencent.odk.player.client.store;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.util.IoUtils;
import com.tencent.odk.player.client.util.PlayerLog;

public class ResetEventStatusTask extends DatabaseTask
{

    public ResetEventStatusTask(EventStore store, int id, boolean needsResult, String whereClause, int expectedCount)
    {
        super(store, id, needsResult);
        this.store = store;
        this.whereClause = whereClause;
        this.expectedCount = expectedCount;
    }

    @Override
    public long execute()
    {
        if (!EventStore.isReady(store))
        {
            return 0L;
        }
        // The store's shared ContentValues is reused, with status set to 1 before the update.
        EventStore.getValues(store).put("status", Integer.valueOf(1));
        long currentMillis = System.nanoTime();
        int updateSize = EventStore.getDatabase(store).update("events", EventStore.getValues(store), whereClause, null);
        // The end time is taken right after the update, so the logging and reporting below do not
        // count toward the slow check.
        long endTime = System.nanoTime();
        // Example: expectedCount 5 with 3 rows updated is reported as 7006, and the sending count
        // still drops by 3.
        if (updateSize != expectedCount)
        {
            String msg = "recoverySendingEvent failed\uFF0C need update count is " + expectedCount + " real update size = " + updateSize + " where : " + whereClause;
            PlayerLog.warn(msg);
            ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7006, msg, EventStore.getTotalCount(store).get());
        } else
        {
            PlayerLog.debug((new StringBuilder("set ")).append(whereClause).append(" no send successful ").toString());
        }
        // The sending count is adjusted by the real update size whether or not it matched the
        // expected count.
        EventStore.getSendingCount(store).getAndAdd(-updateSize);
        long execute_time = IoUtils.toMillis(endTime - currentMillis);
        if (execute_time > ConfigRepository.getSlowThreshold())
        {
            ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7004, "recoverySendingEvent list excute too long  " + execute_time + " ms", EventStore.getTotalCount(store).get());
        }
        return (long)updateSize;
    }

    public final EventStore store;
    public final String whereClause;
    public final int expectedCount;
}
