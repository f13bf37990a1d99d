// Stand-in for the carrier one-key login SDK's token request callbacks.
package com.zalvetia.sdk.listener;

public interface LoginAuthCallbacks {
    void getTokenFailed(int code, int innerCode, String message, String description, String token,
            long schedulerStart, long sdkStart, long sdkEnd);
}
