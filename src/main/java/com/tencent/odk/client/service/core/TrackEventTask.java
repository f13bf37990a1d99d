/*
 * Passes the event name, value and parameter map to the engine's event manager, which does the
 * tracking.
 */
package com.tencent.odk.client.service.core;

import java.util.Map;

public class TrackEventTask implements Runnable {
    public final StatEngine service;
    public final String eventName;
    public final long value;
    public final Map params;

    public TrackEventTask(StatEngine service, String eventName, long value, Map params) {
        this.service = service;
        this.eventName = eventName;
        this.value = value;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            StatEngine.getEventManager(service).trackEvent(eventName, value, params);
        } catch (Exception e) {
            com.tencent.odk.client.utils.OdkLogger.logWarnWithThrowable("canReportThisEvent", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext)
                    .report(e, 8001, "canReportThisEvent e error : " + e.toString());
        }
    }
}
