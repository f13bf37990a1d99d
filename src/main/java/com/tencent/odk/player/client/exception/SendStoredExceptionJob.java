/*
 * Polls one record from an ExceptionStore, formats its session id, duration and count into report
 * content, and sends it through a new SendStoredExceptionCallback.
 */
package com.tencent.odk.player.client.exception;

import com.tencent.odk.player.client.util.PlayerLog;

/**
 * 发送未成功发送的异常数据
 *
 */
public class SendStoredExceptionJob implements Runnable {

    public StoredExceptionRecord record;

    public ExceptionStore store;

    public static StoredExceptionRecord getRecord(SendStoredExceptionJob job) {
        return job.record;
    }

    @Override
    public void run() {
        try {
            // The record is kept in a field because the callback reads it after the asynchronous
            // send through getRecord.
            this.record = store.pollRecord();

            // When the store is empty, nothing is sent and no callback is created.
            if (record == null) {
                return;
            }

            String content = buildContent(record);

            new SendStoredExceptionCallback(this, null).sendData(content);
        } catch (Throwable e) {
            PlayerLog.error("SendStoredExceptionJob", e);
        }
    }

    private String buildContent(StoredExceptionRecord record) {
        return ContentFormatter.format(record.getSessionId(), record.getDuration(), record.getCount());
    }

    public SendStoredExceptionJob(ExceptionStore store) {
        super();
        this.store = store;
    }

}
