package com.tencent.odk.client.exception;

import com.tencent.odk.client.utils.OdkLogger;

public class StoredExceptionSender implements Runnable {
    /**
     * Set at the start of each run and read by StoredExceptionCallback through getPending, so it
     * is assigned before send. A later run replaces it.
     */
    private StoredException pending;
    ExceptionStore reporter;

    public StoredExceptionSender(ExceptionStore reporter) {
        this.reporter = reporter;
    }

    StoredException getPending() {
        return pending;
    }

    @Override
    public void run() {
        try {
            this.pending = reporter.getNext();
            // An empty store ends the run without sending anything.
            if (pending == null) {
                return;
            }
            String payload = buildPayload(pending);
            new StoredExceptionCallback(this).send(payload);
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable("SendStoredExceptionJob", tr);
        }
    }

    /**
     * The stack trace is not part of the payload. Only summary, time and type reach formatRecord.
     */
    private String buildPayload(StoredException exception) {
        return ExceptionRecordFormatter.formatRecord(exception.getSummary(),
                exception.getTime(),
                exception.getType());
    }

}
