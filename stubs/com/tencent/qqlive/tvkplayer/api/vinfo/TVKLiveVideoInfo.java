// Stand-in for TVKLiveVideoInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.vinfo;

public class TVKLiveVideoInfo extends com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo {
    private com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo mCurDefinition;
    private java.lang.String mOriginalPlayUrl;
    private java.lang.String mPlayUrl;
    private java.lang.String mRtcStopUrl;
    public void addDefinition(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo a0) {}
    public boolean getAdInfo() { return false; }
    public boolean getBackPlayUrl() { return false; }
    public int getCdnId() { return 0; }
    public boolean getChanll() { return false; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo getCurDefinition() { return mCurDefinition; }
    public boolean getHlsp2p() { return false; }
    public int getIpv6FailureReason() { return 0; }
    public int getIsPay() { return 0; }
    public static java.lang.String getLivePid() { return null; }
    public int getNeedPay() { return 0; }
    public java.lang.String getOriginalPlayUrl() { return mOriginalPlayUrl; }
    public long getPlayTime() { return 0; }
    public java.lang.String getPlayUrl() { return mPlayUrl; }
    public boolean getQuicEnable() { return false; }
    public java.lang.String getReport() { return null; }
    public boolean getRetCode() { return false; }
    public java.lang.String getRtcStopUrl() { return mRtcStopUrl; }
    public int getStream() { return 0; }
    public long getSvrTick() { return 0; }
    public java.lang.String getVid() { return null; }
    public java.lang.String getXml() { return null; }
    public boolean isHevc() { return false; }
    public void setBackPlayUrl(java.lang.String[] a0) {}
    public void setChanll(com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo.Challenge a0) {}
    public void setCurDefinition(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo a0) { mCurDefinition = a0; }
    public void setDecKey(java.lang.String a0) {}
    public void setDrmCkc(java.lang.String a0) {}
    public void setErrtitle(java.lang.String a0) {}
    public void setExpectDelaySec(int a0) {}
    public void setHeadTracking(int a0) {}
    public void setIsHevc(boolean a0) {}
    public void setLensDirection(java.lang.Object a0) {}
    public void setMshot(int a0) {}
    public void setNonce(java.lang.String a0) {}
    public void setOriginalPlayUrl(java.lang.String a0) { mOriginalPlayUrl = a0; }
    public void setPlayTime(int a0) {}
    public void setPlayUrl(java.lang.String a0) { mPlayUrl = a0; }
    public void setPrePlayCountPerDay(int a0) {}
    public void setPreviewDurationSec(int a0) {}
    public void setRandoms(java.lang.String a0) {}
    public void setRestPrePlayCount(int a0) {}
    public void setRetCode(int a0) {}
    public void setRtcServerUrl(java.lang.String a0) {}
    public void setRtcStopUrl(java.lang.String a0) { mRtcStopUrl = a0; }
    public void setSshot(int a0) {}
    public static class Challenge {
        public void setCode(java.lang.String a0) {}
    }
    public static class ShotDirection {
        public static final java.lang.Object SHOT_DOWN = null;
        public static final java.lang.Object SHOT_UP = null;
    }
}
