/*
 * HTTP callback for statistics reports that only logs a warning when the status is not 200. It
 * changes no counters, so a failed report's figures, already reset, are not sent again.
 */
package com.tencent.odk.client.statistics;

import com.tencent.odk.client.utils.HttpCallback;
import com.tencent.odk.client.utils.OdkLogger;

public class EventStatCallback implements HttpCallback {
    private final EventStatistics owner;

    public EventStatCallback(EventStatistics owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(int statusCode, String response, Throwable error) {
        if (statusCode != 200) {
            OdkLogger.logWarn("report event stat failed");
        }
    }
}
