/*
 * Runs on the manager's executor to start reporting the first pending store, which is the oldest
 * by name after loadStores sorts the list. It does nothing while a send is in flight, before the
 * DB is ready, or when no stores remain.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送第一个待发送store的统计
 *
 */
public class DeleteStoreJob implements Runnable {

    public final StatisticsManager manager;

    public void run() {

        // 正在发送时跳过
        if (StatisticsManager.isSending(manager) == true) {
            return;
        }

        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // These checks are repeated here because state can change between trySendNext queuing
            // this job and the job running.
            int count = StatisticsManager.getStores(manager).size();

            if (count == 0) {
                return;
            }

            StatisticsStore store = ((StatisticsStore) StatisticsManager.getStores(manager).get(0));
            // run is called directly rather than queued. It only builds params and hands the HTTP
            // post to ThreadPools, so the executor is not held up by the network.
            new StatisticsReportJob(StatisticsManager.getContext(manager), store).run();
        } catch (Exception e) {
            PlayerLog.error("deleteStore", e);

            // Errors are reported with code 1005, like the other statistics jobs.
            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "StatisticsManager deleteStore error : " + e.toString());
        }
    }

    public DeleteStoreJob(StatisticsManager manager2) {
        this.manager = manager2;
    }
}
