/*
 * Connects a TVK media player, reached through the operator `mOperator`, to the plugin's shared
 * player info, player state and event bus. The player's listener callbacks (preparing, prepared,
 * completion, permission timeout, user info, net video info, info) update `mPlayerInfo` through
 * `updatePlayerState`, and most of them post work to the main thread with `runOnMainThread` before
 * sending plugin events. Requests from the plugin (open, play, pause, stop, loopback, preload,
 * release) flow the other way into the operator. Before a non-null open, any earlier session may
 * be stopped, either directly or through a worker-thread stop runnable whose scheduling is tracked
 * by `mAsyncStopState`. `onCreate` registers this object as each listener, and `onRelease` clears
 * them again.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler;

import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.COMPLETION;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.ERROR;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.MID_AD_PREPARED;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.MID_AD_PREPARING;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.PAUSE;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.PERMISSION_TIME_OUT;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.PLAY;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.POST_AD_PREPARED;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.POST_AD_PREPARING;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.PRE_AD_PREPARED;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.STOPPED;
import static com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState.VIDEO_PREPARED;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.MainThread;

import com.tecent.qqlive.modules.vmtplayer.benchmark.R;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTLoopbackType;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPlayEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnInfoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnPlayEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnReleasePlayerEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnVideoWHPrepareEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorType;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core.AsyncStopThreadHelper;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core.IVMTPlayerOperator;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core.SynchronizedInteger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core.Utils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core.OnNetVideoInfoEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audio.VMTAudioHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKPlayerVideoInfoUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTVideoInfoUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One handler object serves as all seven TVK listeners; the same instance is passed to
 * `setListeners` on create and null on release.
 */
public class VMTPlayerPluginHandler
        extends VMTBasePlayerPluginHandler<IVMTPlayerOperator>
        implements ITVKMediaPlayer.OnCompletionListener,
                   ITVKMediaPlayer.OnVideoPreparingListener,
                   ITVKMediaPlayer.OnVideoPreparedListener,
                   ITVKMediaPlayer.OnPermissionTimeoutListener,
                   ITVKMediaPlayer.OnGetUserInfoListener,
                   ITVKMediaPlayer.OnNetVideoInfoListener,
                   ITVKMediaPlayer.OnInfoListener
{

    public final static String TAG = "VMTPlayerPluginHandler";

    // integer value of the int type object to tell if it real load or preload.
    public static final int PLAYER_TAG_REAL_LOAD = 0;
    /**
     * Sent as the value for real-time info key 1 by `setPreload`: 1 when preloading,
     * `PLAYER_TAG_REAL_LOAD` (0) otherwise.
     */
    public static final int PLAYER_TAG_PRELOAD = 1;

    /**
     * open失败
     */
    public static final int ERROR_OPEN_FAILED = -999;

    /**
     * Values held by `mAsyncStopState`: `onOpenSuccess` sets `OPENED`, and `callOperatorStopAsync`
     * moves to `POST_STOP_RUNNABLE` when it posts the stop runnable.
     */
    @IntDef({
            AsyncStopState.INIT,
            AsyncStopState.OPENED,
            AsyncStopState.POST_STOP_RUNNABLE
    })
    public @interface AsyncStopState {
        // Value the state starts with before any open has succeeded.
        int INIT = 0;
        /**
         * open执行成功。
         * 该状态下异步停止可以排队
         */
        int OPENED = 1;
        /**
         * 已投递异步停止任务。
         * 该状态下异步停止不可排队
         */
        int POST_STOP_RUNNABLE = 2;
    }

    /**
     * Read in `playWhenPrepared`, which `onVideoPrepared` calls directly rather than through
     * `runOnMainThread`, so an atomic is used for the flag set by `setAutoPlayWhenPrepared`.
     */
    public final AtomicBoolean mAutoPlayWhenPrepared = new AtomicBoolean(true);

    /**
     * Loop range saved by `setLoopback`; `onOpen` reapplies it and `completion` reopens with it
     * when loopback type is 2.
     */
    public int mLoopStartPosition;
    public int mLoopEndPosition;
    public ViewGroup mAdLayout;
    /**
     * Set by `onOpenSuccess` and cleared by `callOperatorStop`; `stop()` and the non-worker branch
     * of `invokeStopBeforeOpen` call the operator only while it is true.
     */
    public boolean mOpenSuccess;

    /**
     * Doubles as the lock object in `invokeStopMutex`, so the pre-open stop and the queued stop
     * runnable never run `mOperator.stop()` at the same time.
     */
    public final SynchronizedInteger mAsyncStopState = new SynchronizedInteger(AsyncStopState.INIT);
    /**
     * A single instance is kept so that `removeStopRunnable` in `invokeStopIfNeededBeforeOpen` and
     * `requestRelease` can cancel exactly the runnable that was posted.
     */
    public final Runnable mAsyncStopRunnable = () -> {
        info(TAG, "mAsyncStopRunnable call invokeStopMutex()");
        invokeStopMutex();
    };

    /**
     * Created lazily on the first `switchToAudio`; `requestRelease` switches it back to video if
     * it exists.
     */
    public VMTAudioHandler mAudioHandler;


    @Override
    public void onCreate() {
        setListeners(this);
    }

    @Override
    public void onRelease() {
        // 把所有设置的listener设空
        setListeners(null);
    }

    /**
     * Passing this object registers every callback; passing null unregisters all seven in one
     * place.
     */
    private void setListeners(VMTPlayerPluginHandler handler) {
        mOperator.setOnCompletionListener(handler);
        mOperator.setOnVideoPreparingListener(handler);
        mOperator.setOnVideoPreparedListener(handler);
        mOperator.setOnPermissionTimeoutListener(handler);
        mOperator.setOnGetUserInfoListener(handler);
        mOperator.setOnNetVideoInfoListener(handler);
        mOperator.setOnInfoListener(handler);
    }

    @Override
    public void onVideoPreparing(ITVKMediaPlayer mp) {
        info(TAG, "onVideoPreparing");
        // The callback time is attached so the state change records when preparing began.
        updatePlayerState(VMTPlayerState.VIDEO_PREPARING, System.currentTimeMillis());
    }

    @Override
    public void onVideoPrepared(ITVKMediaPlayer mp) {
        info(TAG, "onVideoPrepared Callback");
        // If the state update is refused, nothing else happens: no size event, no prepared event
        // and no auto start.
        if (!updatePlayerState(VMTPlayerState.VIDEO_PREPARED, System.currentTimeMillis())) {
            return;
        }

        // The size event goes out before the prepared event, both on the main thread; the auto
        // start below runs on the callback thread and may happen before either event is delivered.
        runOnMainThread(() -> {
            info(TAG, "onVideoPrepared");
            onVideoWHPrepared(mp);
            onVideoPreparedEvent();
        });
        // The global flag chooses between two exclusive paths: start here, or let
        // `onVideoPreparedEvent` send a `RequestPlayEvent`; `onVideoPreparedEvent` returns early
        // whenever the flag is set.
        if (VMTPlayerPlugin2.isAutoPlayWhenPrepared()) {
            playWhenPrepared();
        }
    }

    /**
     * Three gates must all pass: not preloading, player info marked for auto play, and
     * `mAutoPlayWhenPrepared` true. An `OnPlayEvent` is sent whether or not the operator is
     * actually started.
     */
    private void playWhenPrepared() {
        if (mPlayerInfo.isPreload()) {
            info(TAG, "playWhenVideoPrepared isPreload: true");
            return;
        }
        if (!VMTPlayerInfoUtils.isAutoPlay(mPlayerInfo)) {
            info(TAG, "playWhenVideoPrepared isAutoPlay: false");
            return;
        } else if (!mAutoPlayWhenPrepared.get()) {
            info(TAG, "playWhenVideoPrepared AutoPlayWhenOpen: false");
            return;
        }

        long startTime;
        if (!mPlayerInfo.isMediaAdPlaying()) {
            info(TAG, "playWhenVideoPrepared start()");
            startTime = System.currentTimeMillis();
            mOperator.start();
        } else {
            info(TAG, "playWhenVideoPrepared isMediaAdPlaying: true");
            // `Long.MIN_VALUE` marks a play event where this code did not call `start()`, because
            // an ad is playing; `play()` uses the same marker.
            startTime = Long.MIN_VALUE;
        }

        onStartInternal(startTime);
    }

    /**
     * Runs only when the global auto-play-when-prepared flag is off, and only sends a play request
     * if the plugin agrees.
     */
    public void onVideoPreparedEvent() {
        if (VMTPlayerPlugin2.isAutoPlayWhenPrepared()) {
            return;
        }
        if (mPlayerPlugin.canPlayWhenPrepared()) {
            sendEvent(new RequestPlayEvent());
        }
    }

    /**
     * Width and height are read from the player at the moment of preparation and sent as one
     * event.
     */
    public void onVideoWHPrepared(ITVKMediaPlayer mp) {
        info(TAG, "onVideoWHPrepared");
        OnVideoWHPrepareEvent event = new OnVideoWHPrepareEvent();
        event.setWidth(mp.getVideoWidth());
        event.setHeight(mp.getVideoHeight());
        sendEvent(event);
    }

    @Override
    public void onCompletion(ITVKMediaPlayer mp) {
        // The time is captured on the callback thread before posting, so it reflects the player's
        // completion rather than when the main thread gets to it.
        long completionTime = System.currentTimeMillis();
        runOnMainThread(() -> completion(completionTime));
    }

    @Override
    public void onVideoComplete() {
        mOperator.stop();
    }

    @Override
    public void onPermissionTimeout(ITVKMediaPlayer mp) {
        // Media control is asked to stop only when not already `STOPPED`, but the
        // `PERMISSION_TIME_OUT` state is set in either case.
        if (mPlayerInfo.getState() != STOPPED) {
            getMediaControl().stop();
        }
        updatePlayerState(PERMISSION_TIME_OUT, null);
    }

    @Override
    public TVKUserInfo onGetUserInfo(ITVKMediaPlayer player) {
        // Fresh user info is fetched for each player request.
        return TVKUtils.getUserInfo();
    }

    @Override
    public void onNetVideoInfo(ITVKMediaPlayer player, TVKNetVideoInfo tvkNetVideoInfo) {
        // The update time is taken before posting so the event carries the callback's time.
        long updateTime = System.currentTimeMillis();
        runOnMainThread(() -> onNetVideoInfoInternal(tvkNetVideoInfo, updateTime));
    }

    @Override
    public void onNetVideoInfoFailed(ITVKMediaPlayer player, ITVKCGIErrorInfo errorInfo) {
        runOnMainThread(() -> onNetVideoInfoFailedInternal(errorInfo));
    }

    @MainThread
    private void onNetVideoInfoInternal(TVKNetVideoInfo tvkNetVideoInfo, long updateTime) {
        // Both the net info and the current video info must exist; if either is null the update is
        // logged and skipped.
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        if (tvkNetVideoInfo == null || videoInfo == null) {
            error(TAG, "onNetVideoInfo error tvkNetVideoInfo:" + tvkNetVideoInfo + " videoInfo:" + videoInfo);
            return;
        }

        // `1000L` forces long arithmetic, so a duration of 90 becomes 90000 without int overflow.
        long duration = tvkNetVideoInfo.getDuration() * 1000L;
        mPlayerInfo.setDuration(duration, mPlayerPlugin.getPlayerContext());

        // The quick-player check is computed once and passed to both the player info update and
        // the event, so they agree.
        boolean isQuickPlayerJsonValid = VMTVideoInfoUtils.isQuickPlayerJsonValid(videoInfo);
        updatePlayerInfoByNetVideoInfo(tvkNetVideoInfo, isQuickPlayerJsonValid);
        OnNetVideoInfoEvent netVideoInfoEvent = new OnNetVideoInfoEvent(updateTime, tvkNetVideoInfo, isQuickPlayerJsonValid);
        sendEvent(netVideoInfoEvent);
    }

    @MainThread
    private void onNetVideoInfoFailedInternal(ITVKCGIErrorInfo errorInfo) {
        // The error info is recorded for every failure; only module 10104 with code 130005 goes
        // further.
        mPlayerInfo.setTVKCGIErrorInfo(errorInfo);
        if (errorInfo.getErrModule() == 10104 && errorInfo.getErrCode() == 130005) {
            //播放当前节目无版权
            debug(TAG, "onNetVideoInfoFailedInternal 当前节目不可播");
            if (mPlayerInfo.getState() != STOPPED) {
                stop();
            }
            // A client-side `ErrorInfo` with codes 10200 and 130005 and a resource string as tips
            // is built, then the state is set to `ERROR` with it.
            VMTPlayerState state = ERROR;
            String tips = VMTPlayerInitConfig.getAppContext().getString(R.string.player_module_cur_play_has_no_copyright);
            String tipsBtn = VMTPlayerInitConfig.getAppContext().getString(R.string.player_module_error_return_to_live);
            ErrorInfo errorInfo1 = new ErrorInfo(10200, 130005);
            errorInfo1.setTips(tips);
            errorInfo1.setErrorType(ErrorType.ERROR_PLAYER_CLIENT);
            mPlayerInfo.setState(state, errorInfo1);
        }
    }

    @Override
    public boolean onInfo(ITVKMediaPlayer iKtMediaPlayer, int what, Object extra) {
        // `true` is returned for every info code; the event is sent later on the main thread with
        // the callback time.
        long updateTime = System.currentTimeMillis();
        runOnMainThread(() -> sendEvent(new OnInfoEvent(what, extra, updateTime)));
        return true;
    }

    public void play(boolean isAutoPlayWhenOpen) {
        play(isAutoPlayWhenOpen, false);
    }

    /**
     * With `isAutoPlayWhenOpen` the start goes through the gates of `playWhenPrepared`; otherwise
     * the direct `play()` checks apply.
     */
    public void play(boolean isAutoPlayWhenOpen, boolean isForceStart) {
        if (isAutoPlayWhenOpen) {
            playWhenPrepared();
        } else {
            play();
        }
    }

    /**
     * Returns early on invalid video info or preload. It then either reports an already running
     * playback, starts the operator when `shouldPlay` allows it, or falls back to buffering.
     */
    private void play() {
        if (isVideoInfoInvalid("play()")) {
            return;
        }
        if (mPlayerInfo.isPreload()) {
            info(TAG, "Player is Preloading");
            return;
        }

        info(TAG, "play()");
        boolean isPlaying = mOperator.isPlaying();
        boolean isMediaAdPlaying = mPlayerInfo.isMediaAdPlaying();
        // Nothing is started when the operator is already playing or an ad is playing, yet an
        // `OnPlayEvent` marked `Long.MIN_VALUE` is still sent.
        if (isPlaying || isMediaAdPlaying) {
            info(TAG, "play() isPlaying:" + isPlaying + " isMediaAdPlaying:" + isMediaAdPlaying);
            onStartInternal(Long.MIN_VALUE);
        } else if (shouldPlay(mPlayerInfo)) {
            // not match playing/pause state will not start
            long startTime = System.currentTimeMillis();
            mOperator.start();

            onStartInternal(startTime);
        } else {
            showBufferingIfNeeded();
        }
    }

    /**
     * 不能触发openMediaPlayer()
     */
    public void pause(boolean isAutoPlayWhenOpen) {
        // The operator is paused only if it is playing, but `OnPauseEvent` is sent either way.
        if (mOperator.isPlaying()) {
            mOperator.pause();
        }
        sendEvent(new OnPauseEvent());
    }

    /**
     * The handler is created once and reused for later switches.
     */
    public void switchToAudio(boolean isAudio) {
        if (mAudioHandler == null) {
            mAudioHandler = new VMTAudioHandler(mPlayerPlugin, mPlayerInfo);
        }
        mAudioHandler.audioVideoSwitch(isAudio);
    }

    /**
     * 会触发openMediaPlayer
     */
    public void open(VMTVideoInfo videoInfo, long startMs, long endMs) {
        // A null video info ends the call before any state is cleared or stopped.
        if (videoInfo == null) {
            error(TAG, "open videoInfo is null");
            return;
        }
        info(TAG, "open");
        // Queued callbacks are dropped before the previous session is stopped, so work for the old
        // video does not run against the new one.
        clearCallbacksAndMessages();
        invokeStopBeforeOpen();

        TVKUserInfo userInfo = TVKUtils.getUserInfo();
        mPlayerInfo.setUserInfo(userInfo);
        long openTime = System.currentTimeMillis();

        // On success, open state and player info are set from this video; otherwise media control
        // reports `ERROR_OPEN_FAILED`.
        boolean isOpenSuccess = openInternal(videoInfo, userInfo, startMs, endMs);
        if (isOpenSuccess) {
            onOpenSuccess(videoInfo, openTime);
        } else {
            getMediaControl().error(0, ERROR_OPEN_FAILED, 0, null, null);
        }
    }

    @Override
    public void onOpen() {
        // Loopback settings saved earlier are pushed to the new player instance, and the seeking
        // flag is cleared for it.
        setLoopback(mPlayerInfo.getLoopbackType().get(), mLoopStartPosition, mLoopEndPosition);
        mPlayerInfo.setIsMediaPlayerSeeking(false);
    }

    public void onRealTimeInfoChange(int key, Object value) {
        // `IllegalArgumentException` from the operator is logged and not rethrown.
        try {
            mOperator.onRealTimeInfoChange(key, value);
        } catch (IllegalArgumentException e) {
            error(TAG, "onRealTimeInfoChange caught Exception", e);
        }
    }

    public void setAutoPlayWhenPrepared(boolean isAutoPlay) {
        mAutoPlayWhenPrepared.set(isAutoPlay);
    }

    /**
     * Type 1 with a real range loops that range: for example, (1, 5000, 20000) calls
     * `setLoopback(true, 5000, 20000)`. Type 1 with equal ends, such as (1, 0, 0), calls
     * `setLoopback(true)`, and any other type calls `setLoopback(false)`. The type and range are
     * stored in every case.
     */
    public void setLoopback(@VMTLoopbackType int loopbackType, int startMs, int endMs) {
        boolean isLoop = loopbackType == 1;
        if (isLoop && startMs != endMs) {
            mOperator.setLoopback(true, startMs, endMs);
        } else {
            mOperator.setLoopback(isLoop);
        }
        mPlayerInfo.setLoopbackType(loopbackType);
        mLoopStartPosition = startMs;
        mLoopEndPosition = endMs;
    }

    /**
     * This method and the surface and refresh methods below forward to the operator unchanged.
     */
    public boolean resumeSurfaceTexture() {
        return mOperator.resumeSurfaceTexture();
    }

    public boolean storeSurfaceTexture() {
        return mOperator.storeSurfaceTexture();
    }

    public void releaseSurfaceTexture() {
        mOperator.releaseSurfaceTexture();
    }

    public void refreshPlayer() {
        mOperator.refreshPlayer();
    }

    public void refreshPlayerWithReopen() {
        info(TAG, "refreshPlayerWithReopen");
        mOperator.refreshPlayerWithReopen();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Order matters: player info is reset, a pause event is sent and player info is told of
        // the stop before the operator is stopped, and the `STOPPED` state is published last.
        resetPlayerInfo();
        pause(false);
        mPlayerInfo.onStop();

        // With stop optimization enabled, an operator that never opened successfully is not
        // stopped.
        if (mOpenSuccess || !VMTPlayerInitConfig.isStopOptimizationEnable()) {
            stopInternal();
        }

        updatePlayerState(VMTPlayerState.STOPPED, null);
    }

    private void completion(long completionTime) {
        info(TAG, "completion");
        // A second completion while already in the completion state is ignored.
        if (VMTPlayerInfoUtils.isCompletionState(mPlayerInfo)) {
            return;
        }
        resetPlayerInfo();
        VMTTab.isToggleOn("enable_fix_reset_net_video_info");
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        if (videoInfo != null) {
            // The appointed skip start is reset to 0 before `COMPLETION` is published and before
            // any loop reopen below.
            videoInfo.appointedSkipStartMs = 0;
        }

        updatePlayerState(COMPLETION, completionTime);
        // Loopback type 2 reopens the same video with the saved start and end, which runs the full
        // `open` sequence.
        if (mPlayerInfo.getLoopbackType().get() == 2) {
            if (videoInfo == null) {
                return;
            }
            open(videoInfo, mLoopStartPosition, mLoopEndPosition);
        }
    }

    public void setPreload(boolean isPreload) {
        info(TAG, "setPreload isPreload:" + isPreload);
        mPlayerInfo.setPreload(isPreload);
        // Key 1 carries 1 for preload and 0 for a real load.
        onRealTimeInfoChange(1, isPreload ? PLAYER_TAG_PRELOAD : PLAYER_TAG_REAL_LOAD);
    }

    private void clearCallbacksAndMessages() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * In worker-thread mode the stop goes through the mutex. Otherwise the operator is stopped
     * only after a successful open. `STOPPED` is published only when a stop really happened.
     */
    private void invokeStopBeforeOpen() {
        boolean hasInvokeStop = false;
        if (VMTPlayerPlugin2.isInvokeStopInWorkerThread()) {
            hasInvokeStop = invokeStopIfNeededBeforeOpen();
        } else if (mOpenSuccess) {
            callOperatorStop();
            hasInvokeStop = true;
        }
        if (hasInvokeStop) {
            updatePlayerState(STOPPED, null);
        }
    }

    private boolean invokeStopIfNeededBeforeOpen() {
        // A stop runnable still waiting in the queue is cancelled first, then the stop is done
        // synchronously under the lock.
        AsyncStopThreadHelper.getInstance().removeStopRunnable(mAsyncStopRunnable);
        return invokeStopMutex();
    }

    private boolean invokeStopMutex() {
        boolean isStopped = false;
        synchronized (mAsyncStopState) {
            // `compareUnequalAndSet(INIT, INIT)` decides under the lock whether a stop is owed;
            // only when it returns true is the operator stopped here.
            if (mAsyncStopState.compareUnequalAndSet(AsyncStopState.INIT, AsyncStopState.INIT)) {
                info(TAG, "invokeStopMutex call stop()");
                mOperator.stop();
                isStopped = true;
            }
        }
        info(TAG, "invokeStopMutex finish");
        return isStopped;
    }

    private void callOperatorStopAsync() {
        // The runnable is posted only when `compareUnequalAndSet` with `POST_STOP_RUNNABLE`
        // returns true; otherwise a post is already pending. This path does not clear
        // `mOpenSuccess`.
        if (mAsyncStopState.compareUnequalAndSet(AsyncStopState.POST_STOP_RUNNABLE, AsyncStopState.POST_STOP_RUNNABLE)) {
            info(TAG, "callOperatorStopAsync post async stop runnable");
            AsyncStopThreadHelper.getInstance().postStopRunnable(mAsyncStopRunnable);
        } else {
            info(TAG, "callOperatorStopAsync has already post async stop runnable");
        }
    }

    private void callOperatorStop() {
        info(TAG, "callOperatorStop");
        mOperator.stop();
        // Clearing the flag keeps a later `stop()` or open from stopping the operator again in
        // non-worker mode.
        mOpenSuccess = false;
    }

    private boolean openInternal(
            VMTVideoInfo videoInfo,
            TVKUserInfo userInfo,
            long startMs, long endMs) {
        // Routes are tried in order: a FileProvider file, then a local file or external URL, then
        // a TVK video info built from the asset. Every route returns true.
        info(TAG, "openInternal, finalSkipStart=" + startMs + ", finalSkipEnd=" + endMs);
        boolean isLocalPlay = VMTVideoInfoUtils.isLocalVideo(videoInfo);
        boolean isExternalUrl = VMTVideoInfoUtils.isExternalUrl(videoInfo) || VMTVideoInfoUtils.isGaoTieMode(videoInfo);
        // Real-time info from the video is sent before the player is opened so the open uses it.
        setRealtimeInfoBeforeOpen(videoInfo);
        // An empty vid is only logged; opening continues.
        if (TextUtils.isEmpty(videoInfo.getVid())) {
            error(TAG, "openInternal vid is empty");
        }

        // 纯音频
        if (!VMTPlayerInfoUtils.isVideoPlayer(mPlayerInfo)) {
            // A player that is not a video player forces the audio definition before any route is
            // chosen.
            videoInfo.definition = VMTDefinition.AUDIO;
        }

        if (videoInfo.vmtAsset.fromFileProvider) {
            // FileProvider方式的 本地文件 / 下载 形式回放
            openMediaPlayerByPfd(videoInfo.getFilePath(), startMs, endMs);
            return true;
        } else if (isLocalPlay || isExternalUrl) {
            // A local video is opened by its file path; an external or GaoTie video uses its vid
            // as the URL.
            openMediaPlayerByUrl((isLocalPlay ? videoInfo.getFilePath() : videoInfo.getVid()),
                    startMs, endMs, videoInfo, userInfo);
            return true;
        } else {
            TVKPlayerVideoInfo tvkPlayerVideoInfo = TVKPlayerVideoInfoUtils.createTVKPlayerVideoInfo(videoInfo);
            mPlayerInfo.setPlayerVideoInfo(tvkPlayerVideoInfo);
            openMediaPlayer(tvkPlayerVideoInfo, startMs, endMs, (VMTDefinition) videoInfo.definition, userInfo);
            return true;
        }
    }

    private void openMediaPlayer(TVKPlayerVideoInfo tvkPlayerVideoInfo, long startMs, long endMs,
                                 VMTDefinition definition, TVKUserInfo userInfo) {
        // The ad layout set through `setAdLayout` travels as the extra object, so it must be set
        // before `open`. A null definition is sent as an empty format name.
        tvkPlayerVideoInfo.setExtraObject(mAdLayout);
        mOperator.openMediaPlayer(getContext(), userInfo, tvkPlayerVideoInfo,
                definition == null ? "" : definition.getFn(), startMs, endMs);
    }

    private void openMediaPlayerByPfd(String filePath, long startMs, long endMs) {
        info(TAG, "openMediaPlayerByPfd");
        try {
            // The descriptor is closed right after the operator call; `IOException` and
            // `NumberFormatException` are printed and not rethrown.
            ParcelFileDescriptor pfd = Utils.getParcelFileDescriptor(filePath);
            mOperator.openMediaPlayerByPfd(getContext(), pfd, startMs, endMs);
            pfd.close();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void openMediaPlayerByUrl(String url, long startMs, long endMs,
                                      VMTVideoInfo videoInfo, TVKUserInfo userInfo) {
        info(TAG, "openMediaPlayerByUrl");
        // The same URL is used both as the open target and to build the accompanying video info.
        mOperator.openMediaPlayerByUrl(getContext(), url, "", startMs, endMs, userInfo,
                TVKPlayerVideoInfoUtils.createTVKPlayerVideoInfoForURL(videoInfo, url));
    }

    private void onOpenSuccess(VMTVideoInfo videoInfo, long openTime) {
        // Open state is recorded first, so a later `stop()` stops the operator and
        // `callOperatorStopAsync` can post. Then player info is switched to this video and the
        // state becomes `LOADING_VIDEO` with the open time.
        mOpenSuccess = true;
        mAsyncStopState.set(AsyncStopState.OPENED);

        mPlayerInfo.onOpen();
        mPlayerInfo.setPlayType(videoInfo.getPlayType());
        mPlayerInfo.setCurrentVideoInfo(videoInfo);
        updatePlayerState(VMTPlayerState.LOADING_VIDEO, openTime);
    }

    private void onStartInternal(long startTime) {
        // Every play event is sent on the main thread, carrying either a real start time or
        // `Long.MIN_VALUE`.
        runOnMainThread(() -> sendEvent(new OnPlayEvent(startTime)));
    }

    private void setRealtimeInfoBeforeOpen(VMTVideoInfo videoInfo) {
        for (Map.Entry<Integer, Object> entry : videoInfo.realTimeInfoMap.entrySet()) {
            // Null entries and null keys are skipped.
            if (entry != null && entry.getKey() != null) {
                getMediaControl().notifyRealTimeInfoChange(entry.getKey(), entry.getValue());
            }
        }
    }

    private boolean isQuickPlayJsonAvailable(TVKPlayerVideoInfo playerVideoInfo) {
        String previd = playerVideoInfo.getConfigMapValue("vinfo_key_previd", null);
        return !TextUtils.isEmpty(previd);
    }

    private boolean isVideoInfoInvalid(String caller) {
        return VMTPlayerInfoUtils.isVideoInfoInvalid(mPlayerInfo, caller);
    }

    /**
     * Prepared-like states allow a start only while not already playing: `VIDEO_PREPARED` while
     * not playing gives true, and `PLAY` while playing gives false. The mid and post ad states
     * give true regardless of playing.
     */
    private boolean shouldPlay(VMTPlayerInfo playerInfo) {
        VMTPlayerState state = playerInfo.getState();
        boolean isPrepared = state == PRE_AD_PREPARED
                || state == VIDEO_PREPARED
                || state == PLAY;

        return (isPrepared && !playerInfo.isPlaying())
                || (state == MID_AD_PREPARING)
                || (state == MID_AD_PREPARED)
                || (state == POST_AD_PREPARED)
                || (state == POST_AD_PREPARING);
    }

    private void showBufferingIfNeeded() {
        // When the toggle is on, nothing is marked. Otherwise buffering is shown only once the
        // video counts as loaded.
        if (VMTTab.isToggleOn("enable_fix_vmt_buffering")) {
            return;
        }
        info(TAG, "showBufferingIfNeeded()");
        if (VMTPlayerInfoUtils.isVideoLoaded(mPlayerInfo)) {
            mPlayerInfo.setBuffering(true);
        }
    }

    private void updatePlayerInfoByNetVideoInfo(TVKNetVideoInfo tvkNetVideoInfo, boolean isQuickPlayerJsonValid) {
        mPlayerInfo.setMediaVideoType(tvkNetVideoInfo.getMediaVideoType());
        mPlayerInfo.setDRM(tvkNetVideoInfo.getCurDefinition() != null && tvkNetVideoInfo.getCurDefinition().isDrm());
        mPlayerInfo.setNetVideoInfo(tvkNetVideoInfo);
        mPlayerInfo.setStreamRatio(tvkNetVideoInfo.getWHRadio());
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        if (videoInfo != null) {
            // The skip positions come in seconds and are stored in ms: a skip-end of 120 becomes
            // 120000.
            videoInfo.videoSkipEndMs = tvkNetVideoInfo.getSkipEndPositionSec() * 1000L;
            videoInfo.videoSkipStartMs = tvkNetVideoInfo.getStartPositionSec() * 1000L;
        }
        // The vid is replaced only when quick-player JSON is valid and the server returned a
        // non-empty vid; an empty vid is logged and the old one is kept.
        if (isQuickPlayerJsonValid) {
            String vid = tvkNetVideoInfo.getVid();
            if (!TextUtils.isEmpty(vid)) {
                if (videoInfo != null) {
                    videoInfo.vmtAsset.vid = vid;
                }
                mPlayerInfo.setVid(vid);
            } else {
                error(TAG, "updatePlayerInfoByNetVideoInfo tvkNetVideoInfo vid is null!");
            }
        }
    }

    private void handleNoAudioDefinition() {
        // 纯音频需要判断次清晰度与播放链接是否支持
        VMTDefinition wantedDefinition = mPlayerInfo.getWantedDefinition();
        // Stops playback when audio is wanted but the definition list lacks the audio definition,
        // unless the player is already stopped.
        if (VMTDefinition.isAudio(wantedDefinition) &&
                !mPlayerInfo.getDefinitionList().contains(VMTDefinition.AUDIO)) {
            // 不支持纯音频，停止播放
            if (mPlayerInfo.getState() != STOPPED) {
                stop();
            }
        }
    }

    private void stopInternal() {
        // The same mode flag as in `invokeStopBeforeOpen` picks between a queued stop and a direct
        // stop.
        if (VMTPlayerPlugin2.isInvokeStopInWorkerThread()) {
            callOperatorStopAsync();
        } else {
            callOperatorStop();
        }
    }

    private void resetPlayerInfo() {
        // Clears per-session values so the next open starts clean; the audio gain goes back to 1
        // and the skip positions to 0.
        mPlayerInfo.setMediaAdPlaying(false);
        mPlayerInfo.setDefinition(null);
        mPlayerInfo.setDefinitionList(null);

        VMTTab.isToggleOff("enable_fix_reset_net_video_info");
        mPlayerInfo.setPlayerVideoInfo(null);

        mPlayerInfo.setUserInfo(null);

        mPlayerInfo.setIsRealPlaying(false);
        mPlayerInfo.setVideoSize(null);
        mPlayerInfo.setDRM(false); // 这里要重置为false
        mPlayerInfo.setAudioGainRatio(1f);
        mPlayerInfo.setMediaVideoType(0);
        mPlayerInfo.setFinalSkipEndMs(0);
        mPlayerInfo.setFinalSkipStartMs(0);
    }

    /**
     * Single-argument override, distinct from the two-argument listener callback above; it only
     * checks audio-definition support.
     */
    @Override
    public void onNetVideoInfo(TVKNetVideoInfo tvkNetVideoInfo) {
        // 解决wantedDefiniton与definitionList不支持情况
        handleNoAudioDefinition();
    }

    public void requestPlayEvent(RequestPlayEvent event) {
        // `PLAY` is set before `play(false)`, so inside `play()` the `shouldPlay` check sees
        // `PLAY` and starts the operator if it is not already playing.
        updatePlayerState(PLAY, event.getTag());
        play(false);
    }

    public void requestPauseEvent(RequestPauseEvent event) {
        // The state is set to `PAUSE` with the request's pause type before the operator is paused.
        updatePlayerState(PAUSE, event.getPauseTYpe());
        pause(event.isShowAD());
    }

    public void requestRelease() {
        info(TAG, "release");
        // After the operator is released, any queued async stop is cancelled, so it cannot run on
        // the released player. The audio handler is then switched back to video and a release
        // event is sent.
        mOperator.release();
        AsyncStopThreadHelper.getInstance().removeStopRunnable(mAsyncStopRunnable);

        if (mAudioHandler != null) {
            mAudioHandler.audioVideoSwitch(false);
        }
        sendEvent(new OnReleasePlayerEvent());
    }

    /**
     * Read only in `openMediaPlayer`, so a new layout takes effect on the next TVK video-info
     * open.
     */
    public void setAdLayout(ViewGroup adLayout) {
        this.mAdLayout = adLayout;
    }

}
