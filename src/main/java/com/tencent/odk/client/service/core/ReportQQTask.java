/*
 * Sets the account from the string field qq and then tracks an AdditionEvent through the engine,
 * but only when init has completed.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.service.event.AdditionEvent;

public class ReportQQTask implements Runnable {
    public final StatEngine service;
    public final String qq;

    public ReportQQTask(StatEngine service, String qq) {
        this.service = service;
        this.qq = qq;
    }

    @Override
    public void run() {
        if (!StatEngine.getInitialized(service).get()) {
            return;
        }

        try {
            // The value stays set in DeviceInfoProvider after this task ends, the same as with
            // ReportAccountTask.
            DeviceInfoProvider.setAccount(qq);

            AdditionEvent event = new AdditionEvent(StatEngine.appContext);
            String eventPackage = event.toJsonString();
            service.trackEvent(eventPackage, event.timestampMs);

        } catch (Throwable e) {
            com.tencent.odk.client.utils.OdkLogger.logErrorWithThrowable("reportQQ", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "reportQQ " + e.toString());
        }
    }
}
