package com.tencent.qqlive.offlinedownloader.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.ITDEventReporter;

import java.util.Properties;

/**
 * 数据上报
 */
public class TDEventReport {

    /**
     * Volatile, so a reporter set on one thread is visible to threads that call reportEvent.
     */
    public static volatile ITDEventReporter sEventReporter;

    public TDEventReport() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14536, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 设置上报上报实现
     *
     * @param eventReport 上报实现
     */
    public static void setEventReporter(ITDEventReporter eventReport) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14536, (short) 2);
        if (redirector != null) {
            // When redirected, the reporter is not stored here.
            redirector.redirect((short) 2, eventReport);
        } else {
            sEventReporter = eventReport;
        }
    }

    /**
     * 数据上报
     *
     * @param properties 上报的属性集
     */
    public static void reportEvent(Properties properties) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14536, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, properties);
        } else {
            // A null property set is dropped before the reporter is consulted.
            if (properties == null) {
                return;
            }
            // With no reporter registered, the event is discarded without error.
            if (sEventReporter != null) {
                sEventReporter.onEvent(properties);
            }
        }
    }
}
