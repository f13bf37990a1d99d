// Stand-in for the device-id SDK's network change listener.
package com.tencent.qimei.network;

public interface NetworkSwitchManager {
    void onNetworkAvailable();

    void onNetworkLost();
}
