// Stand-in for the OMG device-id SDK's error report: the report server is not reachable here, so the error goes to logcat.
package com.tencent.omgid.network;

import android.content.Context;
import android.util.Log;

import com.tencent.omgid.exception.IllegalParamException;

public class ErrorReport implements Runnable {
    private final Context context;
    private final IllegalParamException exception;
    private final Object cachedId;

    public ErrorReport(Context context, IllegalParamException exception, Object cachedId) {
        this.context = context;
        this.exception = exception;
        this.cachedId = cachedId;
    }

    @Override
    public void run() {
        if (exception != null) {
            Log.w("OmgId", "error " + exception.getErrorCode() + ": " + exception.getMessage(), exception.getSourceThrowable());
        }
    }
}
