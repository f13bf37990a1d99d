/*
 * Adds a given number of server-rejected events to the current store's lost-by-server counter.
 * Jobs that run before the DB is ready do nothing.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * db服务器端拒绝时上报
 *
 */
public class OnEventRejectByServerJob implements Runnable {

    public final int count;

    public final StatisticsManager manager;

    @Override
    public void run() {

        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // The whole count is added in one call; for example, lost = 5 raises the counter by 5.
            // It is later sent as vv_lost_by_server_count.
            StatisticsManager.getCurrentStore(manager).addLostByServer(count);
        } catch (Exception e) {
            PlayerLog.error("onEventRejectByServer", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onEventRejectByServer error : " + e.toString());
        }
    }

    public OnEventRejectByServerJob(StatisticsManager manager, int lost) {
        this.manager = manager;
        this.count = lost;
    }
}
