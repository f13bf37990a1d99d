/*
 * Clears the manager's sending flag on its executor after a non-200 upload. This lets a later
 * trySendNext start another attempt.
 */
package com.tencent.odk.player.client.statistics;

/**
 * 重置发送标志
 *
 */
public class ResetSendingJob implements Runnable {

    public final StatisticsManager manager;

    @Override
    public void run() {
        StatisticsManager.setSending(manager, false);

    }

    public ResetSendingJob(StatisticsManager manager) {
        super();
        this.manager = manager;
    }

}
