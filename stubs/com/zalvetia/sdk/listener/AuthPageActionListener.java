// Stand-in for the carrier one-key login SDK's auth-page action callback.
package com.zalvetia.sdk.listener;

public interface AuthPageActionListener {
    void setAuthPageActionListener(int type, int code, String message);
}
