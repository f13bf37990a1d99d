/*
 * Preloads a fixed-length stretch of a video through the TVK player SDK's cache manager and
 * cancels such preloads by task id. One shared instance comes from getInstance, and its
 * constructor asks the SDK proxy factory for a cache manager. While that manager is null,
 * startPreload returns EMPTY_TASK_ID and stopPreload returns early. startPreload turns the app's
 * VideoInfo into a TVKPlayerVideoInfo plus cache parameters and returns the SDK task id, which
 * callers pass back to stopPreload.
 */
package com.tencent.videolite.android.component.player.preload;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.wrapper.TVKPlayerVideoInfoHelper;

import app.config.flags.AppContextHolder;
import pelmelix.common.gourd.utils.Singleton;
import app.ui.util.DeviceUtils;

public class PortraitVideoPreloadMgr {

    /**
     * Returned when no preload was started; stopPreload treats it as nothing to stop.
     */
    public static final int EMPTY_TASK_ID = -1;

    /**
     * Milliseconds, since it feeds setPreloadDurationMs: 10000 ms is ten seconds of video.
     */
    public static final int PRELOAD_DURATION = 10000;

    public static final Singleton<PortraitVideoPreloadMgr> sInstance =
            new Singleton<PortraitVideoPreloadMgr>() {
                @Override
                public PortraitVideoPreloadMgr create() {
                    return new PortraitVideoPreloadMgr();
                }
            };

    public static PortraitVideoPreloadMgr getInstance() {
        return sInstance.get();
    }


    public ITVKCacheMgr mCacheMgr;

    public PortraitVideoPreloadMgr() {
        // The field is still null in a new instance, so the factory is always consulted; a null
        // factory leaves mCacheMgr null.
        if (mCacheMgr == null) {
            ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
            if (proxyFactory != null) {
                mCacheMgr = proxyFactory.createCacheMgr();
            }
        }
    }

    public int startPreload(VideoInfo videoInfo) {

        if (mCacheMgr == null) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_Preload", "", "CacheMgr is null");
            return EMPTY_TASK_ID;
        }

        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVid())) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_Preload", "", "videoInfo is null");
            return EMPTY_TASK_ID;
        }

        // Changes the caller's VideoInfo as a side effect, before any request is built.
        videoInfo.setDefinitionSource(99);

        TVKPlayerVideoInfo videoInfo_ = new TVKPlayerVideoInfo();
        videoInfo_.setVid(videoInfo.getVid());
        videoInfo_.setPlayType(videoInfo.getPlayType().getValue());
        videoInfo_.addExtraRequestParamsMap("app_version", DeviceUtils.appVersionCode);
        videoInfo_.addExtraRequestParamsMap("adjust", String.valueOf(1));


        // Stays empty when the VideoInfo has no current definition; otherwise its fn value selects
        // the definition to preload.
        String definition = "";

        if (videoInfo.getCurrentDefinition() != null) {
            definition = videoInfo.getCurrentDefinition().getFn();
        }

        final ITVKCacheMgr.CacheParam cacheParam = new ITVKCacheMgr.CacheParam();
        cacheParam.setUseSurfaceView(true);
        // The cached stretch starts at the video's skip-start position and runs for
        // PRELOAD_DURATION from there.
        cacheParam.setStartPositionMs(videoInfo.getVideoSkipStart());
        cacheParam.setPreloadDurationMs(PRELOAD_DURATION);


        // The listener only logs success and errors and ignores progress, so the returned id is
        // the only handle for cancelling later.
        final int taskId = mCacheMgr.preLoadVideoById(
                AppContextHolder.getAppContext(),
                TVKPlayerVideoInfoHelper.createUserInfo(),
                videoInfo_,
                definition,
                cacheParam,
                new ITVKCacheMgr.IPreloadListener() {
                    @Override
                    public void onPreloadDownloadProgressUpdate(int taskId, DownloadProgressInfo downloadProgressInfo) {
                    }

                    @Override
                    public void onPreloadSuccess(int taskId) {
                        LogTools.logInfo2("Portrait_Preload", "onPreloadSuccess: " + videoInfo.getVid());
                    }

                    @Override
                    public void onPreloadError(int errorCode) {
                        LogTools.logInfo2("Portrait_Preload", "onPreloadError: " + videoInfo.getVid());
                    }
                });

        LogTools.logInfo2("Portrait_Preload",
                "start preload : " + videoInfo.getVid() + ", title: " + videoInfo.getTitle() +
                        ", def : " + definition + " taskId：" + taskId);
        return taskId;
    }

    public void stopPreload(int taskId) {
        // Both guards turn stopping a preload that never started, or one with no cache manager,
        // into a no-op.
        if (taskId == EMPTY_TASK_ID) {
            return;
        }

        if (mCacheMgr == null) {
            return;
        }

        LogTools.logInfo2("Portrait_Preload", "stop preload : " + taskId);
        mCacheMgr.stopPreloadById(taskId);
    }
}
