/*
 * Tracks a custom event with key-value properties and a duration from count, after init has
 * completed. The event must pass canReportEvent and fit within the maximum byte length; oversized
 * events are reported with code 3001 instead of being tracked.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.event.CustomEvent;
import com.tencent.odk.client.utils.OdkLogger;

import java.util.Properties;

public class TrackKvTimeIntervalTask implements Runnable {
    public final StatEngine service;
    public final String eventId;
    public final Properties properties;
    public final int count;

    public TrackKvTimeIntervalTask(StatEngine service, String eventId, Properties properties, int count) {
        this.service = service;
        this.eventId = eventId;
        this.properties = properties;
        this.count = count;
    }

    @Override
    public void run() {
        if (!StatEngine.getInitialized(service).get()) {
            return;
        }

        try {
            CustomEvent event;
            // Labels are null because this kind of event carries only properties.
            event = new CustomEvent(StatEngine.appContext, eventId, null, properties);
            // The duration is set before canReportEvent, so the check and the serialized JSON both
            // see it.
            event.setDuration(count);
            if (!StatEngine.canReportEvent(service, eventId, event)) {
                return;
            }

            String eventPackage = event.toJsonString();

            // The byte length comes from getBytes() on the serialized JSON, so multi-byte
            // characters count more than once.
            byte[] eventBytes = eventPackage.getBytes();

            if (eventBytes.length > com.tencent.odk.client.repository.EventConfig.getMaxEventLength()) {
                com.tencent.odk.client.utils.OdkLogger.logError("trackCustomKVTimeIntervalEvent " + eventId + " too long can not report");
                com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(null, 3001,
                        "trackCustomKVTimeIntervalEvent " + eventId + " too long, length = " + eventBytes.length);
                // Returning here skips trackEvent, so an oversized event is neither sent nor
                // stored.
                return;
            }
            // The event is tracked with its own timestamp, not with the time this task ran.
            service.trackEvent(eventPackage, event.timestampMs);

        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("trackCustomKVTimeIntervalEvent", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext)
                    .report(e, 8001, "trackCustomKVTimeIntervalEvent " + eventId + " " + e.toString());
        }
    }
}
