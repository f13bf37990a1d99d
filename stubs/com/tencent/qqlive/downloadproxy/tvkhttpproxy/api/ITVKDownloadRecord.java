// Stand-in for ITVKDownloadRecord of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class ITVKDownloadRecord {
    public java.lang.Object getCurrentSize() { return null; }
    public java.lang.Object getErrorCode() { return null; }
    public boolean getFileSize() { return false; }
    public java.lang.String getFormat() { return null; }
    public java.lang.Object getRecordId() { return null; }
    public boolean getState() { return false; }
}
