/*
 * Callback attached to each request that ReportTask enqueues; it keeps that task so its errorCode
 * is at hand when the call succeeds or fails.
 */
package com.tencent.tvkbeacon.report;

import com.tencent.tvkbeacon.base.net.BResponse;
import com.tencent.tvkbeacon.base.net.NetException;
import com.tencent.tvkbeacon.base.net.call.Callback;

public class ReportResultCallback implements Callback<BResponse> {
    /**
     * The task that enqueued this callback; only its errorCode is read.
     */
    public final ReportTask task;

    public ReportResultCallback(ReportTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(BResponse response) {
        String msg = "report success attaCode: " + task.errorCode ;
    }

    @Override
    public void onFailure(NetException exception) {
        String msg = "report failure attaCode: " + task.errorCode + " errorMsg: " + exception.errorMsg;
    }
}
