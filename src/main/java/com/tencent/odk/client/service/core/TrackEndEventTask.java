/*
 * Builds a CustomEvent for the end of a custom event, checks it with canReportEvent, serializes it
 * and tracks it unless its byte size is over the configured maximum. Nothing happens before init
 * has completed.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.event.CustomEvent;
import com.tencent.odk.client.utils.OdkLogger;

import java.util.Properties;

public class TrackEndEventTask implements Runnable {
    public final StatEngine service;
    public final String eventId;
    public final String[] labels;
    public final Properties properties;

    public TrackEndEventTask(StatEngine service, String eventId, String[] labels, Properties properties) {
        this.service = service;
        this.eventId = eventId;
        this.labels = labels;
        this.properties = properties;
    }

    @Override
    public void run() {
        if (!StatEngine.getInitialized(service).get()) {
            return;
        }

        try {

            String eventPackage = null;
            // The event is built before the report check because canReportEvent needs the event as
            // well as its id.
            CustomEvent event = new CustomEvent(StatEngine.appContext, eventId, labels, properties);

            // A refused event is dropped without any log or error report.
            if (!StatEngine.canReportEvent(service, eventId, event)) {
                return;
            }

            eventPackage = event.toJsonString();

            byte[] eventBytes = eventPackage.getBytes();

            // An oversized event is reported with code 3001 together with its byte length and is
            // not tracked; for example, a 10,000-byte event is dropped when the maximum is 8,000.
            if (eventBytes.length > com.tencent.odk.client.repository.EventConfig.getMaxEventLength()) {
                com.tencent.odk.client.utils.OdkLogger.logError("trackCustomEndEvent " + eventId + " too long can not report");
                com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(null, 3001,
                        "trackCustomEndEvent " + eventId + " too long , length = " + eventBytes.length);
                return;
            }

            service.trackEvent(eventPackage, event.timestampMs);

        } catch (Throwable e) {
            // The log tag here is the exception message, not a fixed name as in the other tasks.
            OdkLogger.logErrorWithThrowable(e.getMessage(), e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext)
                    .report(e, 8001, "trackCustomEndEvent " + eventId + " " + e.toString());
        }
    }
}
