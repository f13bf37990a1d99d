/*
 * Report task for a batch of events that records upload timing and forwards the outcome to
 * EventSender: success goes to onSendSucceeded, an error code to onSendFailed.
 */
package com.tencent.odk.client.service.core;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class BatchSendTask extends ReportTask {
    public List events;
    /**
     * Captured when the task object is created, so the cost includes any time spent waiting before
     * the request ran.
     */
    public long startTime = System.nanoTime();

    public BatchSendTask(Context context, List events) {
        // The batch size is passed to the parent as the event count.
        super(context, "bath send", events.size());
        this.events = events;
    }

    @Override
    public void onResult(JSONObject data) {
        // Elapsed nanoseconds since construction, passed through scaleDownMillion and narrowed to
        // int.
        int costTime = (int) com.tencent.odk.client.utils.SystemUtils.scaleDownMillion(System.nanoTime() - startTime);
        com.tencent.odk.client.statistics.EventStatistics.recordBathUploadOk(context, events.size(), costTime);
        com.tencent.odk.client.jobs.EventSender.getInstance(context).onSendSucceeded(events);
    }

    @Override
    public void onResult(int errorCode) {
        int costTime = (int) com.tencent.odk.client.utils.SystemUtils.scaleDownMillion(System.nanoTime() - startTime);
        com.tencent.odk.client.statistics.EventStatistics.recordBathUploadFailed(context, events.size(), errorCode, costTime);
        com.tencent.odk.client.jobs.EventSender.getInstance(context).onSendFailed(events);
    }
}
