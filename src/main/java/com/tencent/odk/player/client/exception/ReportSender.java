/*
 * Base class for senders that post one string report in the background. sendData skips null or
 * empty data and queues a SendDataJob on the shared pool. The shared callback later calls the
 * subclass's onSuccess on HTTP 200 and onFailure otherwise.
 */
package com.tencent.odk.player.client.exception;

import android.text.TextUtils;

import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ResponseCallback;
import com.tencent.odk.player.client.util.ThreadPools;

/**
 * 上报数据工具类，处理上报数据逻辑
 *
 */
public abstract class ReportSender {

    /**
     * One callback per sender, reached by SendDataJob through getCallback.
     */
    public ResponseCallback callback = new SendResultCallback(this);

    public static ResponseCallback getCallback(ReportSender sender) {
        return sender.callback;
    }

    /**
     * 异步发送数据到服务器
     */
    public void sendData(String data) {
        // data为空时，不做任何处理
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // 提交发送任务
            SendDataJob job = new SendDataJob(this, data);
            ThreadPools.execute(job);
        } catch (Throwable e) {
            // If queuing fails, the error is only logged and neither onSuccess nor onFailure runs.
            PlayerLog.error("report error sendData", e);
        }
    }

    /**
     * 发送成功回调
     */
    public abstract void onSuccess();

    /**
     * 发送失败的回调
     */
    public abstract void onFailure();
}
