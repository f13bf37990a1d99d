/*
 * Turns a StatAppMonitor into an AppMonitorEvent and tracks it through the engine once init has
 * completed.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.StatAppMonitor;
import com.tencent.odk.client.service.event.AppMonitorEvent;

public class ReportAppMonitorTask implements Runnable {
    public final StatEngine service;
    public final StatAppMonitor monitor;

    public ReportAppMonitorTask(StatEngine service, StatAppMonitor monitor) {
        this.service = service;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // This check is outside the try block, unlike in ReportAccountTask.
        if (!StatEngine.getInitialized(service).get()) {
            return;
        }
        try {
            AppMonitorEvent event = new AppMonitorEvent(StatEngine.appContext, monitor);
            String eventPackage = event.toJsonString();
            service.trackEvent(eventPackage, event.timestampMs);
        } catch (Throwable e) {
            com.tencent.odk.client.utils.OdkLogger.logErrorWithThrowable("reportAppMonitorStat", e);
            // The report text joins the monitor's interface name and the exception with no
            // separator.
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "reportAppMonitorStat " + monitor.getInterfaceName() + e.toString());
        }
    }

}
