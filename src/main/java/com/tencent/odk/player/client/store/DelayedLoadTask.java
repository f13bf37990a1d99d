/*
 * Opens the local event database off the caller's thread and decides whether the store can be
 * used. Below API 21 it first checks free space on the data partition. It then opens the database,
 * and if that fails it marks the store for rebuild, re-initialises it and opens it again. On
 * success it marks the store ready, seeds the shared total count from the existing rows, and
 * passes that count to statistics and to PlayerService. When the data is kept rather than rebuilt,
 * it also starts sending the stored events. Each failure path reports a code, sets ready to false
 * and returns early.
 */
package com.tencent.odk.player.client.store;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.statistics.StatisticsManager;
import com.tencent.odk.player.client.util.PlayerLog;

public class DelayedLoadTask
    implements Runnable
{

    public DelayedLoadTask(EventStore store)
    {
        this.store = store;
    }

    /**
     * Returns true when the data partition has fewer than 32768 free bytes, computed as block size
     * times available blocks.
     */
    @SuppressLint("NewApi")
    private boolean isDataPartitionLow()
    {
        boolean flag = true;
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        long avail;
        // From API 18 the long-returning StatFs getters are used. Older levels only have the int
        // versions.
        if (ContextInfo.getSdkInt() >= 18)
        {
            blockSize = stat.getBlockSizeLong();
            avail = stat.getAvailableBlocksLong();
        } else
        {
            blockSize = stat.getBlockSize();
            avail = stat.getAvailableBlocks();
        }
        // Example: with 4096-byte blocks and 7 free blocks there are 28672 bytes, which is below
        // 32768, so the partition counts as low. With 8 free blocks there are exactly 32768 bytes,
        // which is not low.
        if (blockSize * avail >= 32768L)
            flag = false;
        return flag;
    }

    @Override
    public void run()
    {
        try
        {
            // init runs before any open, so the helper and context are set when openDatabase runs.
            store.init(EventStore.getContext(store));
            // This if has no braces and governs the next if, so the space check and its early exit
            // happen only below API 21.
            if (ContextInfo.getSdkInt() < 21)
            if (isDataPartitionLow())
            {
                ClearScreenModel.getInstance(EventStore.getContext(store)).report(null, 1002, "there is no space in data partition, this will lost all local cache! ");
                // When space is low the store stays not ready, so every DatabaseTask run on it
                // returns without touching the database.
                EventStore.setReady(store, false);
                return;
            }
            // A false result sends control to the rebuild branch below. A true result can still
            // leave a null database handle, which is checked next.
            boolean openResultOk = EventStore.openDatabase(store, false);
            if(openResultOk) {
                if(EventStore.getDatabase(store) == null) {
                    PlayerLog.error("sqlitedao init mdatabase is null");
                    StatisticsManager.onDbPrepared(PlayerService.getContext(), EventStore.isDbRebuild(store), 0);
                    ClearScreenModel.getInstance(EventStore.getContext(store)).report(null, 1001, "sqlite dao init database is null");
                    EventStore.setReady(store, false);
                    return;
                }
                // Ready is set only after a non-null database handle is confirmed. Every earlier
                // exit sets it false instead.
                EventStore.setReady(store, true);
                //计算读取记录数
                long records = 0;
                // When the database is being rebuilt, its old rows are not counted and the count
                // stays 0.
                if(EventStore.isDbRebuild(store) == false) {
                    records = EventStore.countRecords(store);
                }
                PlayerLog.info((new StringBuilder()).append("init local store has ").append(records).append(" records, dbRebuild : ").append(EventStore.isDbRebuild(store)).toString());
                // The shared total count starts from the stored rows. Later insert, delete and
                // send tasks adjust it from this value.
                EventStore.getTotalCount(store).set(records);
                // The count is narrowed to int for the statistics call.
                StatisticsManager.onDbPrepared(PlayerService.getContext(), EventStore.isDbRebuild(store), (int)records);
                PlayerService.getInstance(null).updateEventCount(records);
                //如果不需要重建数据表，则先执行上报
                if(EventStore.isDbRebuild(store) == false) {
                    EventStore.countEvents(store);
                    EventStore.scheduleSend(store);
                }
            } else {
                // The rebuild flag is set before the second init and open, so both run while the
                // flag is set.
                EventStore.setDbRebuild(store, true);
                EventStore.setContext(store, EventStore.getContext(store));
                store.init(EventStore.getContext(store));
                // A second failure is final. It is reported as code 1002 and the store stays
                // unusable.
                boolean resultOk = EventStore.openDatabase(store, true);
                if(resultOk == false) {
                    EventStore.setContext(store, EventStore.getContext(store));
                    StatisticsManager.onDbPrepared(PlayerService.getContext(), EventStore.isDbRebuild(store), 0);
                    ClearScreenModel.getInstance(EventStore.getContext(store)).report(null, 1002, "sqlite db can not use , this will lost all local cache! ");
                    EventStore.setReady(store, false);
                    return;
                }
                if(EventStore.getDatabase(store) == null) {
                    PlayerLog.error("sqlitedao init mdatabase is null");
                    StatisticsManager.onDbPrepared(PlayerService.getContext(), EventStore.isDbRebuild(store), 0);
                    ClearScreenModel.getInstance(EventStore.getContext(store)).report(null, 1001, "sqlite dao init database is null");
                    EventStore.setReady(store, false);
                    return;
                }
                EventStore.setReady(store, true);
                //计算读取记录数
                long records = 0;
                // If isDbRebuild returns the flag set at the start of this branch, records stays 0
                // here and the count and send steps below are skipped.
                if(EventStore.isDbRebuild(store) == false) {
                    records = EventStore.countRecords(store);
                }
                PlayerLog.info((new StringBuilder()).append("init local store has ").append(records).append(" records, dbRebuild : ").append(EventStore.isDbRebuild(store)).toString());
                EventStore.getTotalCount(store).set(records);
                StatisticsManager.onDbPrepared(PlayerService.getContext(), EventStore.isDbRebuild(store), (int)records);
                PlayerService.getInstance(null).updateEventCount(records);
                //如果不需要重建数据表，则先执行上报
                if(EventStore.isDbRebuild(store) == false) {
                    EventStore.countEvents(store);
                    EventStore.scheduleSend(store);
                }
            }
        }
        catch (Throwable e)
        {
            // Any Throwable from the whole load is logged and reported as code 7003 and is not
            // rethrown, so the store keeps whatever ready state was last set.
            PlayerLog.error("DelayedLoadJob", e);
            ClearScreenModel.getInstance(PlayerService.getContext()).report(e, 7003, (new StringBuilder("DelayedLoadJob  ")).append(e.toString()).toString(), EventStore.getTotalCount(store).get());
        }
    }
    public final EventStore store;
}
