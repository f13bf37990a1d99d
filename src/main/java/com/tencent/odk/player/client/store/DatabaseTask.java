/*
 * Base class for runnable database jobs on an EventStore. run does nothing when the store is not
 * ready. Otherwise it calls the subclass's execute, and when needsResult is set it stores the
 * returned long in the store's pending-id map under this task's id. Any Throwable from execute or
 * from storing the result is logged and reported with code 7003 and the current total count, and
 * is not rethrown. Subclasses therefore report their own failures through return values or the
 * shared reporter.
 */
package com.tencent.odk.player.client.store;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.util.PlayerLog;

public abstract class DatabaseTask implements Runnable
{

    public DatabaseTask(EventStore store, int id, boolean needsResult)
    {
        // These defaults are overwritten two lines later by the constructor arguments.
        this.id = 0;
        this.needsResult = false;
        this.store = store;
        this.id = id;
        this.needsResult = needsResult;
    }

    @Override
    public void run()
    {
        long l;
        try
        {
            if (!EventStore.isReady(store))
            {
                return;
            }
            l = execute();
            if (needsResult)
            {
                // A later id reuses the same key and replaces the earlier result.
                EventStore.getPendingIds(store).put(id, l);
            }
        }
        catch (Throwable throwable)
        {
            PlayerLog.error("database operator", throwable);
            // The store's current total count goes with the report so the failure can be related
            // to how many events were cached.
            ClearScreenModel.getInstance(PlayerService.getContext()).report(throwable, 7003, (new StringBuilder("database operator ")).append(throwable.toString()).toString(), EventStore.getTotalCount(store).get());
        }
    }

    public abstract long execute();

    public final EventStore store;
    public int id;
    public boolean needsResult;
}
