/*
 * Sender for one record taken from the exception store. After the upload it updates the shared
 * ClearScreenModel: on success the record is added and the model saved, and on failure the record
 * is removed. The record is read back from the job through getRecord.
 */
package com.tencent.odk.player.client.exception;

import android.content.Context;

import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送单个的callback，负责进行数据操作处理
 *
 */
public class SendStoredExceptionCallback extends ReportSender {

    public final SendStoredExceptionJob job;

    @Override
    public void onSuccess() {
        PlayerLog.debug("send one stored exception " + SendStoredExceptionJob.getRecord(job) + " successful");
        ClearScreenModel storeModel = ClearScreenModel.getInstance((Context) null);
        storeModel.add(SendStoredExceptionJob.getRecord(job));
        // save runs only on the success path; onFailure removes the record without calling save.
        storeModel.save();

    }

    @Override
    public void onFailure() {
        PlayerLog.debug("send one stored exception " + SendStoredExceptionJob.getRecord(job) + " failed");
        ClearScreenModel storeModel = ClearScreenModel.getInstance((Context) null);
        storeModel.remove(SendStoredExceptionJob.getRecord(job));
    }

    public SendStoredExceptionCallback(SendStoredExceptionJob job) {
        super();
        this.job = job;
    }

    /**
     * 构造方法
     */
    public SendStoredExceptionCallback(SendStoredExceptionJob job, ConstructorMarker cm) {
        // The marker argument is ignored and may be null, as SendStoredExceptionJob passes it;
        // this constructor only delegates.
        this(job);
    }
}
