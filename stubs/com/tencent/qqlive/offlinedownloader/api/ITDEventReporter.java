// Stand-in for ITDEventReporter of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public class ITDEventReporter {
    public void onEvent(java.util.Properties a0) {}
}
