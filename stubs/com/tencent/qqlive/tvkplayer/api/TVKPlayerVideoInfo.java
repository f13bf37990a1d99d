// Stand-in for TVKPlayerVideoInfo of the player SDK, which is not served: holds what the app sets for one playback (ids, type, maps).
package com.tencent.qqlive.tvkplayer.api;

public class TVKPlayerVideoInfo {
    public TVKPlayerVideoInfo(int a0, java.lang.String a1, java.lang.String a2) { mPlayType = a0; mVid = a1; mCid = a2; }
    public TVKPlayerVideoInfo() { }
    private android.view.ViewGroup mExtraObject;
    private java.lang.String mCid;
    private java.lang.String mPid;
    private com.tencent.qqlive.tvkplayer.api.TVKProperties mReportInfoProperties;
    private final java.util.Map<java.lang.String, java.lang.String> mConfigMap = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> mExtraRequestParamsMap = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> mProxyExtraMap = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> mAdRequestParamMap = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> mAdReportInfoMap = new java.util.HashMap<>();
    private boolean mNeedCharge;
    private int mPlayType;
    private java.lang.String mVid;
    private java.lang.String mXml;
    public void addAdRequestParamMap(java.util.Map a0) { if (a0 != null) mAdRequestParamMap.putAll(a0); }
    public void addAdRequestParamMap(java.lang.String key, java.lang.String value) { mAdRequestParamMap.put(key, value); }
    public void addConfigMap(java.lang.String a0, java.lang.String a1) { mConfigMap.put(a0, a1); }
    public void addExtraRequestParamsMap(java.lang.String a0, java.lang.String a1) { mExtraRequestParamsMap.put(a0, a1); }
    public void addProxyExtraMap(java.lang.String a0, java.lang.String a1) { mProxyExtraMap.put(a0, a1); }
    public boolean configMapContainsKey(java.lang.String a0) { return mConfigMap.containsKey(a0); }
    /**
     * getAdParamsMap and getAdRequestParamMap return the same map. mAdReportInfoMap has no adder
     * and is only reachable through its getter.
     */
    public java.util.Map<java.lang.String,java.lang.String> getAdParamsMap() { return mAdRequestParamMap; }
    public java.util.Map<java.lang.String,java.lang.String> getAdReportInfoMap() { return mAdReportInfoMap; }
    public java.util.Map<java.lang.String,java.lang.String> getAdRequestParamMap() { return mAdRequestParamMap; }
    /**
     * getBizId, isLivePlay, isVodPlay and getVideoDuration give fixed values whatever play type or
     * vid was set. The pid given to setPid is stored but never read back.
     */
    public int getBizId() { return 0; }
    public java.lang.String getCid() { return mCid; }
    public java.util.Map<java.lang.String,java.lang.String> getConfigMap() { return mConfigMap; }
        public java.lang.String getConfigMapValue(java.lang.String a0, java.lang.String a1) { java.lang.String v = mConfigMap.get(a0); return v == null ? a1 : v; }
    public android.view.ViewGroup getExtraObject() { return mExtraObject; }
    public java.lang.String getExtraRequestParamValue(java.lang.String a0, java.lang.String a1) { java.lang.String v = mExtraRequestParamsMap.get(a0); return v == null ? a1 : v; }
    public java.util.Map<java.lang.String,java.lang.String> getExtraRequestParamsMap() { return mExtraRequestParamsMap; }
    public int getPlayType() { return mPlayType; }
    public java.util.Map<java.lang.String,java.lang.String> getProxyExtraMap() { return mProxyExtraMap; }
    public com.tencent.qqlive.tvkplayer.api.TVKProperties getReportInfoProperties() { return mReportInfoProperties; }
    public java.lang.String getVid() { return mVid; }
    public java.lang.Object getVideoDuration() { return null; }
    public java.lang.String getXml() { return mXml; }
    public boolean isLivePlay() { return false; }
    public boolean isNeedCharge() { return mNeedCharge; }
    public boolean isQQLiveAssetPlay() { return false; }
    public boolean isVodPlay() { return false; }
    public void removeConfigMap(java.lang.String a0) { mConfigMap.remove(a0); }
    public void setCid(java.lang.String a0) { mCid = a0; }
    public void setExtraObject(android.view.ViewGroup a0) { mExtraObject = a0; }
    public void setNeedCharge(boolean a0) { mNeedCharge = a0; }
    public void setPid(java.lang.String a0) { mPid = a0; }
    public void setPlayType(int a0) { mPlayType = a0; }
    public void setReportInfoProperties(com.tencent.qqlive.tvkplayer.api.TVKProperties a0) { mReportInfoProperties = a0; }
    public void setVid(java.lang.String a0) { mVid = a0; }
    public void setXml(java.lang.String a0) { mXml = a0; }
}
