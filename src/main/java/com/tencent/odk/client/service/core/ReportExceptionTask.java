/*
 * Tracks a caught Throwable as a USER_EXCEPTION ErrorEvent once init has completed. The event is
 * serialized first, and if its byte length is over the configured maximum, it is reported with
 * code 3001 instead of being tracked.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.event.ErrorEvent;
import com.tencent.odk.client.service.event.ErrorType;
import com.tencent.odk.client.utils.OdkLogger;

public class ReportExceptionTask implements Runnable {

    public final StatEngine service;
    public final Throwable throwable;

    public ReportExceptionTask(StatEngine service, Throwable e) {
        this.service = service;
        this.throwable = e;
    }

    @Override
    public void run() {
        if (!StatEngine.getInitialized(service).get()) {
            return;
        }

        try {
            // The thread argument is null, unlike in CrashHandler, which passes the thread that
            // failed.
            ErrorEvent event = new ErrorEvent(StatEngine.appContext, ErrorType.USER_EXCEPTION, throwable.getMessage(),
                    throwable, null);
            // The size is checked on the serialized JSON, not on the message alone.
            String eventPackage = event.toJsonString();

            // the event is larger than the size limit
            if (eventPackage.getBytes().length > com.tencent.odk.client.repository.EventConfig.getMaxEventLength())
            {
                com.tencent.odk.client.utils.OdkLogger.logError("reportException exception is too long " + throwable.toString());
                // The report text includes the throwable's toString and its message; no throwable
                // object is passed.
                com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(null, 3001,
                        "reportException too long " + throwable.toString() + " msg:" + throwable.getMessage());

            } else {
                // The event is tracked with the timestamp it was given when built.
                service.trackEvent(eventPackage, event.timestampMs);

            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("reportException", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "reportException " + e.toString());
        }

    }
}
