/*
 * Adds the number of events dropped after failed sends to the current store's lost counter. Jobs
 * that run before the DB is ready do nothing.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送失败丢弃时上报
 *
 */
public class SendFailJob implements Runnable {

    public final int count;

    public final StatisticsManager manager;

    @Override
    public void run() {

        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // count comes straight from onEventSendFail's lost argument and is not checked, so
            // zero or negative values pass through.
            StatisticsManager.getCurrentStore(manager).addLost(count);
        } catch (Exception e) {
            PlayerLog.error("onEventSendOk", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onEventSendOk error : " + e.toString());
        }

    }

    public SendFailJob(StatisticsManager manager, int lost) {
        this.manager = manager;
        this.count = lost;
    }
}
