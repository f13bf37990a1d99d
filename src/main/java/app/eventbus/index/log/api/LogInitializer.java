/*
 * Holds the process-wide logging setup. init stores the Application and DelayScheduler in static
 * fields and hands the writer and tracer to LogTools, and the two getters read those fields back.
 */
package app.eventbus.index.log.api;

import android.app.Application;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.base.executor.DelayScheduler;

public class LogInitializer {
    /**
     * Both fields are null until init runs, and the getters give no fallback.
     */
    public static Application application;
    public static DelayScheduler logConfig;

    public static Application getApplication() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12738, (short) 3);
        if (iPatchRedirector != null) {
            return (Application) iPatchRedirector.redirect((short) 3);
        }
        return application;
    }

    public static DelayScheduler getLogConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12738, (short) 4);
        if (iPatchRedirector != null) {
            return (DelayScheduler) iPatchRedirector.redirect((short) 4);
        }
        return logConfig;
    }

    /**
     * str and z go to LogTools.init together with the writer, and z is passed again to setTracer,
     * so one flag governs both; the static fields are assigned before LogTools sees the writer.
     */
    public static void init(LogWriter logWriter, TraceLogger traceLogger, DelayScheduler delayScheduler, Application application2, String str, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12738, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, logWriter, traceLogger, delayScheduler, application2, str, Boolean.valueOf(z));
            return;
        }
        application = application2;
        logConfig = delayScheduler;
        LogTools.init(logWriter, str, z);
        LogTools.setTracer(traceLogger, z);
    }

    public LogInitializer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12738, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
