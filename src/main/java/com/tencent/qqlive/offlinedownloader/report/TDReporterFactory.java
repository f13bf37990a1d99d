/*
 * Creates per-task reporters. createTaskReporter returns a new TDTaskReporter for the given task
 * id. If PatchRedirectCenter supplies a redirector, the redirector's object is returned instead.
 */
package com.tencent.qqlive.offlinedownloader.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 数据上报工厂类
 */
public class TDReporterFactory {

    public TDReporterFactory() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14543, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 创建Task上报
     */
    public static ITDReporter createTaskReporter(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14543, (short) 2);
        if (redirector != null) {
            return (ITDReporter) redirector.redirect((short) 2, taskId);
        } else {
            // Each call builds a new reporter, so two calls for one task id give two separate
            // reporters.
            return new TDTaskReporter(taskId);
        }
    }
}
