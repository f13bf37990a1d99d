// Stand-in for TVKModuleInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.moduleupdate.api;

public class TVKModuleInfo {
    public int getArch() { return 0; }
    public java.lang.String getMd5() { return null; }
    public java.lang.String getModuleVersion() { return null; }
    public java.lang.String getSdkVersion() { return null; }
    public java.lang.String getUrl() { return null; }
    public void setArch(java.lang.String a0) {}
    public void setMd5(java.lang.String a0) {}
    public void setModuleName(java.lang.String a0) {}
    public void setModuleVersion(java.lang.String a0) {}
    public void setSdkVersion(java.lang.String a0) {}
    public void setUrl(java.lang.String a0) {}
}
