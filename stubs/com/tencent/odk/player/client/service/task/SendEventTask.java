// Stand-in for SendEventTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.service.task;

public class SendEventTask implements java.lang.Runnable {
    public SendEventTask(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) { }
    protected SendEventTask() { }
    public void run() {}
}
