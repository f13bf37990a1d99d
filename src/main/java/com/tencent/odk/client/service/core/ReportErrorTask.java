/*
 * Tracks a user message as a USER_MSG ErrorEvent that has no throwable and no thread, once init
 * has completed. Events whose encoded size is over the configured maximum are reported with code
 * 3001 and are not tracked.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.event.ErrorEvent;
import com.tencent.odk.client.service.event.ErrorType;
import com.tencent.odk.client.utils.OdkLogger;

public class ReportErrorTask implements Runnable {

    public final StatEngine service;
    public final String message;

    public ReportErrorTask(StatEngine service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        if (!StatEngine.getInitialized(service).get()) {
            return;
        }

        try {
            ErrorEvent event = new ErrorEvent(StatEngine.appContext, ErrorType.USER_MSG, message, null, null);
            // The length is measured in bytes from getBytes(), so multi-byte characters count more
            // than once against getMaxEventLength().
            String eventPackage = event.toJsonString();

            // the event is larger than the size limit
            if (eventPackage.getBytes().length > com.tencent.odk.client.repository.EventConfig.getMaxEventLength())
            {
                com.tencent.odk.client.utils.OdkLogger.logError("reportError error is too long " + message);
                // The throwable passed is null because the problem is the size, not an exception.
                com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(null, 3001, "reportError too long " + message.substring(0, 100));

            } else {
                // Only events within the size limit reach trackEvent.
                service.trackEvent(eventPackage, event.timestampMs);

            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("reportError", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "reportError " + message + " " + e.toString());
        }

    }
}
