/*
 * Wires the concrete backend into the logging API. It records the Application and configures the
 * LoggerConfig singleton. It then calls LogInitializer.init with new LogWriterImpl and
 * TraceLoggerImpl instances.
 */
package app.eventbus.index.log.impl;

import android.app.Application;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.log.LoggerConfig;
import com.tencent.qqlive.log.XLogger;
import com.tencent.videolite.android.component.log.LogTools;

import app.base.executor.DelayScheduler;
import app.eventbus.index.log.api.LogInitializer;

public class LogBootstrap {
    /**
     * Set by init and also stored separately in LogInitializer.application, so after startup both
     * hold the same object.
     */
    public static Application application;

    public static Application getApplication() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12739, (short) 3);
        if (iPatchRedirector != null) {
            return (Application) iPatchRedirector.redirect((short) 3);
        }
        return application;
    }

    /**
     * The backend is set up with its log directory and file prefix, and an XLogger is handed to
     * it as its sink, before LogInitializer.init hands LogTools a LogWriterImpl, which writes
     * through that backend.
     */
    public static void init(Application application2, DelayScheduler delayScheduler, String str, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12739, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{application2, delayScheduler, str, Boolean.valueOf(z)});
            return;
        }
        application = application2;
        // initLogger is called first, with the directory from LogTools.getLogDir; the chain on the
        // next line then configures LoggerConfig.getInstance().
        LoggerConfig.initLogger(application2, LogTools.getLogDir(application2));
        // Logcat output follows z, the same flag LogInitializer later passes to LogTools, while
        // setDebug is fixed at true whatever z is.
        LoggerConfig.getInstance().setLogFilePrefix(LogWriterImpl.LOG_PREFIX).setWriteToLogcat(z).setDebug(true).setILogger(new XLogger());
        LogInitializer.init(new LogWriterImpl(), new TraceLoggerImpl(), delayScheduler, application2, str, z);
    }

    public LogBootstrap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12739, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
