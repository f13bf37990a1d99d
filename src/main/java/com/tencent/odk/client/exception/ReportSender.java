/*
 * Runnable that posts a prepared report body to StatConfig's report URL and hands the HTTP result
 * to a ResultCallback.
 */
package com.tencent.odk.client.exception;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.utils.HttpClient;
import com.tencent.odk.client.utils.OdkLogger;

public class ReportSender implements Runnable {
    private final ResultCallback callback;
    private final String body;

    @Override
    public void run() {
        try {
            HttpClient.post(StatConfig.getBossReportUrl(), body.getBytes(), ResultCallback.toHttpCallback(callback));
        }catch (Throwable t){
            // Exceptions from the post are only logged here. This catch calls neither method of
            // the callback.
            OdkLogger.logErrorWithThrowable("report error http excute",t);
        }
    }

    public ReportSender(ResultCallback callback, String body) {
        this.callback = callback;
        this.body = body;

    }
}
