// Stand-in for TVKDownloadParam of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class TVKDownloadParam {
    public java.lang.String getFormat() { return null; }
    public java.lang.Object getGlobalId() { return null; }
    public java.lang.Object getRecordType() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getRequestExtParamMap() { return null; }
    public java.lang.Object getVid() { return null; }
    public java.lang.Object isCharge() { return null; }
    public boolean isDrm() { return false; }
}
