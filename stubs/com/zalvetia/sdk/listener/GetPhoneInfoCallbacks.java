// Stand-in for the carrier one-key login SDK's pre-fetch request callbacks.
package com.zalvetia.sdk.listener;

public interface GetPhoneInfoCallbacks {
    void getPhoneInfoFailed(int code, int innerCode, String message, String description, int mobileTypeCode,
            String token, long startTime, long authPageStartTime, long authPageEndTime);
}
