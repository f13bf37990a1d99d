// Stand-in for TDListenerManager of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.utils;

public class TDListenerManager<T0> {
    public void clear() {}
    public void register(com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener a0) {}
    public void startNotify(java.lang.Object a0) {}
    public void unregister(com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener a0) {}
}
