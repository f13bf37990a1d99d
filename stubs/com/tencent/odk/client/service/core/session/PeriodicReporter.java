// Stand-in for PeriodicReporter of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core.session;

public class PeriodicReporter {
    public PeriodicReporter(android.content.Context a0, com.tencent.odk.client.utils.ThreadPoolWrapper a1) { }
    protected PeriodicReporter() { }
    public long getPeriodicValue() { return 0; }
    public void onResume(java.lang.String a0, long a1) {}
    public void start() {}
    public void trackEvent(java.lang.String a0, long a1, java.util.Map a2) {}
    public void startNewSession(boolean a0, long a1) {}
}
