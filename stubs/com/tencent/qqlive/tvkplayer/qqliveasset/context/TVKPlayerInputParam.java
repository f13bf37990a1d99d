// Stand-in for TVKPlayerInputParam of the player SDK, which is not served: what the app asked to play.
package com.tencent.qqlive.tvkplayer.qqliveasset.context;

public class TVKPlayerInputParam {
    private android.content.Context mContext;
    private String mDefinition;
    private String mFlowId;
    private long mLiveBackPlayTimeSec;
    private android.os.Looper mLooper;
    private com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo mPlayerVideoInfo;
    private com.tencent.qqlive.tvkplayer.api.TVKUserInfo mUserInfo;
    private boolean mAudioProcessorConnected;
    private String mCurAudioTrack;

    public android.content.Context getContext() { return mContext; }
    public void setContext(android.content.Context a0) { mContext = a0; }
    public String getDefinition() { return mDefinition; }
    public void setDefinition(String a0) { mDefinition = a0; }
    public String getFlowId() { return mFlowId; }
    public void setFlowId(String a0) { mFlowId = a0; }
    public long getLiveBackPlayTimeSec() { return mLiveBackPlayTimeSec; }
    public void setLiveBackPlayTimeSec(long a0) { mLiveBackPlayTimeSec = a0; }
    public android.os.Looper getLooper() { return mLooper; }
    public void setLooper(android.os.Looper a0) { mLooper = a0; }
    public com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo getPlayerVideoInfo() { return mPlayerVideoInfo; }
    public void setPlayerVideoInfo(com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a0) { mPlayerVideoInfo = a0; }
    public com.tencent.qqlive.tvkplayer.api.TVKUserInfo getUserInfo() { return mUserInfo; }
    public void setUserInfo(com.tencent.qqlive.tvkplayer.api.TVKUserInfo a0) { mUserInfo = a0; }
    public boolean isAudioProcessorConnected() { return mAudioProcessorConnected; }
    public void setAudioProcessorConnected(boolean a0) { mAudioProcessorConnected = a0; }
    public String getCurAudioTrack() { return mCurAudioTrack; }
    public void setCurAudioTrack(String a0) { mCurAudioTrack = a0; }

    public boolean isLivePlay() {
        return mPlayerVideoInfo != null && mPlayerVideoInfo.getPlayType() == 1;
    }

    public boolean isVodPlay() {
        return mPlayerVideoInfo != null && mPlayerVideoInfo.getPlayType() == 2;
    }
}
