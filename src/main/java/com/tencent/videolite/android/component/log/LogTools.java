/*
 * Routes the app's text logging and trace events to two process-wide sinks held in static fields:
 * a LogWriter installed by init and a TraceLogger installed by setTracer. Every public method
 * first asks PatchRedirectCenter for a redirector for its own index. When one comes back, the
 * method hands it the call and its arguments and returns whatever it yields instead of running the
 * body. Text calls funnel through the *2 and *WithThrowable helpers into three raw writers, which
 * drop output while sDisabled is set or before a writer exists. Trace calls made on the main
 * thread are moved to ThreadManager's IO executor, while calls from other threads reach the tracer
 * directly; flushing goes to the writer's syncFlush, either at once or posted through
 * LogInitializer's config.
 */
package com.tencent.videolite.android.component.log;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;

import java.io.File;

import app.eventbus.index.log.api.LogHelper;
import app.eventbus.index.log.api.LogInitializer;
import app.eventbus.index.log.api.LogWriter;
import app.eventbus.index.log.api.TraceLogger;

public final class LogTools extends LogHelper {
    /**
     * Writer behind every text log call; it stays null until init runs, and while it is null each
     * raw write is skipped but still returns 0.
     */
    public static LogWriter sLogger;
    /**
     * When true, the three raw log methods return 0 before touching sLogger; the trace dispatch
     * methods do not look at it.
     */
    public static boolean sDisabled;
    public static String sPrefix;
    /**
     * Shared switch written by both init and setTracer, so whichever runs last wins; it gates
     * dispatchVerboseEvent, logIfVerbose and dumpStackIfVerbose.
     */
    public static boolean sVerbose;
    /**
     * Tracer used by every dispatch method; setTracer replaces it only with a non-null value, so
     * that method never clears it once set.
     */
    public static TraceLogger sTracer;
    public static final String LOG_TAG = "VideoLiteLog";
    public static final String SIMPLE_TRACER = "SimpleTracer";
    public static final String PLAYER_TRACER = "PlayerTracer";
    public static final String NET_TRACER = "NetTracer";

    /**
     * Returned by getDefaultResult when no redirector answers.
     */
    public final static int INVALID_RESULT = -1;

    public LogTools() {
        // Asks for a redirector under index 1; unlike the methods, the constructor has no body to
        // skip, so it only notifies the redirector with the new instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Yields the redirector's Integer when one is registered for index 22, otherwise
     * INVALID_RESULT, which is -1.
     */
    public static int getDefaultResult() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 22);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 22);
        }
        return INVALID_RESULT;
    }

    /**
     * Returns the path of the app-specific external "log" directory, creating it when absent, or
     * an empty string when getExternalFilesDir gives null, so callers must treat "" as no
     * directory.
     */
    public static String getLogDir(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26, context);
        }

        File logDirFile = context.getExternalFilesDir("log");
        if (logDirFile == null) {
            return "";
        }
        if (!logDirFile.exists()) {
            logDirFile.mkdir();
        }

        String logDir = logDirFile.getPath();
        return logDir;
    }

    /**
     * Same steps as getLogDir but for the "logtemp" subfolder under redirect index 27; either
     * method can return "" on its own.
     */
    public static String getTempLogDir(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 27);
        if (redirector != null) {
            return (String) redirector.redirect((short) 27, context);
        }

        File logDirFile = context.getExternalFilesDir("logtemp");
        if (logDirFile == null) {
            return "";
        }
        if (!logDirFile.exists()) {
            logDirFile.mkdir();
        }

        String logDir = logDirFile.getPath();
        return logDir;
    }

    /**
     * Must run before any text logging takes effect, because until sLogger is set every raw write
     * is dropped; the redirect path wraps isVerbose in a Boolean inside an Object array instead of
     * passing arguments one by one.
     */
    public static void init(LogWriter logWriter, String processName, boolean isVerbose) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{logWriter, processName, Boolean.valueOf(isVerbose)});
            return;
        }

        // Overwrites all three fields on each call, so a second init replaces the writer and
        // resets any sVerbose value set earlier by setTracer.
        sLogger = logWriter;
        sPrefix = processName;
        sVerbose = isVerbose;
    }

    /**
     * Installs the tracer that every dispatch method writes to and sets the verbose switch shared
     * with init.
     */
    public static void setTracer(TraceLogger tracer, boolean isVerbose) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, tracer, isVerbose);
            return;
        }

        // sVerbose is updated before the null check, so setTracer(null, true) still turns verbose
        // tracing on while keeping the previous tracer.
        sVerbose = isVerbose;
        if (tracer == null) {
            return;
        }
        sTracer = tracer;
    }

    public static void dispatchEvent(final String type, final String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, type, name);
            return;
        }

        // Comparing with the main Looper's thread picks out the UI thread; only there is the
        // tracer call wrapped in a Runnable and handed to ThreadManager.execIo, so through this
        // branch tracer work is kept off the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The Runnable captures the final parameters and reads the tracer only when it runs,
            // so a tracer installed between this call and the run is still used, and a null tracer
            // makes the event vanish without error.
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    // Instance initializer of the anonymous Runnable: it reports its construction
                    // and captured arguments to a redirector under its own class id, and
                    // construction continues either way.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12728, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, type, name);
                    }
                }

                @Override
                public void run() {
                    // A redirector here replaces the whole run and receives only the Runnable
                    // itself, not the captured values.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12728, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        getTracer().endSpan(type, name);
                    }
                }
            });
        } else {
            // Off the main thread the call goes straight to sTracer on the caller's thread, so a
            // tracer must already have been stored through setTracer.
            sTracer.endSpan(type, name);
        }
    }

    /**
     * Same dispatch shape as dispatchEvent, but it carries four strings and ends the trace through
     * endTrace.
     */
    public static void dispatchEventWithId(final String type, final String name, final String id, final String extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, type, name, id, extra);
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12729, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, type, name, id, extra);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12729, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (LogTools.getTracer() != null) {
                        LogTools.getTracer().endTrace(type, name, id, extra);
                    }
                }
            });
        } else {
            sTracer.endTrace(type, name, id, extra);
        }
    }

    /**
     * Sends type, name, id and extra to traceEvent, moving to the IO executor when called on the
     * main thread.
     */
    public static void dispatchAction(final String type, final String name, final String id, final String extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, type, name, id, extra);
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12730, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, type, name, id, extra);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12730, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        LogTools.getTracer().traceEvent(type, name, id, extra);
                    }
                }
            });
        } else {
            sTracer.traceEvent(type, name, id, extra);
        }
    }

    /**
     * Like dispatchAction but routed to traceDebug, and only while sVerbose is true.
     */
    public static void dispatchVerboseEvent(final String type, final String name, final String id, final String extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, type, name, id, extra);
            return;
        }

        // The verbose check runs on the calling thread before any hop, so with verbose off nothing
        // is queued to the IO executor.
        if (!sVerbose) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12731, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, type, name, id, extra);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12731, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        LogTools.getTracer().traceDebug(type, name, id, extra);
                    }
                }
            });
        } else {
            sTracer.traceDebug(type, name, id, extra);
        }
    }

    /**
     * Reports through traceIllegal with a null throwable; the parameter order is type, id, temp,
     * extra, and the T, traceError and event-error aliases keep it.
     */
    public static void dispatchReport(final String type, final String id, final String temp, final String extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, type, id, temp, extra);
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12732, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, type, id, temp, extra);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12732, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        getTracer().traceIllegal(type, id, temp, extra, null);
                    }
                }
            });
        } else {
            sTracer.traceIllegal(type, id, temp, extra, null);
        }
    }

    /**
     * Same as dispatchReport but passes the throwable on to traceIllegal as given.
     */
    public static void dispatchReportWithThrowable(final String type, final String id, final String temp, final String extra, final Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, type, id, temp, extra, throwable);
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12733, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, type, id, temp, extra, throwable);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12733, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        getTracer().traceIllegal(type, id, temp, extra, throwable);
                    }
                }
            });
        } else {
            sTracer.traceIllegal(type, id, temp, extra, throwable);
        }
    }

    /**
     * Starts a span through the tracer's beginSpan with name and key, using the same main-thread
     * hop as the other dispatch methods.
     */
    public static void dispatchNamedEvent(final String name, final String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, name, key);
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12726, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, name, key);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12726, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        getTracer().beginSpan(name, key);
                    }
                }
            });
        } else {
            sTracer.beginSpan(name, key);
        }
    }

    /**
     * Calls beginTrace with four strings, hopping to the IO executor from the main thread.
     */
    public static void dispatchMetric(final String name, final String key, final String data, final String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, name, key, data, info);
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12727, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, name, key, data, info);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12727, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }

                    if (getTracer() != null) {
                        getTracer().beginTrace(name, key, data, info);
                    }
                }
            });
        } else {
            sTracer.beginTrace(name, key, data, info);
        }
    }

    /**
     * Info-level entry point used by logStackTrace and several aliases; it adds nothing and
     * returns logInfoRaw's result, which is 0 when not redirected.
     */
    public static int logInfo2(String logTag, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, logTag, logMessage);
        }

        return logInfoRaw(logTag, logMessage);
    }

    /**
     * Builds one message from text plus stack trace: logMessage "load failed" with an IOException
     * gives "load failed\n" followed by Log.getStackTraceString's output, while a null or empty
     * message becomes "" so the trace starts the text.
     */
    public static int logInfoWithThrowable(String logTag, Throwable e, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, logTag, e, logMessage);
        }

        if (!TextUtils.isEmpty(logMessage)) {
            logMessage += "\n";
        } else {
            logMessage = "";
        }

        // With e null, only the message plus its trailing newline is logged, so a null message and
        // a null throwable log an empty string.
        if (e != null) {
            logMessage += Log.getStackTraceString(e);
        }

        return logInfo2(logTag, logMessage);
    }

    /**
     * Debug-level entry point that delegates unchanged to logDebugRaw.
     */
    public static int logDebug2(String logTag, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, logTag, logMessage);
        }

        return logDebugRaw(logTag, logMessage);
    }

    /**
     * Same joining rules as logInfoWithThrowable, ending at logDebug2.
     */
    public static int logDebugWithThrowable(String logTag, Throwable e, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, logTag, e, logMessage);
        }

        if (!TextUtils.isEmpty(logMessage)) {
            logMessage += "\n";
        } else {
            logMessage = "";
        }

        if (e != null) {
            logMessage += Log.getStackTraceString(e);
        }

        return logDebug2(logTag, logMessage);
    }

    /**
     * Verbose-level entry point reached by both v(String, String) and y; it delegates unchanged to
     * logVerboseRaw.
     */
    public static int logVerbose2(String logTag, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, logTag, logMessage);
        }

        return logVerboseRaw(logTag, logMessage);
    }

    /**
     * Logs just a stack trace by passing an empty message, which logVerboseWithThrowable turns
     * into the trace text alone.
     */
    public static int logVerboseException(String logTag, Throwable e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, logTag, e);
        }

        return logVerboseWithThrowable(logTag, e, "");
    }

    /**
     * Same joining rules as logInfoWithThrowable, ending at logVerbose2.
     */
    public static int logVerboseWithThrowable(String logTag, Throwable e, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, logTag, e, logMessage);
        }

        if (!TextUtils.isEmpty(logMessage)) {
            logMessage += "\n";
        } else {
            logMessage = "";
        }

        if (e != null) {
            logMessage += Log.getStackTraceString(e);
        }

        return logVerbose2(logTag, logMessage);
    }

    /**
     * Lowest layer of text logging: it returns 0 at once when sDisabled, skips the write when no
     * writer has been installed, and returns 0 in every non-redirected case, so the result carries
     * no status.
     */
    public static int logDebugRaw(String logTag, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 19);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 19, logTag, logMessage);
        }

        if (sDisabled) {
            return 0;
        }
        if (sLogger != null) {
            sLogger.writeVerbose(logTag, logMessage);
        }
        return 0;
    }

    /**
     * Same guards and constant 0 result as logDebugRaw, reached from logVerbose2.
     */
    public static int logVerboseRaw(String logTag, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 20);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 20, logTag, logMessage);
        }

        if (sDisabled) {
            return 0;
        }
        if (sLogger != null) {
            sLogger.writeWarn(logTag, logMessage);
        }
        return 0;
    }

    /**
     * Same guards and constant 0 result as logDebugRaw; every info call ends here, including each
     * stack frame written by logStackTrace.
     */
    public static int logInfoRaw(String logTag, String logMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 21);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 21, logTag, logMessage);
        }

        if (sDisabled) {
            return 0;
        }
        if (sLogger != null) {
            sLogger.writeDebug(logTag, logMessage);
        }
        return 0;
    }

    /**
     * Logs the current thread's whole stack at info level, one entry per frame, but only while
     * sVerbose is on.
     */
    public static void logIfVerbose(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, tag);
            return;
        }

        if (sVerbose) {
            logStack(tag);
        }
    }

    public static void dumpStackIfVerbose(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, tag);
            return;
        }

        if (sVerbose) {
            StackTraceElement[] st = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTraceElement : st) {
                stackTraceElement.toString();
            }
        }
    }

    /**
     * Shorthand for logStackTrace with limit 0, which logs every frame.
     */
    public static void logStack(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, tag);
            return;
        }

        logStackTrace(tag, 0);
    }

    /**
     * Each frame goes through logInfo2 under the given tag, top of the stack first, so a deep
     * stack produces one log entry per frame.
     */
    public static void logStackTrace(String tag, int limit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, tag, limit);
            return;
        }

        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        int i = 0;
        for (StackTraceElement stackTraceElement : st) {
            logInfo2(tag, stackTraceElement.toString());
            // i counts frames already logged and is checked after logging, so the loop emits limit
            // + 1 frames: with limit 3, frames 1 to 4 are written and the break comes when i
            // reaches 4, while a shorter stack is logged in full.
            ++i;

            // a limit of 0 or less logs the whole stack
            if (limit > 0 && i > limit) {
                break;
            }
        }
    }

    /**
     * Forces a flush with no reason, going through flushLog so a redirector on either index can
     * take over.
     */
    public static void flushLogNow(long timeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, new Object[]{Long.valueOf(timeout)});
            return;
        }

        flushLog(timeout, null);
    }

    /**
     * Blocks in the writer's syncFlush with the given timeout; with no writer installed it returns
     * at once.
     */
    public static void flushLog(long timeout, String reason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, new Object[]{Long.valueOf(timeout), reason});
            return;
        }

        if (sLogger != null) {
            sLogger.syncFlush(timeout);
        }
    }

    /**
     * Queues a flush instead of running one: the Runnable is posted through
     * LogInitializer.getLogConfig(), and when it runs it calls flushLog with a timeout of 3000 and
     * no reason, so this method never calls syncFlush itself.
     */
    public static void scheduleFlush() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29);
            return;
        }

        LogInitializer.getLogConfig().post(new Runnable() {
            {
                // Reports construction of this Runnable to its own redirector; the post goes ahead
                // either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12734, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12734, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }

                // Goes through flushLog instead of sLogger directly, so a writer installed after
                // scheduling is still the one flushed.
                LogTools.flushLog(3000, null);
            }
        });
    }

    /**
     * A redirector under index 32 can substitute the tracer returned; the main-thread Runnables
     * read the tracer through here, while the off-main-thread branches read sTracer directly, so
     * only the former see a substitute.
     */
    public static TraceLogger getTracer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12735, (short) 32);
        if (redirector != null) {
            return (TraceLogger) redirector.redirect((short) 32);
        }

        return sTracer;
    }

    // Forms the callers use, each handed to the member that does the work.
    public static int v(String logTag, String logMessage) { return logVerbose2(logTag, logMessage); }
    /**
     * y has the same target as v(String, String), namely logVerbose2.
     */
    public static int y(String logTag, String logMessage) { return logVerbose2(logTag, logMessage); }
    /**
     * F, i, log and writeCrashLog all log through logInfo2, so a crash log gets the same handling
     * as an ordinary info line.
     */
    public static int F(String logTag, String logMessage) { return logInfo2(logTag, logMessage); }
    public static int i(String logTag, String logMessage) { return logInfo2(logTag, logMessage); }
    public static int log(String logTag, String logMessage) { return logInfo2(logTag, logMessage); }
    public static int writeCrashLog(String logTag, String logMessage) { return logInfo2(logTag, logMessage); }
    /**
     * Logs only the stack trace of e, through logVerboseException with an empty message.
     */
    public static int logThrowable(String logTag, Throwable e) { return logVerboseException(logTag, e); }
    /**
     * Same as flushLogNow: it blocks up to the timeout in syncFlush when a writer exists.
     */
    public static void flush(long timeout) { flushLogNow(timeout); }
    /**
     * This four-string v overload is a trace call, not a log line: it reaches traceDebug, and only
     * while sVerbose is true.
     */
    public static void v(String type, String name, String id, String extra) { dispatchVerboseEvent(type, name, id, extra); }
    /**
     * V, trace, logEventTrace and dispatchAction2 all go to dispatchAction and so to traceEvent.
     */
    public static void V(String type, String name, String id, String extra) { dispatchAction(type, name, id, extra); }
    public static void trace(String type, String name, String id, String extra) { dispatchAction(type, name, id, extra); }
    public static void logEventTrace(String type, String name, String id, String extra) { dispatchAction(type, name, id, extra); }
    public static void dispatchAction2(String type, String name, String id, String extra) { dispatchAction(type, name, id, extra); }
    /**
     * u and traceStart pass their type, name, id and extra into dispatchMetric's name, key, data
     * and info in that order.
     */
    public static void u(String type, String name, String id, String extra) { dispatchMetric(type, name, id, extra); }
    public static void traceStart(String type, String name, String id, String extra) { dispatchMetric(type, name, id, extra); }
    /**
     * C ends a trace through dispatchEventWithId.
     */
    public static void C(String type, String name, String id, String extra) { dispatchEventWithId(type, name, id, extra); }
    /**
     * T, traceError, logEventError and logEventWarning all reach traceIllegal with a null
     * throwable, so errors and warnings go through the same call.
     */
    public static void T(String type, String id, String temp, String extra) { dispatchReport(type, id, temp, extra); }
    public static void traceError(String type, String id, String temp, String extra) { dispatchReport(type, id, temp, extra); }
    public static void logEventError(String type, String id, String temp, String extra) { dispatchReport(type, id, temp, extra); }
    public static void logEventWarning(String type, String id, String temp, String extra) { dispatchReport(type, id, temp, extra); }
    /**
     * U, logEventException and logTraceError also forward the throwable, through
     * dispatchReportWithThrowable.
     */
    public static void U(String type, String id, String temp, String extra, Throwable throwable) { dispatchReportWithThrowable(type, id, temp, extra, throwable); }
    public static void logEventException(String type, String id, String temp, String extra, Throwable throwable) { dispatchReportWithThrowable(type, id, temp, extra, throwable); }
    public static void logTraceError(String type, String id, String temp, String extra, Throwable throwable) { dispatchReportWithThrowable(type, id, temp, extra, throwable); }
}
