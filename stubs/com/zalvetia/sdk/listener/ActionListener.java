// Stand-in for the carrier one-key login SDK's auth-page action callback (checkbox, login button).
package com.zalvetia.sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
