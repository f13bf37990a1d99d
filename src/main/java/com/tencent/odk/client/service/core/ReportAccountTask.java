/*
 * Sets the account from a StatAccount in DeviceInfoProvider and then tracks an AdditionEvent
 * through the engine; it does nothing before init has completed.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.StatAccount;
import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.service.event.AdditionEvent;
import com.tencent.odk.client.utils.OdkLogger;

public class ReportAccountTask implements Runnable {
    public final StatEngine service;
    public final StatAccount account;

    public ReportAccountTask(StatEngine service, StatAccount account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            // The initialized check sits inside the try block, so an exception it throws is also
            // logged and reported.
            if (!StatEngine.getInitialized(service).get()) {
                return;
            }

            String accountStr = account.getAccount();

            // The account is set before the AdditionEvent is built, and the value stays in
            // DeviceInfoProvider after this task ends.
            DeviceInfoProvider.setAccount(accountStr);

            AdditionEvent event = new AdditionEvent(StatEngine.appContext);

            String eventPackage = event.toJsonString();
            // The event is tracked with its own timestamp rather than the time this task ran.
            service.trackEvent(eventPackage, event.timestampMs);

        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("reportAccount", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext)
                    .report(e, 8001, "reportAccount " + account.getAccount() + " " + e.toString());
        }
    }

}
