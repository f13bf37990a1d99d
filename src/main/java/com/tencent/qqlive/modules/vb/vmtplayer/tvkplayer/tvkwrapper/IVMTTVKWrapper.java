/*
 * Extends ITVKMediaPlayer and re-declares a set of its methods only to tag them with AsyncInvoke;
 * nothing else is added. VMTAsyncInvocationHandler checks that tag on each proxied call. Tagged
 * methods are posted to a worker thread and return at once, while untagged ones run on the
 * caller's thread. Adding or removing a tag here therefore moves a method from one path to the
 * other.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

/**
 * 扩展 TVKPlayer 接口
 *
 */
public interface IVMTTVKWrapper extends ITVKMediaPlayer {
    @Override
    @AsyncInvoke
    void pause();
    @Override
    @AsyncInvoke
    void pauseDownload();
    @Override
    @AsyncInvoke
    void release();
    @Override
    @AsyncInvoke
    void resumeDownload();
    @Override
    @AsyncInvoke
    void saveReport();
    @Override
    @AsyncInvoke
    void seekTo(int i);
    @Override
    @AsyncInvoke
    void seekToAccuratePos(int i);
    @Override
    @AsyncInvoke
    void seekToAccuratePosFast(int i);
    @Override
    @AsyncInvoke
    void setVideoScaleParam(float f);
    @Override
    @AsyncInvoke
    void start();
    @Override
    @AsyncInvoke
    void stop();
    @Override
    @AsyncInvoke
    void updateReportParam(TVKProperties tVKProperties);
    @Override
    @AsyncInvoke
    void updateUserInfo(TVKUserInfo tVKUserInfo);
    @Override
    @AsyncInvoke
    void updateVrReportParam(TVKProperties tVKProperties);
    @Override
    @AsyncInvoke
    void setLoopback(boolean loopBack);
    @Override
    @AsyncInvoke
    void setLoopback(boolean enableLoopback1, long startMillSecondPos, long endMillSecondPos);
    @Override
    @AsyncInvoke
    void setXYaxis(int axis);
    /**
     * Through VMTAsyncInvocationHandler this call returns true at once, before the mute change has
     * run, so the result does not show whether the player applied it.
     */
    @Override
    @AsyncInvoke
    boolean setOutputMute(boolean isOutputMute);
    @Override
    @AsyncInvoke
    void onRealTimeInfoChange(int infoType, Object info);
    /**
     * Open calls are queued like the playback controls, so a start posted after an open runs after
     * it on the same worker thread.
     */
    @Override
    @AsyncInvoke
    void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo, String licenceUrl, long startPositionMs, long endPositionMS);
    @Override
    @AsyncInvoke
    void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd, long startPositionMs, long endPositionMS);
    @Override
    @AsyncInvoke
    void openMediaPlayerByUrl(Context context, String url, String configMapJson, long startPositionMs, long endPositionMS, TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo);
    @Override
    @AsyncInvoke
    void openMediaPlayerByUrl(Context context, String url, String configMapJson, long startPositionMs, long endPositionMS);
}
