/*
 * Posts one prepared statistics query string to the report URL from a pool thread. Each job gets
 * its own callback, so the result can be traced through owner back to the store that was sent.
 */
package com.tencent.odk.player.client.statistics;

import com.tencent.odk.player.StatConfig;
import com.tencent.odk.player.client.util.HttpSender;
import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ResponseCallback;

/**
 * 发送统计操作的任务
 *
 */
public class StatisticsSendJob implements Runnable {

    public final String params;

    public final StatisticsReportJob owner;

    public ResponseCallback callback;

    @Override
    public void run() {
        try {
            // 发送表单
            HttpSender.post(StatConfig.getBossReportUrl(), params.getBytes(), callback);

        } catch (Throwable e) {
            PlayerLog.error("ReportStatisticsInfoJob", e);
        }
    }

    /**
     * 构造函数
     */
    public StatisticsSendJob(StatisticsReportJob owner, String params) {
        super();
        this.owner = owner;
        this.params = params;
        // The callback is created here so it always refers to this job's params and owner.
        this.callback = new StatisticsSendCallback(this);
    }

}
