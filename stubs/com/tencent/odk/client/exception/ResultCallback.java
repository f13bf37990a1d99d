// Stand-in for ResultCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.exception;

public class ResultCallback {
    public void onFailure() {}
    public void onSuccess() {}
    public void send(java.lang.String a0) {}
    public static com.tencent.odk.client.utils.HttpCallback toHttpCallback(com.tencent.odk.client.exception.ResultCallback a0) { return null; }
}
