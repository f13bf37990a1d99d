/*
 * Contract for timed tracing: begin and end pairs for spans keyed by one string and traces keyed
 * by two, plus one-off debug, event and illegal records.
 */
package app.eventbus.index.log.api;

public interface TraceLogger {
    void beginSpan(String str, String str2);

    void beginTrace(String str, String str2, String str3, String str4);

    void endSpan(String str, String str2);

    void endTrace(String str, String str2, String str3, String str4);

    void traceDebug(String str, String str2, String str3, String str4);

    void traceEvent(String str, String str2, String str3, String str4);

    void traceIllegal(String str, String str2, String str3, String str4, Throwable th);
}
