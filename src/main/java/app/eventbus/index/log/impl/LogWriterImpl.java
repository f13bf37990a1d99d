/*
 * LogWriter backed by the Logger singleton. Each level method maps to a fixed integer level and
 * funnels through logToLogger, and syncFlush passes its argument straight to Logger.syncFlush.
 */
package app.eventbus.index.log.impl;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.log.Logger;

import app.eventbus.index.log.api.LogWriter;

public class LogWriterImpl implements LogWriter {
    /**
     * Also used by LogBootstrap as the log file prefix given to LoggerConfig.
     */
    public static final String LOG_PREFIX = "ExampleVideoLog";

    /**
     * Level numbers used here are verbose 1, debug 2 and warn 4; the path without a redirector
     * always returns 0, whatever Logger did.
     */
    @Override
    public int writeWarn(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12742, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, this, str, str2)).intValue();
        }
        logToLogger(str, str2, 4);
        return 0;
    }

    @Override
    public int writeVerbose(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12742, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this, str, str2)).intValue();
        }
        logToLogger(str, str2, 1);
        return 0;
    }

    @Override
    public int writeDebug(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12742, (short) 4);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 4, this, str, str2)).intValue();
        }
        logToLogger(str, str2, 2);
        return 0;
    }

    /**
     * Catches Throwable, Errors included, so a failure inside Logger never reaches the caller and
     * the message is dropped silently.
     */
    public void logToLogger(String str, String str2, int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12742, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this, str, str2, Integer.valueOf(i)});
            return;
        }
        try {
            Logger.getInstance().log(str, str2, i);
        } catch (Throwable unused) {
        }
    }

    /**
     * Unlike logToLogger, this catches only Exception, so an Error thrown during the flush still
     * propagates.
     */
    @Override
    public void syncFlush(long j2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12742, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, j2);
            return;
        }
        try {
            Logger.getInstance().syncFlush(j2);
        } catch (Exception unused) {
        }
    }

    /**
     * No fields to set; each write and flush resolves Logger.getInstance() afresh.
     */
    public LogWriterImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12742, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
