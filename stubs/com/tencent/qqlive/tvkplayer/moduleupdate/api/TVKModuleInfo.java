// Stand-in for TVKModuleInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.moduleupdate.api;

public class TVKModuleInfo {
    private java.lang.String mMd5;
    private java.lang.String mModuleVersion;
    private java.lang.String mSdkVersion;
    private java.lang.String mUrl;
    public int getArch() { return 0; }
    public java.lang.String getMd5() { return mMd5; }
    public java.lang.String getModuleVersion() { return mModuleVersion; }
    public java.lang.String getSdkVersion() { return mSdkVersion; }
    public java.lang.String getUrl() { return mUrl; }
    public void setArch(java.lang.String a0) {}
    public void setMd5(java.lang.String a0) { mMd5 = a0; }
    public void setModuleName(java.lang.String a0) {}
    public void setModuleVersion(java.lang.String a0) { mModuleVersion = a0; }
    public void setSdkVersion(java.lang.String a0) { mSdkVersion = a0; }
    public void setUrl(java.lang.String a0) { mUrl = a0; }
}
