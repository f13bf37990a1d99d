// Stand-in for the carrier one-key login SDK's authentication result callbacks.
package com.zalvetia.sdk.listener;

public interface AuthCallbacks {
    void authSuccessed(int contextType, int typeCode, String message, String result, int index, String extra,
            long curTime, long startTime, long sdkStartTime);

    void authFailed(int contextType, int typeCode, String message, String result, int index, String extra,
            long curTime, long startTime, long sdkStartTime);
}
