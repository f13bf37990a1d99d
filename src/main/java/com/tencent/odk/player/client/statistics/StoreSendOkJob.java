/*
 * Finishes a successful store upload on the manager's executor. It removes the store from the
 * pending list, deletes its file, clears the sending flag and chains to the next pending store.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送成功的job
 *
 */
public class StoreSendOkJob implements Runnable {

    public final StatisticsStore store;

    public final StatisticsManager manager;

    @Override
    public void run() {
        // The store is removed first so that it is not picked again at index 0. sending is cleared
        // before trySendNext, because trySendNext returns early while the flag is true.
        try {
            // 从待发送队列中删除
            StatisticsManager.getStores(manager).remove(store);

            // 删除数据文件
            StatisticsManager.deleteStoreRecord(manager, store);

            // 标识未在发送
            StatisticsManager.setSending(manager, false);

            // 触发发送下次检测
            manager.trySendNext();
        } catch (Exception e) {
            PlayerLog.error("onStoreSendOk", e);

            // If any step throws, the later steps are skipped and the error is reported with code
            // 1005.
            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onStoreSendOk error : " + e.toString());
        }
    }

    public StoreSendOkJob(StatisticsManager manager, StatisticsStore store) {
        this.manager = manager;
        this.store = store;
    }
}
