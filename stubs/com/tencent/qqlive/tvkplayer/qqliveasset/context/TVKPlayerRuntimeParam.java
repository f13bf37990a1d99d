// Stand-in for TVKPlayerRuntimeParam of the player SDK, which is not served: what the asset player learns while it plays.
package com.tencent.qqlive.tvkplayer.qqliveasset.context;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.thumbplayer.api.asset.ITPMediaAsset;

import java.util.ArrayList;
import java.util.List;

public class TVKPlayerRuntimeParam {
    private boolean mAvsSeparateDolbyAudioTrackSwitching;
    private long mLastPositionMs;
    private TVKNetVideoInfo mNetVideoInfo;
    private boolean mProxyIsRuning;
    private long mSkipEndPositionMs;
    private final List<TVKTrackInfo> mTrackInfoList = new ArrayList<>();
    private boolean mUsePorxy;
    private boolean mLiveBackPlay;
    private ITPMediaAsset mTPMediaAsset;

    public long getLastPositionMs() { return mLastPositionMs; }
    public void setLastPositionMs(long a0) { mLastPositionMs = a0; }
    public TVKNetVideoInfo getNetVideoInfo() { return mNetVideoInfo; }
    public void setNetVideoInfo(TVKNetVideoInfo a0) { mNetVideoInfo = a0; }
    public boolean getProxyIsRuning() { return mProxyIsRuning; }
    public void setProxyIsRuning(boolean a0) { mProxyIsRuning = a0; }
    public long getSkipEndPositionMs() { return mSkipEndPositionMs; }
    public void setSkipEndPositionMs(long a0) { mSkipEndPositionMs = a0; }
    public List<TVKTrackInfo> getTrackInfoList() { return mTrackInfoList; }
    public boolean getUsePorxy() { return mUsePorxy; }
    public void setUsePorxy(boolean a0) { mUsePorxy = a0; }
    public boolean isAvsSeparateDolbyAudioTrackSwitching() { return mAvsSeparateDolbyAudioTrackSwitching; }
    public void setAvsSeparateDolbyAudioTrackSwitching(boolean a0) { mAvsSeparateDolbyAudioTrackSwitching = a0; }
    public boolean isLiveBackPlay() { return mLiveBackPlay; }
    public void setLiveBackPlay(boolean a0) { mLiveBackPlay = a0; }
    public ITPMediaAsset getTPMediaAsset() { return mTPMediaAsset; }
    public void setTPMediaAsset(ITPMediaAsset a0) { mTPMediaAsset = a0; }

    public void setSelectTrackByName(String trackName, int trackType) {
        for (TVKTrackInfo trackInfo : mTrackInfoList) {
            if (trackInfo.getTrackType() == trackType) {
                trackInfo.setSelected(trackName != null && trackName.equals(trackInfo.getTrackName()));
            }
        }
    }
}
