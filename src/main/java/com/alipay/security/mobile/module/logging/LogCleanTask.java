/*
 * Runnable that carries one LogCleaner onto a background thread: LogCleaner.start builds it, and
 * run passes the cleaner to LogCleaner.runCleanup. Any Exception thrown during cleanup goes to
 * LogFileWriter instead of ending the thread.
 */
package com.alipay.security.mobile.module.logging;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LogCleanTask implements Runnable {
    public final LogCleaner cleaner;

    public LogCleanTask(LogCleaner logCleaner) {
        // The field is assigned before the redirector check, so it is set even when construction
        // is redirected.
        this.cleaner = logCleaner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13080, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, logCleaner);
        }
    }

    @Override
    public final void run() {
        // When a redirector is registered for this id, it takes the whole call and no cleanup runs
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13080, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            LogCleaner.runCleanup(this.cleaner);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown during cleanup still ends the thread.
            LogFileWriter.logThrowable(e);
        }
    }
}
