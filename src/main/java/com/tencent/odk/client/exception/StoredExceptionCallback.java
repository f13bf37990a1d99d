/*
 * Handles the outcome of sending one stored exception, reading the record back from the sender
 * that created it. On success it saves that record and flushes the ErrorReporter. On failure it
 * discards the record. Both paths look the ErrorReporter up with a null Context.
 */
package com.tencent.odk.client.exception;

import android.content.Context;

import com.tencent.odk.client.utils.OdkLogger;

public class StoredExceptionCallback extends ResultCallback {
    private final StoredExceptionSender sender;

    @Override
    public void onSuccess() {
        OdkLogger.logDebug("send one stored exception " + sender.getPending() + " successful");

        ErrorReporter errorReporter = ErrorReporter.getInstance((Context) null);
        errorReporter.save(sender.getPending());
        errorReporter.flush();
    }

    @Override
    public void onFailure() {
        OdkLogger.logDebug("send one stored exception " + sender.getPending() + " failed");

        ErrorReporter.getInstance((Context) null).discard(sender.getPending());
    }

    public StoredExceptionCallback(StoredExceptionSender sender) {
        this.sender = sender;
    }
}
