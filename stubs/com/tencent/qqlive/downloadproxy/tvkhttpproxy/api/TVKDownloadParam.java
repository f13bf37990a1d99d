// Stand-in for TVKDownloadParam of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class TVKDownloadParam {
    public java.lang.String getFormat() { return null; }
    public java.lang.String getGlobalId() { return null; }
    public int getRecordType() { return 0; }
    public java.util.Map<java.lang.String, java.lang.String> getRequestExtParamMap() { return null; }
    public java.lang.String getVid() { return null; }
    public boolean isCharge() { return false; }
    public boolean isDrm() { return false; }
}
