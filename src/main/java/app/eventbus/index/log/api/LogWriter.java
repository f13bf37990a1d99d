/*
 * Sink contract: three level writes of two strings each, plus a flush.
 */
package app.eventbus.index.log.api;

public interface LogWriter {
    void syncFlush(long j2);

    int writeDebug(String str, String str2);

    int writeVerbose(String str, String str2);

    int writeWarn(String str, String str2);
}
