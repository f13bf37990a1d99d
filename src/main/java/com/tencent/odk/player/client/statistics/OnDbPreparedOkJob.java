/*
 * Applies the DB preparation result to the current store and the newest pending store. It then
 * marks the manager initialized and, in realtime mode, immediately tries to send the next pending
 * store. Nothing happens until dbReady is true.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * db完成时的操作
 *
 */
public class OnDbPreparedOkJob implements Runnable {

    public final boolean newly;

    /**
     * newly and recovered are passed unchanged to applyResult on each store.
     */
    public final int recovered;

    public final StatisticsManager manager;

    @Override
    public void run() {

        // DB未就绪时跳过
        if (!StatisticsManager.isDbReady(manager)) {
            return;
        }

        try {
            // This must run before setInitialized, so that no send can start before the stores
            // hold the DB result.
            StatisticsManager.doApplyDbPrepared(manager, newly, recovered);

            // 标记初始化完成
            StatisticsManager.setInitialized(manager, true);

            // 实时情况，初始化完成后立即检测发送
            if (StatisticsManager.getService(manager).isRealtime()) {
                // trySendNext returns early while initialized is false, so it can only proceed
                // because the flag was set just above. In batch mode no send starts here.
                manager.trySendNext();
            }
        } catch (Exception e) {
            PlayerLog.error("onDbPreparedOk", e);

            ClearScreenModel.getInstance(StatisticsManager.getContext(manager)).report(e, 1005,
                    "onDbPreparedOk error : " + e.toString());
        }
    }

    public OnDbPreparedOkJob(StatisticsManager manager, boolean newly, int recovered) {
        super();
        this.manager = manager;
        this.newly = newly;
        this.recovered = recovered;

    }

}
