// Stand-in for ReportTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class ReportTask {
    protected android.content.Context context;
    public ReportTask(android.content.Context a0, java.lang.String a1, int a2) { context = a0; }
    protected ReportTask() { }
    public void onResult(int a0) {}
    public void onResult(org.json.JSONObject a0) {}
}
