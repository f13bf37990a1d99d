/*
 * Adds the number of successfully sent events to the current store's sent counter. Jobs that run
 * before the DB is ready do nothing.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送成功时上报
 *
 */
public class SendOkJob implements Runnable {

    public final int count;

    public final StatisticsManager manager;

    @Override
    public void run() {

        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // count comes straight from onEventSendOk's sent argument; for example, sent = 20 adds
            // 20 in one step.
            StatisticsManager.getCurrentStore(manager).addSent(count);
        } catch (Exception e) {
            PlayerLog.error("onEventSendOk", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onEventSendOk error : " + e.toString());
        }

    }

    public SendOkJob(StatisticsManager manager, int sent) {
        this.manager = manager;
        this.count = sent;
    }
}
