/*
 * Reports an event by id with any number of key-value strings.
 */
package com.tencent.qqlive.modules.adaptive;

public interface IAdaptiveReport {
    void report(String eventId, String... keyValues);
}
