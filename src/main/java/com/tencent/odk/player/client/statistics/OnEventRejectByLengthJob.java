/*
 * Adds one to the current store's reject counter for events refused for length. Jobs that run
 * before the DB is ready do nothing.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 因event过长拒绝
 *
 */
public class OnEventRejectByLengthJob implements Runnable {

    public final StatisticsManager manager;

    @Override
    public void run() {

        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // This counter is later sent as vv_reject_count and is also added into
            // vv_lost_total_count.
            StatisticsManager.getCurrentStore(manager).addReject(1);
        } catch (Exception e) {
            PlayerLog.error("onEventRejectByLength", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onEventRejectByLength error : " + e.toString());
        }
    }

    public OnEventRejectByLengthJob(StatisticsManager manager) {
        this.manager = manager;
    }

}
