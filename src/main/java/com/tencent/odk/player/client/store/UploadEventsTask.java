/*
 * Runnable that SendStoredEventsTask queues on the thread pool, one per batch. It posts that
 * batch's encoded bytes to the configured stat report URL through HttpSender.send, together with
 * the UploadRequest that holds the batch's records.
 */
package com.tencent.odk.player.client.store;

import com.tencent.odk.player.StatConfig;
import com.tencent.odk.player.client.service.task.UploadRequest;
import com.tencent.odk.player.client.util.HttpSender;

public class UploadEventsTask
    implements Runnable
{

    public UploadEventsTask(SendStoredEventsTask task, byte data[], UploadRequest request)
    {
        this.task = task;
        this.data = data;
        this.request = request;
    }

    @Override
    public void run()
    {
        HttpSender.send(StatConfig.getStatReportUrl(), data, request);
    }

    public final SendStoredEventsTask task;
    public final byte data[];
    public final UploadRequest request;
}
