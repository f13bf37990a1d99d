/*
 * Starts and stops background preloading of videos through the player SDK's cache manager, reached
 * through a lazily created singleton. The constructor asks the SDK's proxy factory for a cache
 * manager; if none is obtained, startPreload and stopPreload both return without doing anything.
 * startPreload turns a VideoInfo into an SDK request and returns the task id the cache manager
 * gives back, or EMPTY_TASK_ID when it cannot start. That id is what stopPreload takes to cancel
 * the task.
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
import app.eventbus.index.SingletonFactory;
import app.ui.util.DeviceUtils;

public class VideoPreloadMgr {
    public static SingletonFactory<VideoPreloadMgr> sInstance;
    /**
     * Returned by startPreload when no task was started; stopPreload ignores it, so callers can
     * pass back whatever startPreload gave them.
     */
    public static final int EMPTY_TASK_ID = -1;

    public ITVKCacheMgr mCacheMgr;

    static {
        sInstance = new SingletonFactory<VideoPreloadMgr>() {
            @Override
            public VideoPreloadMgr create(Object... params) {
                return new VideoPreloadMgr();
            }
        };
    }

    public static VideoPreloadMgr getInstance() {
        return sInstance.get();
    }

    public VideoPreloadMgr() {
        if (mCacheMgr == null) {
            ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
            // When the SDK has no proxy factory, mCacheMgr stays null and every preload request is
            // refused with EMPTY_TASK_ID.
            if (proxyFactory != null) {
                mCacheMgr = proxyFactory.createCacheMgr();
            }
        }
    }

    public int startPreload(VideoInfo videoInfo, boolean useSurfaceView) {
        if (mCacheMgr == null) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_Preload", "", "CacheMgr is null");
            return EMPTY_TASK_ID;
        }
        // A VideoInfo without a vid cannot be requested from the SDK, so it is treated the same as
        // a null one.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVid())) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_Preload", "", "videoInfo is null");
            return EMPTY_TASK_ID;
        }
        // The caller's VideoInfo is modified in place here, so the caller sees the new definition
        // source after this call.
        videoInfo.setDefinitionSource(99);
        TVKPlayerVideoInfo playerVideoInfo = new TVKPlayerVideoInfo();
        playerVideoInfo.setVid(videoInfo.getVid());
        playerVideoInfo.setPlayType(videoInfo.getPlayType().getValue());
        playerVideoInfo.addExtraRequestParamsMap("app_version", DeviceUtils.appVersionCode);
        playerVideoInfo.addExtraRequestParamsMap("adjust", String.valueOf(1));
        // With no current definition an empty string is passed to the cache manager, leaving the
        // choice of definition to the SDK.
        String definition = videoInfo.getCurrentDefinition() != null ? videoInfo.getCurrentDefinition().getFn() : "";
        LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_Preload", "",
                "start preload : " + videoInfo.getVid() + ", def : " + definition);
        ITVKCacheMgr.CacheParam cacheParam = new ITVKCacheMgr.CacheParam();
        cacheParam.setUseSurfaceView(true);
        // The task id comes straight from the SDK and must be kept by the caller to stop this
        // preload later.
        return mCacheMgr.preLoadVideoById(AppContextHolder.getAppContext(), TVKPlayerVideoInfoHelper.createUserInfo(),
                playerVideoInfo, definition, cacheParam, null);
    }

    public void stopPreload(int taskId) {
        // Checked first so a failed start never reaches the SDK's stop call.
        if (taskId == EMPTY_TASK_ID) {
            return;
        }
        if (mCacheMgr == null) {
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Preload", "", "stop preload : " + taskId);
        mCacheMgr.stopPreloadById(taskId);
    }

}
