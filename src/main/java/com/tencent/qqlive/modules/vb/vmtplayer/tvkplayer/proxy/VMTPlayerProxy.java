/*
 * Exposes one TVK media player through the many VMT operator interfaces. Nearly every method
 * forwards its arguments unchanged to a single player created in the constructor. Creation takes
 * one of three paths. The async path wraps the SDK player in a dynamic proxy whose invocation
 * handler receives a dedicated HandlerThread. The sync path either hands the SDK a worker thread's
 * looper or creates the player with no worker thread, depending on a tab toggle. The worker thread
 * and the held video view are the only mutable state: release() quits and clears the thread, and
 * updatePlayerVideoView() replaces the view used by the surface-texture methods.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.proxy;

import android.content.Context;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTEmptyOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.IVMTPlayerInfoDataSourceOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core.IVMTPlayerOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.ad.IVMTAdOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiofx.IVMTPlayerAudioFxOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiotrack.IVMTAudioTrackOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.capture.IVMTPlayerCaptureOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.definition.IVMTDefinitionOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect.IVMTEffectOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.error.IVMTErrorOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.extra.VMTPlayerFunctionOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.interactive.IVMTInteractiveOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report.IVMTReportOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.seek.IVMTSeekOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.stretch.IVMTStretchModeOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.track.IVMTTrackOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.volume.IVMTVolumeOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper.IVMTTVKWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper.VMTAsyncInvocationHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper.VMTAsyncTVKMediaWrapper;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.sync.ITVKRichMediaSynchronizer;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.lang.reflect.Proxy;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * One object implements every operator interface, so callers holding any of these narrower views
 * share the same underlying player and worker thread. Methods from different interfaces can
 * therefore map to the same player call, as setAlignment and setXYaxis do.
 */
public class VMTPlayerProxy implements IVMTPlayerOperator, IVMTAdOperator, IVMTErrorOperator, IVMTDefinitionOperator,
        IVMTEffectOperator, IVMTStretchModeOperator, IVMTInteractiveOperator,
        IVMTVolumeOperator, IVMTSeekOperator, IVMTPlayerInfoDataSourceOperator, VMTPlayerFunctionOperator,
        IVMTTrackOperator, IVMTReportOperator, IVMTEmptyOperator, IVMTPlayerCaptureOperator, IVMTPlayerAudioFxOperator, IVMTAudioTrackOperator {
    /**
     * Log tag, used here only by the message that records which sync creation path was chosen.
     */
    public static final String TAG = "VMTPlayerProxy";
    /**
     * Final and assigned once in the constructor. It is either the SDK player itself or, on the
     * async path, a java.lang.reflect.Proxy around it, so every forwarding method below works
     * unchanged with either kind.
     */
    public final ITVKMediaPlayer mTVKMediaPlayer;
    // TVK 播放器的工作线程
    public volatile HandlerThread mTVKWorkerThread;
    /**
     * Kept alongside the player so the surface-texture methods can reach the view directly. It is
     * the constructor's view until updatePlayerVideoView replaces it, and those methods tolerate
     * it being null.
     */
    public ITVKVideoViewBase mVideoViewBase;


    /**
     * The choice between async and sync creation is fixed for the life of this object, because
     * mTVKMediaPlayer is final and is never reassigned.
     */
    public VMTPlayerProxy(Context context, ITVKVideoViewBase videoViewBase, boolean useAsyncMediaPlayer) {
        mVideoViewBase = videoViewBase;
        // 创建播放器
        VMTPlayerTraceUtils.beginSection("createMediaPlayer");
        // The begin/end trace pair brackets the whole creation, including the nested
        // createMediaPlayerProxy section on the async path. Both sections must stay balanced, or
        // later trace sections will nest under the wrong parent.
        mTVKMediaPlayer = createMediaPlayer(context, videoViewBase, useAsyncMediaPlayer);
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * Dispatches on the flag only. Both branches return a usable ITVKMediaPlayer, and either may
     * leave mTVKWorkerThread set as a side effect.
     */
    private ITVKMediaPlayer createMediaPlayer(Context context, ITVKVideoViewBase videoViewBase, boolean useAsyncMediaPlayer) {
        ITVKMediaPlayer iTvkMediaPlayer;
        if (useAsyncMediaPlayer) {
            iTvkMediaPlayer = createAsyncMediaPlayer(context, videoViewBase);
        } else {
            iTvkMediaPlayer = createSyncMediaPlayer(context, videoViewBase);
        }
        return iTvkMediaPlayer;
    }

    @NonNull
    private ITVKMediaPlayer createAsyncMediaPlayer(Context context, ITVKVideoViewBase videoViewBase) {
        // The thread is created and started before the invocation handler is constructed, so the
        // handler never receives a null or unstarted thread.
        mTVKWorkerThread = createTVKMediaPlayerWorkerThread();
        // The application context is passed rather than the caller's context, so the player does
        // not hold on to a possibly short-lived Activity context.
        ITVKMediaPlayer tvkMediaPlayer = TVKSDKMgr.getProxyFactory().createMediaPlayer(context.getApplicationContext(), videoViewBase);
        VMTPlayerTraceUtils.beginSection("createMediaPlayerProxy");
        VMTAsyncTVKMediaWrapper vmtAsyncTVKMediaWrapper = new VMTAsyncTVKMediaWrapper(tvkMediaPlayer);
        // The proxy is declared for IVMTTVKWrapper only. The cast to ITVKMediaPlayer succeeds only
        // because that interface is a subtype of ITVKMediaPlayer; if it were not, this line would
        // throw ClassCastException. The wrapper's class loader is used to define the proxy class.
        ITVKMediaPlayer tvkMediaPlayerProxy = (ITVKMediaPlayer) Proxy.newProxyInstance(VMTAsyncTVKMediaWrapper.class.getClassLoader(), new Class[]{IVMTTVKWrapper.class},
                new VMTAsyncInvocationHandler(vmtAsyncTVKMediaWrapper, mTVKWorkerThread));
        VMTPlayerTraceUtils.endSection();
        return tvkMediaPlayerProxy;
    }

    /**
     * Returns the SDK player directly with no proxy layer, so calls run on the caller's thread.
     * The only choice here is whether the SDK is given a looper of its own.
     */
    private ITVKMediaPlayer createSyncMediaPlayer(Context context, ITVKVideoViewBase videoViewBase) {

        ITVKMediaPlayer tvkMediaPlayer = null;
        // The result is logged so that the chosen path can be told apart later from the logs
        // alone.
        boolean isDisableUseWorkerThread = VMTTab.isToggleOff("disable_use_worker_thread");
        VMTPlayerLogger.i(TAG, "createSyncMediaPlayer:" + isDisableUseWorkerThread);
        // When VMTTab.isToggleOff reports this toggle off, a new worker thread is started and its
        // looper is passed to the SDK. HandlerThread.getLooper blocks until the started thread has
        // prepared its looper, and returns null if the thread never started.
        if (isDisableUseWorkerThread) {
            mTVKWorkerThread = createTVKMediaPlayerWorkerThread();
            tvkMediaPlayer = TVKSDKMgr.getProxyFactory().createMediaPlayer(context.getApplicationContext(), videoViewBase, mTVKWorkerThread.getLooper());
        } else {
            // On this branch no thread is created, so mTVKWorkerThread keeps its default null and
            // release() skips the quit step.
            tvkMediaPlayer = TVKSDKMgr.getProxyFactory().createMediaPlayer(context.getApplicationContext(), videoViewBase);
        }
        return tvkMediaPlayer;
    }

    /**
     * Public and static, and each call creates and starts a fresh thread. Every thread gets the
     * same name, TVKMediaPlayerWorkerThread, so several players produce several threads with
     * identical names. Starting goes through the hook helpers at the bottom of the class instead
     * of calling start() directly.
     */
    public static HandlerThread createTVKMediaPlayerWorkerThread() {
        VMTPlayerTraceUtils.beginSection("create_TVKMediaPlayerWorkerThread");
        HandlerThread handlerThread = new HandlerThread("TVKMediaPlayerWorkerThread");
        startHandlerThreadWithHook(handlerThread);
        VMTPlayerTraceUtils.endSection();
        return handlerThread;
    }

    /**
     * Registration and removal of listeners go straight to the player; this class keeps no list of
     * its own.
     */
    @Override
    public void addPlayerEventListener(ITVKPlayerEventListener listener) {
        mTVKMediaPlayer.addPlayerEventListener(listener);
    }

    @Override
    public void addReportEventListener(ITVKReportEventListener listener) {
        mTVKMediaPlayer.addReportEventListener(listener);
    }

    @Override
    public void addTrack(int type, String path, TVKPlayerVideoInfo videoInfo) throws IllegalArgumentException {
        mTVKMediaPlayer.addTrack(type, path, videoInfo);
    }

    /**
     * The return value and the three declared exceptions come from the player unchanged; nothing
     * is caught here.
     */
    @Override
    public int captureImageInTime(int positionMs, int duration) throws IllegalStateException, IllegalArgumentException, IllegalAccessException {
        return mTVKMediaPlayer.captureImageInTime(positionMs, duration);
    }

    @Override
    public void connectPostProcessor(ITVKPostProcessor postProcessor) throws IllegalStateException {
        mTVKMediaPlayer.connectPostProcessor(postProcessor);
    }

    @Override
    public void disconnectPostProcessor(ITVKPostProcessor postProcessor) throws IllegalStateException {
        mTVKMediaPlayer.disconnectPostProcessor(postProcessor);
    }

    @Nullable
    @Override
    public ITVKRichMediaSynchronizer getRichMediaSynchronizer() throws IllegalStateException {
        return mTVKMediaPlayer.getRichMediaSynchronizer();
    }

    @Override
    public ITVKVideoViewBase getVideoView() {
        return mTVKMediaPlayer.getVideoView();
    }

    /**
     * This and the other lifecycle calls (open, start, pause, stop, release) are wrapped in named
     * trace sections, while the plain setters and getters are not traced.
     */
    @Override
    public void onClickPause(ViewGroup adBackPauseView) {
        VMTPlayerTraceUtils.beginSection("player_onClickPause");
        mTVKMediaPlayer.onClickPause(adBackPauseView);
        VMTPlayerTraceUtils.endSection();
    }

    @Override
    public void onRealTimeInfoChange(int type, Object object) throws IllegalArgumentException {
        mTVKMediaPlayer.onRealTimeInfoChange(type, object);
    }

    @Override
    public void onSkipAdResult(boolean isSuccess) {
        mTVKMediaPlayer.onSkipAdResult(isSuccess);
    }

    public boolean onTouchEvent(View view, MotionEvent ev) {
        return mTVKMediaPlayer.onTouchEvent(view, ev);
    }

    /**
     * The trace section is ended only on normal return. If the player throws, endSection is
     * skipped and the section stays open.
     */
    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                                String url, long playerStateFlag, long offline) {
        VMTPlayerTraceUtils.beginSection("openMediaPlayer");
        mTVKMediaPlayer.openMediaPlayer(context, userInfo, videoInfo, url, playerStateFlag, offline);
        VMTPlayerTraceUtils.endSection();
    }

    @Override
    public void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd, long playerStateFlag, long offline) {
        VMTPlayerTraceUtils.beginSection("openMediaPlayerByPfd");
        mTVKMediaPlayer.openMediaPlayerByPfd(context, pfd, playerStateFlag, offline);
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * The two openMediaPlayerByUrl overloads use different section names, openMediaPlayerByUrl and
     * openMediaPlayerByUrl2, so traces show which overload was taken.
     */
    @Override
    public void openMediaPlayerByUrl(Context context, String url, String dataSource, long playerStateFlag, long offset) {
        VMTPlayerTraceUtils.beginSection("openMediaPlayerByUrl");
        mTVKMediaPlayer.openMediaPlayerByUrl(context, url, dataSource, playerStateFlag, offset);
        VMTPlayerTraceUtils.endSection();
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String dataSource, long playerStateFlag, long offset,
                                     TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo) {
        VMTPlayerTraceUtils.beginSection("openMediaPlayerByUrl2");
        mTVKMediaPlayer.openMediaPlayerByUrl(context, url, dataSource, playerStateFlag, offset, userInfo, videoInfo);
        VMTPlayerTraceUtils.endSection();
    }

    @Override
    public void pause() {
        VMTPlayerTraceUtils.beginSection("player_pause");
        mTVKMediaPlayer.pause();
        VMTPlayerTraceUtils.endSection();
    }

    @Override
    public void pauseDownload() {
        mTVKMediaPlayer.pauseDownload();
    }

    @Override
    public void refreshPlayer() {
        mTVKMediaPlayer.refreshPlayer();
    }

    @Override
    public void refreshPlayerWithReopen() {
        mTVKMediaPlayer.refreshPlayer();
    }

    /**
     * The player is released before its thread stops. HandlerThread.quitSafely still delivers
     * messages already due in the queue before the loop ends, so work posted there before this
     * point gets to run. Clearing the field makes a second release skip the quit. mTVKMediaPlayer
     * still refers to the released player afterwards.
     */
    @Override
    public void release() {
        VMTPlayerTraceUtils.beginSection("player-release");
        mTVKMediaPlayer.release();
        if (mTVKWorkerThread != null) {
            mTVKWorkerThread.quitSafely();
            mTVKWorkerThread = null;
        }
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * The surface-texture calls bypass the player and go to the held view. With no view, this one
     * returns and does nothing.
     */
    @Override
    public void releaseSurfaceTexture() {
        if (mVideoViewBase == null) {
            return;
        }
        mVideoViewBase.releaseSurfaceTexture();
    }

    @Override
    public void removePlayerEventListener(ITVKPlayerEventListener listener) {
        mTVKMediaPlayer.removePlayerEventListener(listener);
    }

    @Override
    public void removeReportEventListener(ITVKReportEventListener listener) {
        mTVKMediaPlayer.removeReportEventListener(listener);
    }

    @Override
    public void resumeDownload() {
        mTVKMediaPlayer.resumeDownload();
    }

    /**
     * With no view this reports true, while storeSurfaceTexture reports false in the same case. A
     * caller checking both results therefore sees a null view as "nothing stored, resume fine".
     */
    @Override
    public boolean resumeSurfaceTexture() {
        if (mVideoViewBase == null) {
            return true;
        }
        return mVideoViewBase.resumeSurfaceTexture();
    }

    @Override
    public void saveReport() {
        mTVKMediaPlayer.saveReport();
    }

    /**
     * Live seeking takes a long pts, whereas seekTo and seekToAccuratePos take an int millisecond
     * position. Positions above Integer.MAX_VALUE ms (about 24.8 days) cannot be expressed through
     * those two.
     */
    @Override
    public void seekForLive(long pts) {
        mTVKMediaPlayer.seekForLive(pts);
    }

    @Override
    public void seekTo(int msec) {
        mTVKMediaPlayer.seekTo(msec);
    }

    @Override
    public void seekToAccuratePos(int msec) {
        mTVKMediaPlayer.seekToAccuratePos(msec);
    }

    @Override
    public void selectTrack(int index) throws IllegalStateException, IllegalArgumentException {
        mTVKMediaPlayer.selectTrack(index);
    }

    /**
     * Ratio and speed values are passed through without range checks; any validation is left to
     * the player.
     */
    @Override
    public void setAudioGainRatio(float ratio) {
        mTVKMediaPlayer.setAudioGainRatio(ratio);
    }

    @Override
    public void setLoopback(boolean isLoopback, long selectionStart, long selectionEnd) {
        mTVKMediaPlayer.setLoopback(isLoopback, selectionStart, selectionEnd);
    }

    @Override
    public void setLoopback(boolean isLoopback) {
        mTVKMediaPlayer.setLoopback(isLoopback);
    }

    @Override
    public void setNextPlayerVideoInfo(TVKPlayerVideoInfo nextPlayerVideoInfo) {
        mTVKMediaPlayer.setNextPlayerVideoInfo(nextPlayerVideoInfo);
    }

    @Override
    public void setOnAdClickedListener(ITVKMediaPlayer.OnAdClickedListener listener) {
        mTVKMediaPlayer.setOnAdClickedListener(listener);
    }

    @Override
    public void setOnAdCustomCommandListener(ITVKMediaPlayer.OnAdCustomCommandListener listener) {
        mTVKMediaPlayer.setOnAdCustomCommandListener(listener);
    }

    @Override
    public void setOnCaptureImageListener(ITVKMediaPlayer.OnCaptureImageListener listener) {
        mTVKMediaPlayer.setOnCaptureImageListener(listener);
    }

    @Override
    public void setOnCompletionListener(ITVKMediaPlayer.OnCompletionListener listener) {
        mTVKMediaPlayer.setOnCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(ITVKMediaPlayer.OnErrorListener listener) {
        mTVKMediaPlayer.setOnErrorListener(listener);
    }

    @Override
    public void setOnGetUserInfoListener(ITVKMediaPlayer.OnGetUserInfoListener listener) {
        mTVKMediaPlayer.setOnGetUserInfoListener(listener);
    }

    @Override
    public void setOnInfoListener(ITVKMediaPlayer.OnInfoListener listener) {
        mTVKMediaPlayer.setOnInfoListener(listener);
    }

    @Override
    public void setOnMidAdListener(ITVKMediaPlayer.OnMidAdListener listener) {
        mTVKMediaPlayer.setOnMidAdListener(listener);
    }

    @Override
    public void setOnNetVideoInfoListener(ITVKMediaPlayer.OnNetVideoInfoListener listener) {
        mTVKMediaPlayer.setOnNetVideoInfoListener(listener);
    }

    @Override
    public void setOnPermissionTimeoutListener(ITVKMediaPlayer.OnPermissionTimeoutListener listener) {
        mTVKMediaPlayer.setOnPermissionTimeoutListener(listener);
    }

    @Override
    public void setOnPostRollAdListener(ITVKMediaPlayer.OnPostRollAdListener listener) {
        mTVKMediaPlayer.setOnPostRollAdListener(listener);
    }

    @Override
    public void setOnPreAdListener(ITVKMediaPlayer.OnPreAdListener listener) {
        mTVKMediaPlayer.setOnPreAdListener(listener);
    }

    @Override
    public void setOnScrollAdListener(ITVKMediaPlayer.OnScrollAdListener listener) {
        mTVKMediaPlayer.setOnScrollAdListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(ITVKMediaPlayer.OnSeekCompleteListener listener) {
        mTVKMediaPlayer.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoPreparedListener(ITVKMediaPlayer.OnVideoPreparedListener listener) {
        mTVKMediaPlayer.setOnVideoPreparedListener(listener);
    }

    @Override
    public void setOnVideoPreparingListener(ITVKMediaPlayer.OnVideoPreparingListener listener) {
        mTVKMediaPlayer.setOnVideoPreparingListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(ITVKMediaPlayer.OnVideoSizeChangedListener listener) {
        mTVKMediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        mTVKMediaPlayer.setPlaySpeedRatio(speedRatio);
    }

    @Override
    public void start() {
        VMTPlayerTraceUtils.beginSection("player_start");
        mTVKMediaPlayer.start();
        VMTPlayerTraceUtils.endSection();
    }

    @Override
    public void stop() {
        VMTPlayerTraceUtils.beginSection("player_stop");
        mTVKMediaPlayer.stop();
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * Returns false when no view is held, which signals that no texture was stored.
     */
    @Override
    public boolean storeSurfaceTexture() {
        if (mVideoViewBase == null) {
            return false;
        }

        return mVideoViewBase.storeSurfaceTexture();
    }

    @Override
    public void switchDefinition(TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo videoInfo, String clarity)
            throws IllegalStateException, IllegalArgumentException {
        mTVKMediaPlayer.switchDefinition(tvkUserInfo, videoInfo, clarity);
    }

    @Override
    public void switchDefinitionWithReopen(TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo videoInfo, String clarity)
            throws IllegalStateException, IllegalArgumentException {
        mTVKMediaPlayer.switchDefinitionWithReopen(tvkUserInfo, videoInfo, clarity);
    }

    /**
     * The local field is set before the player is updated, so later surface-texture calls reach
     * the new view even if the player call throws. Passing null makes those calls no-ops from then
     * on.
     */
    public void updatePlayerVideoView(ITVKVideoViewBase videoViewBase) {
        mVideoViewBase = videoViewBase;
        mTVKMediaPlayer.updatePlayerVideoView(videoViewBase);
    }

    @Override
    public TVKTrackInfo[] getTrackInfo() {
        return mTVKMediaPlayer.getTrackInfo();
    }

    @Override
    public void updateReportParam(TVKProperties properties) {
        mTVKMediaPlayer.updateReportParam(properties);
    }

    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        mTVKMediaPlayer.updateUserInfo(userInfo);
    }

    @Override
    public void updateVrReportParam(TVKProperties properties) {
        mTVKMediaPlayer.updateVrReportParam(properties);
    }

    @Override
    public ITVKAudioFxProcessor getAudioFxProcessor() {
        return mTVKMediaPlayer.getAudioFxProcessor();
    }

    /**
     * These getters query the player on every call; nothing is cached here.
     */
    @Override
    public int getBufferPercent() {
        return mTVKMediaPlayer.getBufferPercent();
    }

    @Override
    public long getCurrentPosition() {
        return mTVKMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mTVKMediaPlayer.getDuration();
    }

    @Override
    public boolean getOutputMute() {
        return mTVKMediaPlayer.getOutputMute();
    }

    @Override
    public long getPlayedTime() {
        return mTVKMediaPlayer.getPlayedTime();
    }

    @Override
    public void setXYaxis(int xyAxis) {
        mTVKMediaPlayer.setXYaxis(xyAxis);
    }

    @Override
    public boolean isPausing() {
        return mTVKMediaPlayer.isPausing();
    }

    @Override
    public boolean isPlaying() {
        return mTVKMediaPlayer.isPlaying();
    }

    /**
     * The boolean comes straight from the player, which decides what success means for the mute
     * change.
     */
    @Override
    public boolean setOutputMute(boolean isOutputMute) {
        return mTVKMediaPlayer.setOutputMute(isOutputMute);
    }

    @Override
    public void deselectTrack(int index) throws IllegalStateException, IllegalArgumentException {
        mTVKMediaPlayer.deselectTrack(index);
    }

    /**
     * Alignment is forwarded through the same setXYaxis call as setXYaxis itself, so the two
     * setters write one player setting and the last call wins.
     */
    @Override
    public void setAlignment(int xyAxis) {
        mTVKMediaPlayer.setXYaxis(xyAxis);
    }

    @Override
    public ITVKVideoFxProcessor getVideoFxProcessor() {
        return mTVKMediaPlayer.getVideoFxProcessor();
    }

    @Override
    @Nullable
    public Object getAdStatus() {
        return null;
    }


    // 优先交给 ThreadHooker 启动，未被接管时按普通线程启动
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookPoint(value = "start")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThreadWithHook(HandlerThread input) {
        // ThreadHooker.startHandlerThread returns whether it took the thread. Only on false does
        // startThreadWithHook run, which gives ThreadHooker.startThread a second chance before the
        // plain start. This gives two hook attempts and then a fallback.
        if (!ThreadHooker.startHandlerThread(input)) {
            startThreadWithHook(input);
        }
    }

    // ThreadHooker 未接管时直接调用 start
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookPoint(value = "start")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThreadWithHook(HandlerThread input) {
        // Input is typed HandlerThread although the hook target is java.lang.Thread. That is fine
        // because HandlerThread extends Thread, so ThreadHooker.startThread receives it as an
        // ordinary thread.
        if (!ThreadHooker.startThread(input)) {
            // Reached only when neither hook started the thread. Thread.start throws
            // IllegalThreadStateException if the thread has already been started, so each thread
            // must reach this point at most once.
            input.start();
        }
    }
}
