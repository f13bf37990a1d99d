// Stand-in for UploadRequest of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.service.task;

public class UploadRequest {
    public UploadRequest(java.lang.Object a0, java.util.List a1) { }
    protected UploadRequest() { }
}
