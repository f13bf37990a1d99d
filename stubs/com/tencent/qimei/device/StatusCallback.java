// Stand-in for the device-id SDK's status callback (1 when the id source answered without error, else 0).
package com.tencent.qimei.device;

public interface StatusCallback {
    void onStatus(int status);
}
