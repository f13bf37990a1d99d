/*
 * Timed tracing on top of LogTools. A begin call records the current time in the spans map and
 * logs a [begin] line. An end call looks that entry up, logs the elapsed milliseconds or a "not
 * call begin" note, and removes it. Spans are keyed by their name, traces by spanKey(str2, str3),
 * and each entry holds one start time, so a second begin under the same key replaces the first.
 * Begin and traceDebug lines go out through logDebug2, while event, end and illegal lines go
 * through logInfo2.
 */
package app.eventbus.index.log.impl;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.concurrent.ConcurrentHashMap;

import app.eventbus.index.log.api.TraceLogger;

public class TraceLoggerImpl implements TraceLogger {
    /**
     * Start times of open spans and traces; an entry lives from its begin call to the matching end
     * call, and one that is never ended stays in the map.
     */
    public ConcurrentHashMap<String, Span> spans;
    /**
     * Last tag passed to logTrace or logTraceError; it starts as the simple class name
     * "TraceLoggerImpl".
     */
    public String tag;

    public static class Span {
        public long startTime;

        public Span() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12740, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Plain concatenation with no separator: beginTrace(t, "load", "page", m) stores under
     * "loadpage", and ("loa", "dpage") maps to that same key.
     */
    private String spanKey(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 11);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 11, this, str, str2);
        }
        return str + str2;
    }

    /**
     * Records the tag, then emits the message through LogTools.logDebug2; used by the begin
     * methods and traceDebug.
     */
    private void logTrace(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, str, str2);
            return;
        }
        this.tag = str;
        LogTools.logDebug2(str, str2);
    }

    /**
     * Same as logTrace but through LogTools.logInfo2; used by the event, end and illegal records.
     */
    private void logTraceError(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, str, str2);
            return;
        }
        this.tag = str;
        LogTools.logInfo2(str, str2);
    }

    @Override
    public void traceEvent(String str, String str2, String str3, String str4) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, str, str2, str3, str4);
            return;
        }
        // With str2 "load", str3 "page" and str4 "ok", this logs "page-load[trace], ok".
        logTraceError(str, str3 + "-" + str2 + "[trace], " + str4);
    }

    @Override
    public void traceDebug(String str, String str2, String str3, String str4) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, str, str2, str3, str4);
            return;
        }
        logTrace(str, str3 + "-" + str2 + "[trace], " + str4);
    }

    @Override
    public void endTrace(String str, String str2, String str3, String str4) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, str, str2, str3, str4);
            return;
        }
        // The key is built in the same argument order as beginTrace, so the pair must match
        // exactly. Example: begun at 1000 ms and ended at 1250 ms gives "page-load[end],
        // spendTime: 250ms, ok".
        String spanKey = spanKey(str2, str3);
        Span span = this.spans.get(spanKey);
        if (span != null) {
            logTraceError(str, str3 + "-" + str2 + "[end], spendTime: " + (System.currentTimeMillis() - span.startTime) + "ms, " + str4);
        } else {
            logTraceError(str, str3 + "-" + str2 + "[end], not call begin, " + str4);
        }
        // Removed in both branches; removing an absent key does nothing, and a second end for the
        // same key reports "not call begin".
        this.spans.remove(spanKey);
    }

    @Override
    public void endSpan(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, str, str2);
            return;
        }
        // Span keys are the raw name without spanKey, so beginSpan and endSpan must pass the same
        // str2.
        Span span = this.spans.get(str2);
        if (span != null) {
            logTraceError(str, str2 + "[end], spendTime: " + (System.currentTimeMillis() - span.startTime) + "ms");
        } else {
            logTraceError(str, str2 + "[end], not call begin");
        }
        this.spans.remove(str2);
    }

    @Override
    public void traceIllegal(String str, String str2, String str3, String str4, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, str, str2, str3, str4, th);
            return;
        }
        // The throwable's message is appended right after str4 with no separator; a null throwable
        // adds nothing, while a null message adds "null".
        logTraceError(str, str3 + "-" + str2 + "[trace_illegal], " + str4 + (th != null ? th.getMessage() : ""));
    }

    @Override
    public void beginTrace(String str, String str2, String str3, String str4) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, str, str2, str3, str4);
            return;
        }
        // The start time is taken before the map put and the log call, so the time spent logging
        // counts toward the elapsed figure.
        Span span = new Span();
        span.startTime = System.currentTimeMillis();
        this.spans.put(spanKey(str2, str3), span);
        logTrace(str, str3 + "-" + str2 + "[begin], " + str4);
    }

    @Override
    public void beginSpan(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, str, str2);
            return;
        }
        Span span = new Span();
        span.startTime = System.currentTimeMillis();
        this.spans.put(str2, span);
        logTrace(str, str2 + "[begin]");
    }

    public String getTag() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 12);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 12, this);
        }
        return this.tag;
    }

    /**
     * When redirected, the constructor returns before initializing, leaving tag and spans null.
     */
    public TraceLoggerImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12741, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.tag = TraceLoggerImpl.class.getSimpleName();
        this.spans = new ConcurrentHashMap<>();
    }
}
