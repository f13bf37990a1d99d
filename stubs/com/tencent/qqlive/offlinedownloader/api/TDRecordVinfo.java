// Stand-in for TDRecordVinfo of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public class TDRecordVinfo {
    public static final int CREATOR = 21001;
    public int getErrorCode() { return 0; }
    public java.lang.String getVinfo() { return null; }
    public void setErrorCode(int a0) {}
    public void setVinfo(java.lang.String a0) {}
    public void setVinfoType(java.lang.String a0) {}
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
