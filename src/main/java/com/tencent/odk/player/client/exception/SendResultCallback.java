/*
 * Maps an upload result to the sender's outcome: only status 200 counts as success. Every other
 * code goes to onFailure, and the response body and throwable are ignored.
 */
package com.tencent.odk.player.client.exception;

import com.tencent.odk.player.client.util.ResponseCallback;

/**
 * 异常数据发送结果回调
 *
 */
public class SendResultCallback implements ResponseCallback {

    public final ReportSender sender;

    @Override
    public void onResult(int httpCode, String response, Throwable tr) {
        if (httpCode == 200) {
            sender.onSuccess();
        } else {
            sender.onFailure();
        }
    }

    public SendResultCallback(ReportSender sender) {
        this.sender = sender;
    }
}
