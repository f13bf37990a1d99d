/*
 * Adds one to the current store's lost-by-DB counter on the manager's executor. Jobs that run
 * before the DB is ready do nothing.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * db 丢弃时上报
 *
 */
public class OnEventRejectByDbJob implements Runnable {

    public final StatisticsManager manager;

    @Override
    public void run() {

        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // Exactly one is added per job, and the manager queues one job per onEventRejectByDb
            // call. The total is later sent as vv_lost_by_db_count.
            StatisticsManager.getCurrentStore(manager).addLostByDb(1);
        } catch (Exception e) {
            PlayerLog.error("onEventRejectByDb", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onEventRejectByDb error : " + e.toString());
        }
    }

    public OnEventRejectByDbJob(StatisticsManager manager) {
        this.manager = manager;
    }
}
