// Stand-in for TDDownloadRecord of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public class TDDownloadRecord {
    public static final int CREATOR = 16001;
    public java.lang.Object getAccelerateSpeedKBps() { return null; }
    public java.lang.Object getBitrateKbps() { return null; }
    public java.lang.String getCid() { return null; }
    public long getCompletedSize() { return 0; }
    public java.lang.Object getCreateTimeMs() { return null; }
    public java.lang.String getDefinition() { return null; }
    public java.lang.Object getDownloadSpeedKBps() { return null; }
    public java.lang.Object getDurationSec() { return null; }
    public int getErrorCode() { return 0; }
    public java.lang.Object getExtData() { return null; }
    public long getFileSize() { return 0; }
    public java.lang.Object getLastModifiedTimeMs() { return null; }
    public java.lang.Object getPlayableDurationSec() { return null; }
    public static int getState() { return 0; }
    public java.lang.String getVid() { return null; }
    public java.lang.String getVideoName() { return null; }
    public java.lang.Object isCharge() { return null; }
    public java.lang.Object isDrm() { return null; }
    public static java.lang.String getTaskId() { return null; }
    public void readFromParcel(android.os.Parcel a0) {}
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
