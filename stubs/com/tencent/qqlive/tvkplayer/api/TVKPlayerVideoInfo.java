// Stand-in for TVKPlayerVideoInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKPlayerVideoInfo {
    public TVKPlayerVideoInfo(int a0, java.lang.String a1, java.lang.String a2) { }
    public TVKPlayerVideoInfo() { }
    public void addAdRequestParamMap(java.util.Map a0) {}
    public void addConfigMap(java.lang.String a0, java.lang.String a1) {}
    public void addExtraRequestParamsMap(java.lang.String a0, java.lang.String a1) {}
    public void addProxyExtraMap(java.lang.String a0, java.lang.String a1) {}
    public boolean configMapContainsKey(java.lang.String a0) { return false; }
    public java.lang.Object getAdParamsMap() { return null; }
    public java.util.Map<java.lang.String,java.lang.String> getAdReportInfoMap() { return null; }
    public java.util.Map<java.lang.String,java.lang.String> getAdRequestParamMap() { return null; }
    public int getBizId() { return 0; }
    public static java.lang.String getCid() { return null; }
    public java.util.Map<java.lang.String,java.lang.String> getConfigMap() { return null; }
    public java.lang.String getConfigMapValue(java.lang.String a0, java.lang.Object a1) { return null; }
    public java.lang.String getConfigMapValue(java.lang.String a0, java.lang.String a1) { return null; }
    public android.view.ViewGroup getExtraObject() { return null; }
    public java.lang.String getExtraRequestParamValue(java.lang.String a0, java.lang.String a1) { return null; }
    public java.util.Map<java.lang.String,java.lang.String> getExtraRequestParamsMap() { return null; }
    public int getPlayType() { return 0; }
    public java.util.Map<java.lang.String,java.lang.String> getProxyExtraMap() { return null; }
    public java.util.Map<java.lang.String,java.lang.String> getReportInfoProperties() { return null; }
    public java.lang.String getVid() { return null; }
    public java.lang.Object getVideoDuration() { return null; }
    public java.lang.String getXml() { return null; }
    public boolean isLivePlay() { return false; }
    public boolean isNeedCharge() { return false; }
    public boolean isQQLiveAssetPlay() { return false; }
    public boolean isVodPlay() { return false; }
    public void removeConfigMap(java.lang.String a0) {}
    public void setCid(java.lang.String a0) {}
    public void setExtraObject(android.view.ViewGroup a0) {}
    public void setNeedCharge(boolean a0) {}
    public void setPid(java.lang.String a0) {}
    public void setPlayType(int a0) {}
    public void setReportInfoProperties(com.tencent.qqlive.tvkplayer.api.TVKProperties a0) {}
    public void setVid(java.lang.String a0) {}
    public void setXml(java.lang.String a0) {}
}
