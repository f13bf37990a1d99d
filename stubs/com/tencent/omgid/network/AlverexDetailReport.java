// Stand-in for the OMG device-id SDK's fetch detail report: the report server is not reachable here, so the timings go to logcat.
package com.tencent.omgid.network;

import android.content.Context;
import android.util.Log;

import telemetry.task.RequestStatus;

public class AlverexDetailReport implements Runnable {
    private final RequestStatus stats;

    public AlverexDetailReport(Context context, RequestStatus stats) {
        this.stats = stats;
    }

    @Override
    public void run() {
        Log.i("OmgId", "fetch " + stats);
    }
}
