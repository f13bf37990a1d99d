/*
 * Handles the upload result for one statistics store. On HTTP 200 it tells the manager singleton
 * the store was sent, so the store is removed and the next one tried. Any other code only clears
 * the sending flag, which leaves the store in place for a later trySendNext.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ResponseCallback;

/**
 * 请求结果的回调
 *
 */
public class StatisticsSendCallback implements ResponseCallback {

    public final StatisticsSendJob job;

    @Override
    public void onResult(int httpCode, String response, Throwable tr) {
        if (httpCode == 200) {
            // 发送成功，继续发送后续请求
            PlayerLog.debug(job.params + "send ok");
            // The context and store come from the owning StatisticsReportJob, so the manager
            // removes exactly the store that was posted.
            StatisticsManager.getInstance(StatisticsReportJob.getContext(job.owner)).onStoreSendOk(
                    StatisticsReportJob.getStatistics(job.owner));

        } else {
            // 发送失败，等下次继续发送
            StatisticsManager.getInstance(StatisticsReportJob.getContext(job.owner)).resetSending();
        }
    }

    public StatisticsSendCallback(StatisticsSendJob job) {
        this.job = job;
    }
}
