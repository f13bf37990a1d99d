/*
 * Records the start of a custom event by saving a key built from the event id, labels and
 * properties; no event is tracked here.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.event.CustomEvent;
import com.tencent.odk.client.utils.OdkLogger;

import java.util.Properties;

public class TrackBeginEventTask implements Runnable {
    public final StatEngine service;
    public final String eventId;
    public final String[] labels;
    public final Properties properties;

    public TrackBeginEventTask(StatEngine service, String eventId, String[] labels, Properties properties) {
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
            // The key depends on all three values, so a begin call and its matching end call must
            // pass the same labels and properties to produce the same key.
            String key = CustomEvent.buildEventKey(eventId, labels, properties);
            // Only the key is saved to BeginEventStore; the begin time is not passed here.
            com.tencent.odk.client.repository.BeginEventStore.save(StatEngine.appContext, key);
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("trackCustomBeginEvent", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "trackCustomBeginEvent " + eventId + " " + e.toString());
        }
    }
}
