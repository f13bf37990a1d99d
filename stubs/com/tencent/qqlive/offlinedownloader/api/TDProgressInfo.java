// Stand-in for TDProgressInfo of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public class TDProgressInfo {
    public static final int CREATOR = 20001;
    public float getAccelerateSpeedKBps() { return 0; }
    public java.lang.String getCompletedSize() { return null; }
    public java.lang.String getFileSize() { return null; }
    public float getNormalSpeedKBps() { return 0; }
    public java.lang.String getPlayableDurationSec() { return null; }
    public void readFromParcel(android.os.Parcel a0) {}
    public void setAccelerateSpeedKBps(int a0) {}
    public void setCompletedSize(long a0) {}
    public void setFileSize(long a0) {}
    public void setNormalSpeedKBps(int a0) {}
    public void setPlayableDurationSec(int a0) {}
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
