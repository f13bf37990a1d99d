/*
 * Counts one accepted event on the current store, as a realtime upload or a batch upload depending
 * on the dispatcher's mode. StatisticsReportJob later sums these two counts into vv_upload_count.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 上报事件
 *
 */
public class OnEventJob implements Runnable {

    public final StatisticsManager manager;

    public void run() {

        // Events whose job runs before dbReady are dropped here and never counted.
        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            if (StatisticsManager.getService(manager).isRealtime()) {
                StatisticsManager.getCurrentStore(manager).addRealtimeCount(1);
            } else {
                StatisticsManager.getCurrentStore(manager).addBatchCount(1);
            }
        } catch (Exception e) {
            PlayerLog.error("onEvent", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onEvent error : " + e.toString());
        }
    }

    public OnEventJob(StatisticsManager manager2) {
        this.manager = manager2;
    }
}
