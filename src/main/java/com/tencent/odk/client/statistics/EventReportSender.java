/*
 * Posts one prepared statistics query to StatConfig's report URL, using the owning
 * EventStatistics' shared HTTP callback.
 */
package com.tencent.odk.client.statistics;

import android.content.Context;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.HttpClient;
import com.tencent.odk.client.utils.OdkLogger;

public class EventReportSender implements Runnable {
    private final EventReportTask task;
    private final String body;

    public EventReportSender(EventReportTask task, String body) {
        super();
        this.task = task;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            // The event report switch is checked again at send time. If it is off by now, the
            // query is dropped unsent.
            if (StatEngine.getInstance((Context) null)
                    .isEventReportEnabled()) {
                // getBytes() with no argument encodes with the platform default charset. Any
                // throwable from the post is only logged below.
                HttpClient.post(StatConfig.getBossReportUrl(), body.getBytes(), task.owner.getCallback());
            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("report event stat http excute", e);
        }
    }
}
