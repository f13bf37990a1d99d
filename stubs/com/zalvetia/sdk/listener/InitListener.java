// Stand-in for the carrier one-key login SDK's init callback.
package com.zalvetia.sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
