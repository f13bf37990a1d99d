/*
 * Acts as the core player plugin that connects the TVK video view, a player proxy and a chain of
 * feature handlers to the host player context. While the instance is constructed, each handler
 * field is registered with mHandlerManager in declaration order. didAttachToPlayer builds the
 * proxy and shared player info, initialises the handlers with them, installs a load-video
 * interceptor and adds two observers; didDetachFromPlayer undoes those steps. State events reach
 * the handler chain first and are posted onward only when the chain accepts them, while intent
 * events are posted directly. Skip-start/end values and the play-when-prepared decision come from
 * an optional receiver bridge, with fallbacks of 0 and false when none is set.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.playerplugin.impl.PlayerScreenStyle;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTAdViewModel;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestLoadVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTTvkSubLayoutViewModel;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IPlayerPlugin;
import com.tencent.qqlive.modules.vb.playerplugin.impl.core.IPlayerPluginReceiverBridge;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestChangeTVKPlayerRealTimeInfoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptorCallback;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core.OnNetVideoInfoEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.PlayerPluginHandlerManager;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTCaptureImageHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTPlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiofx.VMTAudioFxHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.definition.VMTDefinitionHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect.VMTVideoFxHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.error.VMTErrorHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.extra.VMTPlayerFunctionHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.heartbeat.VMTHeartbeatHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.interactive.VMTInteractiveHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report.VMTReportHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.screen.VMTScreenKeepHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.seek.VMTSeekHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.stretch.VMTPlayerStretchModeHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.trace.VMTTraceHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.volume.VMTVolumeHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.proxy.MediaControlImpl;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.proxy.VMTPlayerProxy;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTVideoInfoUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放器基本功能的插件
 */
public class DefaultVMTPlayerPlugin extends VMTPlayerPlugin2<IVMTPluginDataSource> implements IPlayerPlugin {

    public static final String TAG = "DefaultVMTPlayerPlugin";

    /**
     * Integer keys of the map that updateSkipStartAndEnd passes to
     * functionHandler.notifyRealTimeInfoChange, holding the final skip-start and skip-end in
     * milliseconds.
     */
    public static final int KEY_SET_TVK_SKIP_START = 1;
    public static final int KEY_SET_TVK_SKIP_END = 2;

    // TvkSDK的stop调用是否放到工作线程
    public static boolean sInvokeStopInWorkerThread = false;

    // 处理TvkSDK回调事件和IPlayerPlugin相关数据的Handler
    public final PlayerPluginHandlerManager mHandlerManager = new PlayerPluginHandlerManager();


    /**
     * Optional bridge set through setPluginReceiverBridge; while it is null, the skip getters
     * return 0 and canPlayWhenPrepared returns false.
     */
    public IPlayerPluginReceiverBridge mPluginReceiverBridge; // 插件对外接口

    /**
     * Both view models receive this plugin during field initialisation; initPlayer later makes
     * them visible and reads the player view from mVideoViewModel.
     */
    public final VMTVideoViewModel mVideoViewModel = new VMTVideoViewModel(this);
    public final VMTTvkSubLayoutViewModel mSubLayoutViewModel = new VMTTvkSubLayoutViewModel(this);
    /**
     * Created by createAdModel on the first initPlayer and kept afterwards, so later attaches
     * reuse the same ad model.
     */
    public VMTAdViewModel mAdViewModel;

    // 关于播放器状态的绑定
    public VMTPlayerProxy mVMTPlayerProxy;
    /**
     * mVMTPlayerProxy and mPlayerInfo stay null until initPlayer runs inside didAttachToPlayer,
     * which is why several methods check them for null.
     */
    public VMTPlayerInfoImpl mPlayerInfo;

    /**
     * Handed to the VMTPlayerProxy constructor in initPlayer, so it must be set before attach to
     * reach the proxy; setInvokeTVKInWorkerThread forwards later changes only to mPlayerInfo.
     */
    public boolean mInvokeTVKInWorkerThread = false;   // 调用TVK接口是否在工作线程

    /**
     * Added to mPlayerInfo's observable state in didAttachToPlayer and removed again in
     * didDetachFromPlayer.
     */
    public final OnDataChangedObserver<VMTValueWrapper<VMTPlayerState>> mPlayerStateObserver = this::onPlayerStateChanged;

    /**
     * True when updatePlayerVideoView was last called with null; setUseSurfaceView then rebinds a
     * view even if the surface mode has not changed.
     */
    public boolean mIsResetNullPlayerView = false;

    /**
     * Resets the ad vertical-ratio flag to false on LOADING_VIDEO, VIDEO_PREPARED and STOPPED, so
     * each load, prepare or stop starts from a cleared value; every other state leaves the flag
     * alone, and a null wrapper is ignored.
     */
    private void onPlayerStateChanged(@Nullable VMTValueWrapper<VMTPlayerState> oldValue, @Nullable VMTValueWrapper<VMTPlayerState> newValue) {
        if (newValue == null) {
            return;
        }

        VMTPlayerLogger.i(TAG, "onPlayerStateChanged, playerState:" + newValue.get(), getContext());
        switch (newValue.get()) {
            case LOADING_VIDEO:
            case VIDEO_PREPARED:
            case STOPPED:
                mPlayerInfo.setIsADVerticalRatio(false);
                break;
            default:
                break;
        }
    }

    /**
     * Copies each new display area from mVideoViewModel into mPlayerInfo, null included; it is
     * registered only after initPlayer has created mPlayerInfo.
     */
    public final OnDataChangedObserver<Rect> currentDisplayViewAreaObserver = new OnDataChangedObserver<Rect>() {
        @Override
        public void onDataChanged(@Nullable Rect oldData, @Nullable Rect newData) {
            mPlayerInfo.setCurrentDisplayViewArea(newData);
        }
    };

    /**
     * Registered on every video view passed to setSubLayoutView; none of its surface callbacks
     * take any action.
     */
    public final ITVKVideoViewBase.IVideoViewCallBack videoViewCallback = new ITVKVideoViewBase.IVideoViewCallBack() {
        @Override
        public void onSurfaceCreated(Surface surface) {
        }

        @Override
        public void onSurfaceChanged(Surface surface) {
        }

        @Override
        public void onSurfaceDestroy(Surface surface) {

        }
    };

    // 处理播放控制功能的Handler
    public final VMTPlayerPluginHandler playerHandler = registerHandler(new VMTPlayerPluginHandler());
    // 处理拖动功能的Handler
    public final VMTSeekHandler seekHandler = registerHandler(new VMTSeekHandler());
    // 处理出错信息的Handler
    public final VMTErrorHandler errorHandler = registerHandler(new VMTErrorHandler());
    // 处理分辨率相关的Handler
    public final VMTDefinitionHandler definitionHandler = registerHandler(new VMTDefinitionHandler());
    // 视频特效
    public final VMTVideoFxHandler videoFxHandler = registerHandler(new VMTVideoFxHandler());
    // 截图
    public final VMTCaptureImageHandler captureImageHandler = registerHandler(new VMTCaptureImageHandler());
    // 声音特效
    public final VMTAudioFxHandler audioFxHandler = registerHandler(new VMTAudioFxHandler());
    // 画面比例
    public final VMTPlayerStretchModeHandler stretchModeHandler = registerHandler(new VMTPlayerStretchModeHandler());
    // 交互Handler
    public final VMTInteractiveHandler interactivePlugin = registerHandler(new VMTInteractiveHandler());
    // 音量Handler
    public final VMTVolumeHandler volumeHandler = registerHandler(new VMTVolumeHandler());
    // 播放其他功能
    public final VMTPlayerFunctionHandler functionHandler = registerHandler(new VMTPlayerFunctionHandler());
    // 播放上报
    public final VMTReportHandler reportHandler = registerHandler(new VMTReportHandler());
    // 心跳处理
    public final VMTHeartbeatHandler heartbeatHandler = registerHandler(new VMTHeartbeatHandler());
    /**
     * Like the handler fields above, this one is registered during construction. Field
     * initialisers run top to bottom, so mHandlerManager, declared earlier, already exists here
     * and receives the handlers in this textual order.
     */
    public final VMTScreenKeepHandler screenKeepHandler = registerHandler(new VMTScreenKeepHandler());
    public final VMTTraceHandler traceHandler = registerHandler(new VMTTraceHandler());

    /**
     * Names the receiver class that is paired with this plugin by default.
     */
    @Override
    public Class<? extends VMTBasePluginReceiver<? extends VMTPlayerPlugin2<?>>> getDefaultReceiverType() {
        return DefaultVMTPlayerPluginReceiver.class;
    }

    /**
     * Merges the new info into the current one only when both carry the same non-empty vid; in
     * that case it refreshes the ad request parameters and recalculates the skip points with
     * notification to TVK. A new info whose vid is empty or different only logs, and nothing
     * happens when no video is current.
     */
    public void updateVideoInfo(VMTVideoInfo videoInfo) {
        VMTVideoInfo currentVideoInfo = getVideoInfo();
        if (currentVideoInfo == null) {
            VMTPlayerLogger.i(TAG, "updateVideoInfo videoInfo is null");
            return;
        }

        if (!TextUtils.isEmpty(videoInfo.getVid()) && TextUtils.equals(videoInfo.getVid(), currentVideoInfo.getVid())) {
            VMTPlayerLogger.i(TAG, "updateVideoInfo", getContext());
            currentVideoInfo.update(videoInfo);
            VMTPlayerLogger.i(TAG, "after updateVideoInfo, videoInfo=" + getVideoInfo());
            updateAdRequestParam();

            calculateSkipStartAndEnd(videoInfo, true);
        } else {
            VMTPlayerLogger.i(TAG, "updateVideoInfo vid is different new:" + videoInfo.getVid() + " current:" + currentVideoInfo.getVid());
        }
    }

    /**
     * Builds the playback pipeline in a fixed order: the view models are made visible before the
     * player view is looked up, the proxy wraps that view, the player info wraps the proxy, and
     * only then are the handlers initialised with the media control, proxy and info. Returns
     * without building anything while no player context is set.
     */
    private void initPlayer() {
        IVMTPlayerContext context = mPlayerContext;
        if (context == null) {
            return;
        }
        VMTPlayerTraceUtils.traceAction("create_VideoView", () -> mVideoViewModel.setVisibility(View.VISIBLE));
        VMTPlayerTraceUtils.traceAction("create_subTitleView", () -> mSubLayoutViewModel.setVisibility(View.VISIBLE));

        ITVKVideoViewBase videoViewBase = getTVKVideoViewBase();
        setSubLayoutView(videoViewBase);
        mVMTPlayerProxy = new VMTPlayerProxy(context.getAppContext(), videoViewBase, mInvokeTVKInWorkerThread);
        mPlayerInfo = new VMTPlayerInfoImpl(mVMTPlayerProxy, this);

        // Touch events reported through the info callback are routed back into the proxy.
        mPlayerInfo.setInfoCallback((view, event) -> mVMTPlayerProxy.onTouchEvent(view, event));
        // Texture-view mode is the inverse of the view model's current surface-view flag.
        mPlayerInfo.setUseTextureView(!mVideoViewModel.useSurfaceView.get().booleanValue());
        mHandlerManager.notifyInit(context.getAppContext(), this, new MediaControlImpl(playerHandler, seekHandler, errorHandler), mVMTPlayerProxy, mPlayerInfo);
        createAdModel();
    }

    /**
     * The null check limits creation of the ad model and its ad layout to once per plugin instead
     * of once per attach.
     */
    private void createAdModel() {
        if (mAdViewModel == null) {
            mAdViewModel = new VMTAdViewModel(this);
            mAdViewModel.setVisibility(View.VISIBLE);
            playerHandler.setAdLayout((ViewGroup) mAdViewModel.getView());
        }
    }

    /**
     * A null view is skipped, so the callback is registered only on real views.
     */
    private void setSubLayoutView(ITVKVideoViewBase videoViewBase) {
        if (videoViewBase != null) {
            videoViewBase.addViewCallBack(videoViewCallback);
        }
    }

    /**
     * Intent events bypass the handler chain and are posted as they are.
     */
    @Override
    public void sendEvent(BasePlayerIntentEvent event) {
        postEvent(event);
    }

    /**
     * Posts a state event only if the handler chain returns true for it. For an accepted
     * quick-play net-video-info event with a current video, the skip points are recalculated and
     * sent to TVK before the event is posted.
     */
    @Override
    public void sendEvent(BasePlayerStateEvent event) {
        if (mHandlerManager.handleStateEvent(event)) {
            if (event instanceof OnNetVideoInfoEvent && ((OnNetVideoInfoEvent) event).isQuickPlay() && getVideoInfo() != null) {
                VMTPlayerLogger.i(TAG, "onNetVideoInfo, is quickPlay, updateSkipStartAndEnd", getContext());
                calculateSkipStartAndEnd(getVideoInfo(), true);
            }

            postEvent(event);
        }
    }

    /**
     * initPlayer must run before the observer is added to mPlayerInfo, because mPlayerInfo is
     * created inside initPlayer.
     */
    @Override
    public void didAttachToPlayer() {
        super.didAttachToPlayer();
        initPlayer();
        // 添加拦截器
        getContext().addInterceptor(this, mLoadVideoEventIVMTIntentInterceptor);
        // 添加观察者
        mVideoViewModel.currentDisplayViewArea.addObserver(currentDisplayViewAreaObserver);
        mPlayerInfo.getObservableState().addObserver(mPlayerStateObserver);
    }

    /**
     * Mirrors didAttachToPlayer: the handlers are released, then the interceptor and both
     * observers are removed, while the proxy, player info and ad model are kept.
     */
    @Override
    public void didDetachFromPlayer() {
        super.didDetachFromPlayer();
        mHandlerManager.notifyRelease();
        // 移除拦截器
        getContext().removeInterceptor(mLoadVideoEventIVMTIntentInterceptor);
        // 移除观察者
        mVideoViewModel.currentDisplayViewArea.removeObserver(currentDisplayViewAreaObserver);
        mPlayerInfo.getObservableState().removeObserver(mPlayerStateObserver);
    }

    @Override
    public IVMTPlayerContext getPlayerContext() {
        return getContext();
    }

    @Override
    public View getRootView() {
        return getContext().getRootView();
    }

    @Override
    public void addVideoContainerView(@Nullable ViewGroup uiContainer) {
        mVideoViewModel.addVideoContainerView(uiContainer);
    }

    @Override
    @Nullable
    public ViewGroup removeVideoContainerView() {
        return mVideoViewModel.removeVideoContainerView();
    }

    @Override
    public void warn(String tag, String msg) {
        VMTPlayerLogger.w(tag, msg, mPlayerContext);
    }

    @Override
    public void info(String tag, String msg) {
        VMTPlayerLogger.i(tag, msg, mPlayerContext);
    }

    @Override
    public void debug(String tag, String msg) {
        VMTPlayerLogger.d(tag, msg, mPlayerContext);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        VMTPlayerLogger.e(tag, msg, throwable, mPlayerContext);
    }

    /**
     * Returns the proxy's current video view, or null before initPlayer has created the proxy.
     */
    @Override
    @Nullable
    public ITVKVideoViewBase acquireVideoView() {
        return mVMTPlayerProxy != null ? mVMTPlayerProxy.getVideoView() : null;
    }

    /**
     * Accepts only the exact instance the proxy already holds, compared by identity; null, a
     * non-TVK object or a different view returns false. On a match the view is rebound through
     * updatePlayerVideoView, which also clears mIsResetNullPlayerView.
     */
    @Override
    public boolean restoreVideoView(@Nullable Object videoView) {
        if (!(videoView instanceof ITVKVideoViewBase)) {
            VMTPlayerLogger.i(TAG, "resumeVideoView, params invalid", mPlayerContext);
            return false;
        }

        if (mVMTPlayerProxy == null || videoView != mVMTPlayerProxy.getVideoView()) {
            VMTPlayerLogger.i(TAG, "resumeVideoView,videoView=" + videoView + ", videoView not matched!", mPlayerContext);
            return false;
        }

        VMTPlayerLogger.i(TAG, "resumeVideoView,videoView=" + videoView, mPlayerContext);
        updatePlayerVideoView((ITVKVideoViewBase) videoView);
        return true;
    }

    /**
     * Exposes mPlayerInfo, which is null before initPlayer.
     */
    @Override
    @Nullable
    public com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo getSharedInfo() {
        return mPlayerInfo;
    }

    public void setPlayerScreenStyle(PlayerScreenStyle style) {
        mPlayerInfo.setPlayerScreenStyle(style);
    }

    /**
     * Posts the current ad request parameter map under real-time info code 3, but only when the
     * current video has no quick-play JSON; with no current video it returns early.
     */
    public void updateAdRequestParam() {
        if (getVideoInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(getVideoInfo().vmtAsset.quickPlayJson)) { // 快播id不适宜走变更
            postEvent(new RequestChangeTVKPlayerRealTimeInfoEvent(3, getVideoInfo().adRequestParamMap));
        }
    }

    /**
     * Looks up the player_view child inside the video view model's root view. Returns null when
     * the root is not a ViewGroup, or when the child is missing or is not a TVK video view.
     */
    public ITVKVideoViewBase getTVKVideoViewBase() {
        View view = mVideoViewModel.getView();
        if (view instanceof ViewGroup) {
            View playerView = view.findViewById(com.tencent.qqlive.modules.vb.vmtplayer.R.id.player_view);
            if (playerView instanceof ITVKVideoViewBase) {
                return (ITVKVideoViewBase) playerView;
            }
        }
        return null;
    }

    /**
     * 传入新的videoView
     *
     * @param videoView ITVKVideoViewBase类型，可为null
     */
    public void updatePlayerVideoView(@Nullable ITVKVideoViewBase videoView) {
        // Does nothing until the proxy exists. It records whether the view is being cleared,
        // registers the view callback on the new view, and then hands that view to the proxy.
        if (mVMTPlayerProxy != null) {
            mIsResetNullPlayerView = videoView == null;
            setSubLayoutView(videoView);
            mVMTPlayerProxy.updatePlayerVideoView(videoView);
        }
    }

    public void savePlayReport() {
        if (mVMTPlayerProxy != null) {
            mVMTPlayerProxy.saveReport();
        }
    }

    @Override
    public void notifyPlayerState(@NonNull VMTPlayerState vmtPlayerState) {
        mHandlerManager.notifyPlayerState(vmtPlayerState);
    }

    /**
     * Opening a video is delegated to the playback handler together with the given start and end
     * times.
     */
    @Override
    public void open(VMTVideoInfo vmtVideoInfo, long startTime, long endTime) {
        playerHandler.open(vmtVideoInfo, startTime, endTime);
    }

    /**
     * Requires initPlayer to have run, since mPlayerInfo is used here without a null check.
     */
    public void setActive(boolean isActive) {
        mPlayerInfo.setActive(isActive);
    }

    /**
     * Rebinds the video view only when the mode changes or the last bound view was null. Example:
     * surface view is currently true and the call passes false, so the flag becomes false, texture
     * mode is set to true on mPlayerInfo when it exists, and the player view is looked up again
     * and bound. Passing true while already true with a view bound changes nothing.
     */
    @Override
    public void setUseSurfaceView(boolean useSurfaceView) {
        boolean preSurfaceView = mVideoViewModel.useSurfaceView.get().booleanValue();
        if (mIsResetNullPlayerView || preSurfaceView != useSurfaceView) {
            mVideoViewModel.useSurfaceView.set(useSurfaceView);
            if (mPlayerInfo != null) {
                mPlayerInfo.setUseTextureView(!useSurfaceView);
            }
            updatePlayerVideoView(getTVKVideoViewBase());
        }
    }

    /**
     * This setter and the two below only publish values on the video view model's observable
     * fields; nothing here touches the view directly.
     */
    public void setLayoutParams(RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams params) {
        mVideoViewModel.setLayoutParams.set(params);
    }

    public void startTvkViewAnimation(Animation animation) {
        mVideoViewModel.startAnimation.set(animation);
    }

    public void setTvkViewBg(int bgColor) {
        mVideoViewModel.setBgColor.set(bgColor);
    }

    /**
     * onNetVideoInfo、updateVideoInfo时更新剥头剥尾参数，onNetVideoInfo时记得通知tvk
     */
    public void calculateSkipStartAndEnd(@NonNull VMTVideoInfo videoInfo, boolean needNotifyToTvk) {
        // Each final value is resolved through the bridge from the appointed value and the video's
        // own value; with no bridge both come out as 0.
        long finalSkipStartMs = getFinalSkipStartMs(videoInfo.appointedSkipStartMs, videoInfo.videoSkipStartMs);
        long finalSkipEndMs = getFinalSkipEndMs(videoInfo.appointedSkipEndMs, videoInfo.videoSkipEndMs);
        updateSkipStartAndEnd(finalSkipStartMs, finalSkipEndMs, needNotifyToTvk);
    }

    /**
     * 剥头剥尾
     */
    public void updateSkipStartAndEnd(long finalSkipStartMs, long finalSkipEndMs, boolean needNotifyToTvk){
        // Both values are always stored on mPlayerInfo, and TVK is notified only on request.
        // Example: 5000 and 3000 with notification build the map {1: 5000, 2: 3000}, which is sent
        // as real-time info code 6.
        mPlayerInfo.setFinalSkipStartMs(finalSkipStartMs);
        mPlayerInfo.setFinalSkipEndMs(finalSkipEndMs);
        VMTPlayerLogger.i(TAG, "setFinalSkipStartMs=" + finalSkipStartMs + " " +
                ",setFinalSkipEndMs=" + finalSkipEndMs + " " +
                ",needNotifyToTvk=" + needNotifyToTvk, getContext());
        if (needNotifyToTvk) {
            Map<Integer, Object> data = new HashMap<>();
            data.put(KEY_SET_TVK_SKIP_START, finalSkipStartMs);
            data.put(KEY_SET_TVK_SKIP_END, finalSkipEndMs);
            functionHandler.notifyRealTimeInfoChange(6, data);
        }
    }

    /**
     * Delegates to the bridge and returns 0 when no bridge is set; getFinalSkipEndMs below follows
     * the same rule.
     */
    @Override
    public long getFinalSkipStartMs(long appointedSkipStart, long vipSkipStartMs) {
        if (mPluginReceiverBridge != null) {
            return mPluginReceiverBridge.getFinalSkipStartMs(appointedSkipStart, vipSkipStartMs);
        }
        return 0;
    }

    @Override
    public long getFinalSkipEndMs(long appointedSkipEndMs, long vipSkipEndMs) {
        if (mPluginReceiverBridge != null) {
            return mPluginReceiverBridge.getFinalSkipEndMs(appointedSkipEndMs, vipSkipEndMs);
        }
        return 0;
    }
    /**
     * Returns the DISABLE reuse level in every case.
     */
    @Override
    @NonNull
    public VMTPluginReuseLevel getReuseLevel() {
        return VMTPluginReuseLevel.DISABLE;
    }

    /**
     * Tvk sdk调用是否在工作线程
     */
    @Override
    public void setInvokeTVKInWorkerThread(boolean invokeTVKInWorkerThread) {
        // Stored for the proxy that the next initPlayer builds; when the player info already
        // exists, it is updated at once as well.
        mInvokeTVKInWorkerThread = invokeTVKInWorkerThread;
        if (mPlayerInfo != null) {
            mPlayerInfo.markInvokeTVKInWorkerThread(invokeTVKInWorkerThread);
        }
    }

    /**
     * 准备完成后是否自动播放
     */
    public static boolean isAutoPlayWhenPrepared() {
        // Inverted toggle: returns true while the tab switch disable_auto_play_when_prepared is
        // off.
        return VMTTab.isToggleOff("disable_auto_play_when_prepared");
    }

    /**
     * Tvk sdk的stop调用是否放到工作线程
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean isInvokeStopInWorkerThread() {
        // Static, so this flag is shared by every plugin instance in the process.
        return sInvokeStopInWorkerThread;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void setInvokeStopInWorkerThread(boolean isInvokeStopInWorkerThread) {
        sInvokeStopInWorkerThread = isInvokeStopInWorkerThread;
    }

    // 注册责任链
    private <T extends VMTBasePlayerPluginHandler<? super VMTPlayerProxy>> T registerHandler(T handler) {
        // Returns the same handler so each field can be declared and registered in a single
        // initialiser.
        mHandlerManager.addPlayerPluginHandler(handler);
        return handler;
    }

    /**
     * 准备完成后是否可以播放
     */
    @Override
    public boolean canPlayWhenPrepared() {
        // Without a bridge the result is false.
        if (mPluginReceiverBridge != null) {
            return mPluginReceiverBridge.canPlayWhenPrepared();
        }
        return false;
    }

    /**
     * Can be set at any time; each skip query and each play-when-prepared query reads the current
     * value.
     */
    public void setPluginReceiverBridge(IPlayerPluginReceiverBridge pluginInterface) {
        mPluginReceiverBridge = pluginInterface;
    }

    /**
     * Runs on each load-video request. A missing video info stops the chain with an error.
     * Otherwise the info becomes current on mPlayerInfo, the vid is stored only when the info
     * lacks valid quick-play JSON, the cid is always stored, and the request continues.
     */
    public final IVMTIntentInterceptor<VMTRequestLoadVideoEvent> mLoadVideoEventIVMTIntentInterceptor = new IVMTIntentInterceptor<VMTRequestLoadVideoEvent>() {
        @Override
        public void process(@NonNull VMTRequestLoadVideoEvent event, @NonNull IVMTIntentInterceptorCallback callback) {
            VMTVideoInfo videoInfo = event.getVideoInfo();
            if (videoInfo == null) {
                callback.onInterrupt(new Throwable("videoInfo is null!"));
                return;
            }
            mPlayerInfo.setCurrentVideoInfo(videoInfo);
            if (!VMTVideoInfoUtils.isQuickPlayerJsonValid(videoInfo)) {
                mPlayerInfo.setVid(videoInfo.getVid());
            }
            mPlayerInfo.setCid(videoInfo.getCid());
            VMTPlayerLogger.i(TAG, "process VMTRequestLoadVideoEvent, videoInfo=" + videoInfo);
            callback.onContinue();
        }
    };


}
