// Stand-in for ITVKDownloadRecord of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class ITVKDownloadRecord {
    public long getCurrentSize() { return 0; }
    public int getErrorCode() { return 0; }
    public long getFileSize() { return 0; }
    public java.lang.String getFormat() { return null; }
    public java.lang.String getRecordId() { return null; }
    public int getState() { return 0; }
}
