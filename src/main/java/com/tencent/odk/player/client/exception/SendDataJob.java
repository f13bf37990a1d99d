/*
 * Runs on a pool thread to post one report string to the configured report URL, passing the
 * sender's callback to HttpSender. The data is encoded with the platform default charset. Any
 * throwable from the post is logged here and not rethrown.
 */
package com.tencent.odk.player.client.exception;

import com.tencent.odk.player.StatConfig;
import com.tencent.odk.player.client.util.HttpSender;
import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送数据的任务
 *
 */
public class SendDataJob implements Runnable {

    public final String data;

    public final ReportSender sender;

    @Override
    public void run() {
        try {
            // 发送报告
            HttpSender.post(StatConfig.getBossReportUrl(), data.getBytes(), ReportSender.getCallback(sender));
        } catch (Throwable e) {
            PlayerLog.error("report error http excute", e);
        }
    }

    public SendDataJob(ReportSender sender, String data) {
        this.sender = sender;
        this.data = data;
    }
}
