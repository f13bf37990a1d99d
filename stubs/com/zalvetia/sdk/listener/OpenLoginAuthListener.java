// Stand-in for the carrier one-key login SDK's callback telling whether the auth page opened.
package com.zalvetia.sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
