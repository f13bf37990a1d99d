// Stand-in for the carrier one-key login SDK's callback with the login token.
package com.zalvetia.sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
