// Stand-in for ResendTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class ResendTask implements java.lang.Runnable {
    public ResendTask(android.content.Context a0, long a1) { }
    protected ResendTask() { }
    public void run() {}
}
