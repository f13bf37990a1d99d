// Stand-in for TDRecordVinfo of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public class TDRecordVinfo {
    public static final int CREATOR = 42001;
    private int mErrorCode;
    private java.lang.String mVinfo;
    public int getErrorCode() { return mErrorCode; }
    public java.lang.String getVinfo() { return mVinfo; }
    public void setErrorCode(int a0) { mErrorCode = a0; }
    public void setVinfo(java.lang.String a0) { mVinfo = a0; }
    public void setVinfoType(java.lang.String a0) {}
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
