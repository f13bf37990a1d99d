// Stand-in for the carrier one-key login SDK's pre-fetch (masked number) callback.
package com.zalvetia.sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
