/*
 * A static front for network trace logging that forwards every call to a shared TraceSink. By
 * default that sink is a TraceLogger named "NetTracer", created in the static initializer. Four
 * methods open and close trace sections: logVerbose and logWarning call beginSection and
 * endSection, while logInfo and logNotice call beginTagged and endTagged. The enabled flag changes
 * three methods. logDebug writes only when it is set. logError and logException throw
 * IllegalStateException when it is set, and otherwise send the message to the sink's illegal-trace
 * log. setLogger changes the flag and the sink, and every method can be taken over by a patch
 * redirector.
 */
package app.net.trace;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import trace.TraceLogger;
import trace.TraceSink;

/**
 * 专门用于网络模块的Trace日志输出工具
 */
public final class NetTraceLog {
    /**
     * Shared by all methods and replaced only through setLogger.
     */
    public static TraceSink logger;
    /**
     * False until setLogger sets it, so by default logDebug is silent and errors are logged
     * instead of thrown.
     */
    public static boolean enabled;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 11);
        if (redirector != null) {
            // On this path the default TraceLogger is not created here.
            redirector.redirect((short) 11);
        } else {
            logger = new TraceLogger("NetTracer");
        }
    }

    public NetTraceLog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Despite its name, this opens a trace section on the sink.
     */
    public static void logVerbose(String section) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, section);
            return;
        }
        logger.beginSection(section);
    }

    public static void logInfo(String tag, String methodTag, String description) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, tag, methodTag, description);
            return;
        }
        logger.beginTagged(tag, methodTag, description);
    }

    /**
     * Writes only when enabled is set; the other plain logging calls ignore the flag.
     */
    public static void logDebug(String tag, String methodTag, String description) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, tag, methodTag, description);
            return;
        }
        if (!enabled) {
            return;
        }
        logger.logTraceInfo(tag, methodTag, description);
    }

    /**
     * Despite its name, this closes a trace section on the sink.
     */
    public static void logWarning(String section) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, section);
            return;
        }
        logger.endSection(section);
    }

    public static void logNotice(String tag, String methodTag, String description) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, tag, methodTag, description);
            return;
        }
        logger.endTagged(tag, methodTag, description);
    }

    /**
     * The flag is always updated, but a null sink keeps the current one, so setLogger(null, true)
     * turns on strict mode without changing the output.
     */
    public static void setLogger(TraceSink sink, boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, sink, enabled);
            return;
        }
        NetTraceLog.enabled = enabled;
        if (sink == null) {
            return;
        }
        logger = sink;
    }

    public static void logError(String tag, String methodTag, String description) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, tag, methodTag, description);
            return;
        }
        if (enabled) {
            // The message joins method tag and tag: tag "Dns", method tag "start" and description
            // "failed" give "[start_Dns]failed".
            throw new IllegalStateException("[" + methodTag + "_" + tag + "]" + description);
        } else {
            logger.logIllegalTrace(tag, methodTag, description);
        }
    }

    public static void logException(String tag, String methodTag, String description, Exception e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, tag, methodTag, description, e);
            return;
        }
        if (enabled) {
            throw new IllegalStateException("[" + methodTag + "_" + tag + "]" + description, e);
        } else {
            // Only the three strings reach the sink here; the exception itself is not forwarded.
            logger.logIllegalTrace(tag, methodTag, description);
        }
    }

    public static void logWarningDetail(String tag, String methodTag, String description) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10501, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, tag, methodTag, description);
            return;
        }
        // Writes through logTrace whatever the enabled flag is.
        logger.logTrace(tag, methodTag, description);
    }
}
