// Stand-in for TVKLiveVideoInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.vinfo;

public class TVKLiveVideoInfo extends com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo {
    private java.lang.String[] mBackPlayUrl;
    private int mBufferLoadingTime;
    private int mCdnId;
    private java.lang.String mCdnName;
    private com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo.Challenge mChanll;
    private int mDanmuState;
    private java.lang.String mDecKey;
    private java.lang.String mDrmCkc;
    private int mExpectDelaySec;
    private int mHeadTracking;
    private int mHlsp2p;
    private int mIretDetailCode;
    private boolean mIsHevc;
    private java.lang.Object mLensDirection;
    private int mLive360;
    private int mMediaFormat;
    private int mMshot;
    private int mNeedPay;
    private java.lang.String mNonce;
    private int mPay;
    private long mPlayTime;
    private int mPrePlayCountPerDay;
    private java.lang.String mProgramId;
    private int mQuicEnable;
    private java.lang.String mRand;
    private java.lang.String mRandoms;
    private java.lang.String mReport;
    private int mRestPrePlayCount;
    private int mRetCode;
    private java.lang.String mRtcServerUrl;
    private int mSecondBufferTime;
    private int mSecondMaxBufferTime;
    private int mSecondMinBufferTime;
    private int mStream;
    private int mStreamSecret;
    private int mSubErrType;
    private java.lang.String mTargetId;
    private int maCode;
    private int mvCode;
    private java.lang.String mOriginalPlayUrl;
    private java.lang.String mPlayUrl;
    private java.lang.String mRtcStopUrl;
    public void addDefinition(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo a0) {}
    public java.lang.String[] getBackPlayUrl() { return mBackPlayUrl; }
    public int getCdnId() { return mCdnId; }
    public com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo.Challenge getChanll() { return mChanll; }
    public int getHlsp2p() { return mHlsp2p; }
    public int getIpv6FailureReason() { return 0; }
    public int getIsPay() { return 0; }
    public static java.lang.String getLivePid() { return null; }
    public int getNeedPay() { return mNeedPay; }
    public java.lang.String getOriginalPlayUrl() { return mOriginalPlayUrl; }
    public long getPlayTime() { return mPlayTime; }
    public java.lang.String getPlayUrl() { return mPlayUrl; }
    public int getQuicEnable() { return mQuicEnable; }
    public java.lang.String getReport() { return mReport; }
    public int getRetCode() { return mRetCode; }
    public java.lang.String getRtcStopUrl() { return mRtcStopUrl; }
    public int getStream() { return mStream; }
    public boolean isHevc() { return mIsHevc; }
    public void setBackPlayUrl(java.lang.String[] a0) { mBackPlayUrl = a0; }
    public void setChanll(com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo.Challenge a0) { mChanll = a0; }
    public void setDecKey(java.lang.String a0) { mDecKey = a0; }
    public void setDrmCkc(java.lang.String a0) { mDrmCkc = a0; }
    public void setExpectDelaySec(int a0) { mExpectDelaySec = a0; }
    public void setHeadTracking(int a0) { mHeadTracking = a0; }
    public void setIsHevc(boolean a0) { mIsHevc = a0; }
    public void setLensDirection(java.lang.Object a0) { mLensDirection = a0; }
    public void setMshot(int a0) { mMshot = a0; }
    public void setNonce(java.lang.String a0) { mNonce = a0; }
    public void setOriginalPlayUrl(java.lang.String a0) { mOriginalPlayUrl = a0; }
    public void setPlayTime(long a0) { mPlayTime = a0; }
    public void setPlayUrl(java.lang.String a0) { mPlayUrl = a0; }
    public void setPrePlayCountPerDay(int a0) { mPrePlayCountPerDay = a0; }
    public void setRandoms(java.lang.String a0) { mRandoms = a0; }
    public void setRestPrePlayCount(int a0) { mRestPrePlayCount = a0; }
    public void setRetCode(int a0) { mRetCode = a0; }
    public void setRtcServerUrl(java.lang.String a0) { mRtcServerUrl = a0; }
    public void setRtcStopUrl(java.lang.String a0) { mRtcStopUrl = a0; }
    public void setBufferLoadingTime(int a0) { mBufferLoadingTime = a0; }
    public void setCdnId(int a0) { mCdnId = a0; }
    public void setCdnName(java.lang.String a0) { mCdnName = a0; }
    public void setDanmuState(int a0) { mDanmuState = a0; }
    public void setHlsp2p(int a0) { mHlsp2p = a0; }
    public void setIretDetailCode(int a0) { mIretDetailCode = a0; }
    public void setLive360(int a0) { mLive360 = a0; }
    public void setMediaFormat(int a0) { mMediaFormat = a0; }
    public void setNeedPay(int a0) { mNeedPay = a0; }
    public void setPay(int a0) { mPay = a0; }
    public void setProgramId(java.lang.String a0) { mProgramId = a0; }
    public void setQuicEnable(int a0) { mQuicEnable = a0; }
    public void setRand(java.lang.String a0) { mRand = a0; }
    public void setReport(java.lang.String a0) { mReport = a0; }
    public void setSecondBufferTime(int a0) { mSecondBufferTime = a0; }
    public void setSecondMinBufferTime(int a0) { mSecondMinBufferTime = a0; }
    public void setSecondMaxBufferTime(int a0) { mSecondMaxBufferTime = a0; }
    public void setStream(int a0) { mStream = a0; }
    public void setStreamSecret(int a0) { mStreamSecret = a0; }
    public void setSubErrType(int a0) { mSubErrType = a0; }
    public void setTargetId(java.lang.String a0) { mTargetId = a0; }
    public void setaCode(int a0) { maCode = a0; }
    public void setvCode(int a0) { mvCode = a0; }
    public void setServerTime(long a0) { setSvrTick(a0); }
    public static class Challenge {
        private java.lang.String mCode;
        public java.lang.String getCode() { return mCode; }
        public void setCode(java.lang.String a0) { mCode = a0; }
    }
    public static class ShotDirection {
        public static final java.lang.Object SHOT_DOWN = null;
        public static final java.lang.Object SHOT_UP = null;
    }
}
