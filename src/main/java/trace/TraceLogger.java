/*
 * Measures elapsed wall-clock time between matching begin and end calls and formats trace lines.
 * Each begin call stores a TraceSpan holding the current time in spans, keyed by the section name
 * or by event joined with eventType. The matching end call looks the span up, logs the difference
 * in milliseconds and removes it. Begin and trace-info lines go to printInfo; end, trace and
 * illegal-trace lines go to printLog. Every method first checks the patch redirector (class id
 * 12820, or 12819 for TraceSpan).
 */
package trace;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ConcurrentHashMap;

public class TraceLogger implements TraceSink{
    /**
     * startTime is set by the caller right after construction, in milliseconds from
     * System.currentTimeMillis.
     */
    public static class TraceSpan {
        public long startTime;

        public TraceSpan() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12819, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
    public String tag;

    /**
     * Holds spans that have begun but not yet ended. The begin and end methods are also
     * synchronized, so each get, compute and remove sequence runs as one step per instance.
     */
    public ConcurrentHashMap<String, TraceSpan> spans;

    public TraceLogger() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The default tag is the simple class name, "TraceLogger".
        tag = TraceLogger.class.getSimpleName();
        spans = new ConcurrentHashMap<>();
    }

    public TraceLogger(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tag);
            return;
        }
        // tag is first set to the class name and then replaced, so its final value is always the
        // argument, even when that is null.
        this.tag = TraceLogger.class.getSimpleName();
        spans = new ConcurrentHashMap<>();
        this.tag = tag;
    }

    @Override
    public synchronized void beginSection(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, name);
            return;
        }
        // A second begin with the same name before its end replaces the earlier span, so the end
        // then measures from the later begin.
        TraceSpan span = new TraceSpan();
        span.startTime = System.currentTimeMillis();
        spans.put(name, span);
        printInfo(name + "[begin]");
    }

    @Override
    public synchronized void endSection(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, name);
            return;
        }
        TraceSpan span = spans.get(name);
        if (null != span) {
            // For example, a begin at 1000 ms and an end at 1250 ms log "name[end], spendTime:
            // 250ms".
            long spendTime = System.currentTimeMillis() - span.startTime;
            printLog(name + "[end]" + ", spendTime: " + spendTime + "ms");
        } else {
            // An end with no stored span still produces a line, marked "not call begin", and the
            // remove below then changes nothing.
            printLog(name + "[end], not call begin");
        }
        spans.remove(name);
    }

    /**
     * Plain concatenation without a separator: ("ab", "c") and ("a", "bc") both give the key "abc"
     * and so share one span.
     */
    private String buildKey(String event, String eventType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this, event, eventType);
        }
        return event + eventType;
    }

    @Override
    public synchronized void beginTagged(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event, eventType, message);
            return;
        }
        TraceSpan span = new TraceSpan();
        span.startTime = System.currentTimeMillis();
        spans.put(buildKey(event, eventType), span);
        // The log line puts eventType before event. For example, event "load" with type "page" and
        // message "m" prints "page-load[begin], m".
        printInfo(eventType + "-" + event + "[begin]" + ", " + message);
    }

    @Override
    public synchronized void endTagged(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event, eventType, message);
            return;
        }
        // The same buildKey call as in beginTagged, so only an identical event and eventType pair
        // finds the span.
        String key = buildKey(event, eventType);
        TraceSpan span = spans.get(key);
        if (null != span) {
            long spendTime = System.currentTimeMillis() - span.startTime;
            printLog(eventType + "-" + event + "[end]" + ", spendTime: " + spendTime + "ms" + ", " + message);
        } else {
            printLog(eventType + "-" + event + "[end]" + ", not call begin" + ", " + message);
        }
        spans.remove(key);
    }

    /**
     * Not synchronized, since it only formats a line and never touches spans.
     */
    @Override
    public void logTrace(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event, eventType, message);
            return;
        }
        printLog(eventType + "-" + event + "[trace]" + ", " + message);
    }

    @Override
    public void logTraceInfo(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event, eventType, message);
            return;
        }
        printInfo(eventType + "-" + event + "[trace]" + ", " + message);
    }

    @Override
    public void logIllegalTrace(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event, eventType, message);
            return;
        }
        printLog(eventType + "-" + event + "[trace_illegal]" + ", " + message);
    }

    public String getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, this);
        }
        return tag;
    }

    /**
     * Receives the begin and trace-info lines; the end, trace and illegal-trace lines go to
     * printLog instead.
     */
    public void printInfo(String log) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, log);
        }
    }

    public void printLog(String log) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12820, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, log);
        }
    }
}
