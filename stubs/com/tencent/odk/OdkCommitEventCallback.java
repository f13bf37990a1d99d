// Stand-in for OdkCommitEventCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class OdkCommitEventCallback {
    public void onEventCommitFinished() {}
}
