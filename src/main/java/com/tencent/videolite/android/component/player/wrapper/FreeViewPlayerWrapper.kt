/*
 * Wraps an IMFreeViewPlayer that renders into a GLSurfaceView behind the MediaPlayerApi interface,
 * turning its callbacks into PlayerState updates and events on the player context's bus and the
 * default EventBus. loadVideo(VideoInfo) fetches a play URL asynchronously through TvkUrlGetter,
 * records the fetch time and schedules a refresh, then doLoadVideo either creates the player or
 * switches its stream. The surface-ready callback triggers prepareSync, and the prepared callback
 * starts playback only when the player is in the foreground. Audio focus, a one-second tick and
 * the URL timestamp are shared by the start, pause, stop and release paths. release unbinds the
 * listeners, destroys the player and clears it, so the next load builds a new one.
 */
package com.tencent.videolite.android.component.player.wrapper

import android.media.AudioManager
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Surface
import android.view.View

import com.pelvania.yangshipin.app.androidp.framework.R
import com.calrorio.freeview.player.FVMediaPlayer
import com.calrorio.freeview.player.IFVMediaPlayer
import com.calrorio.player.IMFreeViewPlayer
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase
import com.tencent.qqlive.tvkplayer.api.TVKProperties
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import app.tick.TickScheduler
import app.tick.TickTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.MediaPlayerApi
import com.tencent.videolite.android.component.player.PlaySpeedRatioScene
import com.tencent.videolite.android.component.player.PlayerConfigMgr
import com.tencent.videolite.android.component.player.TvkUrlGetter
import com.tencent.videolite.android.component.player.common.event.playerevents.FirstFrameStartRenderEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent
import com.tencent.videolite.android.component.player.common.mobilecard.FreeCarrierHelper
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerState
import com.tencent.videolite.android.component.player.meta.VideoInfo
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver
import com.tencent.videolite.android.datamodel.model.DefinitionBean

import org.greenrobot.eventbus.EventBus

import java.io.IOException
import java.util.concurrent.TimeUnit

import ads.toast.FreeAdsManager
import app.config.flags.AppContextHolder
import com.tencent.videolite.android.basicapi.net.NetworkUtils
import app.tick.TickFactory

/**
 * 全景播放器代理包装类
 * 对全景视频播放器的使用、事件、状态进行统一封装
 */
class FreeViewPlayerWrapper(
    playerContext: PlayerContext,
    val view: GLSurfaceView,
    val videoType: IMFreeViewPlayer.FVVideoType
) : MediaPlayerApi {
    /**
     * VIDEO_TICK_PERIOD is in seconds and goes to schedule() in startTick. URL_EXPIRED_TIME is in
     * minutes and is converted with *60*1000L, so 570 becomes 34,200,000 ms (9.5 hours). That
     * value is used both for the delayed refresh and for the staleness check in checkAutoGetUrl.
     */
    companion object {
        private const val TAG = "FreeViewPlayerWrapper"

        //VV定时器周期，单位为秒
        private const val VIDEO_TICK_PERIOD = 1

        //播放地址失效的时间, 单位分钟，过期时间结束后，需要重新拉取playurl
        private const val URL_EXPIRED_TIME = 570
    }

    /**
     * Obtained in init from the player context. Requests and abandons always pass
     * mAudioFocusChangeListener, so the same listener object is registered and released.
     */
    private var mAudioFocusChangeManager: AudioFocusChangeManager? = null
    /**
     * Holds the last focus change that handleAudioFocusChange finished. It starts at
     * AUDIOFOCUS_GAIN, so a first GAIN callback leaves the volume untouched; volume is restored
     * only after a duck.
     */
    private var mLastAudioFocusChange = AudioManager.AUDIOFOCUS_GAIN
    /**
     * Built in init. The same instance is added to mVideoTick there and removed in release.
     */
    private var mTickCallback: TickTask
    private var mVideoTick: TickScheduler? = null
    private var mPlayerContext: PlayerContext? = null
    /**
     * Null until the first doLoadVideo creates it, and null again after release. Every use goes
     * through ?., so calls made before loading or after release do nothing.
     */
    private var mPlayer: IMFreeViewPlayer? = null

    //视频地址
    private var mVideoUrl: String? = null

    //播放地址过期立即获取新的播放地址
    private var mGetUrlTimestamp: Long? = null

    //是否释放了播放器
    private var mHasRelease: Boolean = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the listener
     * fields declared below are still unset while this block runs. This block only wires the tick
     * callback, the context and the focus manager.
     */
    init {
        mTickCallback = object : TickTask() {
            // The state and videoInfo are read at each tick, not at construction. Each tick posts
            // to both the player-scoped bus and the process-wide default EventBus.
            override fun onTick() {
                mPlayerContext?.globalEventBus?.post(
                    VideoTickEvent(mPlayerContext?.playerInfo?.state)
                )
                EventBus.getDefault().post(
                    VideoTickSecondEvent(
                        mPlayerContext?.playerInfo?.state,
                        mPlayerContext?.videoInfo
                    )
                )
            }
        }
        mPlayerContext = playerContext
        // The callback is added only here and removed in release. After release, ticks post no
        // events even if a later load schedules the tick again.
        mVideoTick = TickFactory.newFallbackTick()
        mVideoTick?.addListener(mTickCallback)
        mAudioFocusChangeManager = AudioFocusChangeManager.getInstance(playerContext.context)
    }

    private val mOnDownloadByterateListener: IMFreeViewPlayer.OnDownloadByterateListener =
        IMFreeViewPlayer.OnDownloadByterateListener { player, byterate ->
            val videoCachedPackets = (player as FVMediaPlayer).videoCachedPackets
            LogTools.F(TAG, "mOnDownloadByterateListener $videoCachedPackets , $byterate")
            //没有缓存数据、没有下载速率且网络不可用时，停止播放并展示网络错误
            if (videoCachedPackets <= 0L && byterate <= 0 && !NetworkUtils.isNetworkAvailable()) {
                stopPlay()
                showNetworkError()
            }
        }

    private val mSurfaceListener: IMFreeViewPlayer.OnSurfaceListener =
        object : IMFreeViewPlayer.OnSurfaceListener {
            override fun onSurfaceReady(surface: Surface?) {
                LogTools.F(TAG, "onSurfaceReady")
                // Preparation waits for this callback, so a player created by initPlayer does not
                // prepare until the GL surface reports ready. Preparing is what leads to
                // mPreparedListener.
                mPlayer?.prepareSync()
            }

            override fun onSurfaceChanged(width: Int, height: Int) {
                LogTools.F(TAG, "onSurfaceChanged $width , $height")
            }
        }

    private val mPreparedListener: IFVMediaPlayer.OnPreparedListener =
        IFVMediaPlayer.OnPreparedListener {
            LogTools.F(TAG, "mPreparedListener = ${mPlayerContext?.playerInfo?.isPlayerForeground}")
            mPlayerContext?.globalEventBus?.post(GetVideoInfoEvent(mPlayerContext?.videoInfo))
            // In the foreground, VIDEO_PREPARED is posted and startPlay runs. In the background,
            // INTERCEPT_START_PLAY_BY_BACKGROUND is posted and the prepared player is not started.
            // handleByCarrier runs after either branch, so on a mobile network a
            // background-prepared video can still post the carrier event and be paused.
            if (mPlayerContext?.playerInfo?.isPlayerForeground == true) {
                mPlayerContext?.postPlayerState(PlayerState.VIDEO_PREPARED)
                startPlay()
            } else {
                mPlayerContext?.postPlayerState(PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND)
            }
            handleByCarrier()
        }

    private val mInfoListener: IFVMediaPlayer.OnInfoListener =
        IFVMediaPlayer.OnInfoListener { _, what, extra ->
            LogTools.F(TAG, "mInfoListener $what , $extra")
            // Code 3 posts PLAYING together with FirstFrameStartRenderEvent. 701 posts
            // PLAYING_BUFFERING and 702 returns the state to PLAYING. Any other code is only
            // logged.
            when (what) {
                //首帧开始渲染
                3 -> {
                    mPlayerContext?.postPlayerState(PlayerState.PLAYING)
                    mPlayerContext?.globalEventBus?.post(FirstFrameStartRenderEvent())
                }
                //开始缓冲
                701 -> mPlayerContext?.postPlayerState(PlayerState.PLAYING_BUFFERING)
                //缓冲结束
                702 -> mPlayerContext?.postPlayerState(PlayerState.PLAYING)
            }
            false
        }

    private val mOnErrorListener: IMFreeViewPlayer.OnErrorListener =
        IMFreeViewPlayer.OnErrorListener { player, what, extra, _ ->
            LogTools.F(TAG, "mOnErrorListener $player , $what , $extra")
            // The player's what and extra become handleErrorState's ret and errorCode. The
            // handling itself is deferred to the handler inside that method.
            handleErrorState(what, extra)
            true
        }

    /**
     * Both this listener and the viewport listener below only log; no state is derived from them.
     */
    private val mOnStateListener: IMFreeViewPlayer.OnStateListener =
        IMFreeViewPlayer.OnStateListener { what, extra ->
            LogTools.F(TAG, "mOnStateListener $what , $extra")
        }

    private val mOnViewportStateListener: IMFreeViewPlayer.OnViewportStateListener =
        IMFreeViewPlayer.OnViewportStateListener { player, state ->
            LogTools.F(TAG, "mOnViewportStateListener $player , $state")
        }

    private val mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            HandlerUtils.post { handleAudioFocusChange(focusChange) }
        }

    //播放地址过期后，播放中则重新拉取播放地址
    private val autoGetUrlRunnable: Runnable = Runnable {
        // Runs 570 minutes after each successful URL fetch. It reloads only while the state is a
        // playing state. When paused it does nothing, and checkAutoGetUrl handles the stale URL on
        // restartPlay or switchDefinition. With no videoInfo it is skipped entirely.
        mPlayerContext?.videoInfo?.let { videoInfo ->
            val curState = mPlayerContext?.playerInfo?.state
            LogTools.F(TAG, "autoGetUrlRunnable: curState = $curState")
            if (PlayerState.isPlayingState(curState)) {
                loadVideo(videoInfo)
            }
        }
    }

    /**
     * Called only from initPlayer, so each new player instance receives all seven listeners
     * exactly once.
     */
    private fun bindListener() {
        mPlayer?.setOnSurfaceListener(mSurfaceListener)
        mPlayer?.setOnPreparedListener(mPreparedListener)
        mPlayer?.setOnInfoListener(mInfoListener)
        mPlayer?.setOnErrorListener(mOnErrorListener)
        mPlayer?.setOnStateListener(mOnStateListener)
        mPlayer?.setOnViewportStateListener(mOnViewportStateListener)
        mPlayer?.setOnDownloadByterateListener(mOnDownloadByterateListener)
    }

    /**
     * Called in release before destroy, so a destroyed player has no listeners left pointing back
     * at this wrapper.
     */
    private fun unBindListener() {
        mPlayer?.setOnSurfaceListener(null)
        mPlayer?.setOnPreparedListener(null)
        mPlayer?.setOnInfoListener(null)
        mPlayer?.setOnErrorListener(null)
        mPlayer?.setOnStateListener(null)
        mPlayer?.setOnViewportStateListener(null)
        mPlayer?.setOnDownloadByterateListener(null)
    }

    private fun initPlayer(view: GLSurfaceView, type: IMFreeViewPlayer.FVVideoType, videoUrl: String?) {
        // The URL goes straight to the constructor. No prepare happens here; onSurfaceReady does
        // it later.
        mPlayer = IMFreeViewPlayer(view, type, videoUrl)
        bindListener()
    }

    private fun requestAudioFocus() {
        // Requests transient gain on the music stream. The request always passes the same
        // listener, which abandonAudioFocus later releases.
        mAudioFocusChangeManager?.requestAudioFocus(
            mAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    private fun abandonAudioFocus() {
        mAudioFocusChangeManager?.abandonAudioFocus(mAudioFocusChangeListener)
    }

    /**
     * 请求视频
     */
    private fun doLoadVideo(videoUrl: String?, saveState: Boolean) {
        // The view is made visible before the network check, so the GL view is shown even on the
        // no-network path.
        view.visibility = View.VISIBLE
        LogTools.F(TAG, "doLoadVideo, videoUrl = $videoUrl, lastVideoUrl = $mVideoUrl")
        // Returns before requesting focus or changing state. The user sees only the ERROR_NO_NET
        // state set by showNetworkError.
        if (!NetworkUtils.isNetworkAvailable()) {
            //没有网络，直接弹出错误状态页面
            showNetworkError()
            return
        }
        //抢占音频焦点
        requestAudioFocus()
        //更新播放器状态为视频加载中
        mPlayerContext?.playerInfo?.state = PlayerState.LOADING_VIDEO
        mPlayerContext?.postPlayerState(PlayerState.LOADING_VIDEO)
        try {
            // The first load creates the player with the URL. Later loads reuse it through
            // switchStream, passing the current position and saveState; this includes loads after
            // stopPlay, which stops the player without clearing it. For example, restartPlay at
            // 42,000 ms passes 42000 with saveState true, while loadVideo(url) passes false.
            if (mPlayer == null) {
                LogTools.F(TAG, "doLoadVideo, initPlayer")
                initPlayer(view, videoType, videoUrl)
            } else {
                LogTools.F(TAG, "doLoadVideo, switchStream")
                mPlayer?.switchStream(videoUrl, getCurrentPosition(), saveState)
            }
            // mVideoUrl changes only when no exception was thrown, so restartPlay reuses the last
            // URL that reached the player.
            mVideoUrl = videoUrl
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            LogTools.y(TAG, "$e")
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun doSwitchDefinition(videoInfo: VideoInfo) {
        // Cancels the pending refresh and fetches a URL for the definition that switchDefinition
        // has just stored. Unlike loadVideo, it does not reset playerInfo or the hierarchy, does
        // not clear mGetUrlTimestamp first, and posts no LoadVideoEvent.
        HandlerUtils.removeCallbacks(autoGetUrlRunnable)
        TvkUrlGetter.getInstance().getPlayUrl(
            AppContextHolder.getContext(),
            videoInfo,
            videoInfo.currentDefinition,
            true,
            1,
            object : TvkUrlGetter.OnGetPlayUrlListener {
                override fun onGetSuc(
                    url: String?,
                    definitionBeans: MutableList<DefinitionBean?>?,
                    def: DefinitionBean?
                ) {
                    mGetUrlTimestamp = SystemClock.elapsedRealtime()
                    HandlerUtils.postDelayed(autoGetUrlRunnable, URL_EXPIRED_TIME * 60 * 1000L)
                    // saveState true makes switchStream keep the current position and state across
                    // the definition change.
                    HandlerUtils.post { doLoadVideo(url, true) }
                }

                override fun onGetFail(ret: Int, errorCode: Int) {
                    handleErrorState(errorCode, ret)
                }

                // A failure without codes is forwarded as 0, 0.
                override fun onGetFail() = onGetFail(0, 0)
            })
    }

    private fun doStartPlay() {
        mPlayer?.start()
    }

    private fun handleAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                //获得焦点
                //仅限上一次为压下焦点的情况才还原音量
                if (mLastAudioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    //还原音量
                    mPlayer?.setVolume(1F, 1F)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                //失去焦点
                // 1、abandonAudioFocus
                // 2、暂停播放，处于后台时发送后台播放通知事件
                abandonAudioFocus()
                pausePlay(PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS)
                // In the background, a BackstagePlayNotificationEvent is posted unless the player
                // was released. That early return skips the final assignment, so
                // mLastAudioFocusChange keeps its previous value.
                if (mPlayerContext?.playerInfo?.isPlayerForeground == false) {
                    if (mHasRelease) {
                        LogTools.y(TAG, "onAudioFocusChange: hasRelease")
                        return
                    }
                    EventBus.getDefault().post(
                        BackstagePlayNotificationEvent(
                            mPlayerContext,
                            false,
                            true,
                            3
                        )
                    )
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                //压下焦点
                mPlayer?.setVolume(0.25F, 0.25F)
            }
        }
        // Every other focus code is still recorded here, even though it has no branch above.
        mLastAudioFocusChange = focusChange
    }

    /**
     * 处理异常情况
     * 1. 免流服务
     * 2. 4g/5g网络播放
     */
    private fun handleByCarrier(): Boolean {
        // Returns true only when it paused playback to show the carrier layer; startPlay then
        // stops early. Wi-Fi, or a free-carrier case handled by FreeCarrierHelper, returns false
        // at once.
        if (NetworkUtils.isWifi()) {
            return false
        }
        if (FreeCarrierHelper.handleFreeCarrierWhenLoadVideo(mPlayerContext)) {
            return false
        }
        val is4GNetWork: Boolean = NetworkUtils.isMobileNetwork(mPlayerContext?.context)
        val allow4Gplay: Boolean = PlayerConfigMgr.INSTANCE.isAllowMobile()
        var handleByCarrier = false
        // This branch applies only on a mobile network when mobile playback is not allowed. If
        // auto-play on mobile is allowed, the only possible effect is a toast, and the method
        // returns false.
        if (is4GNetWork && !allow4Gplay) {
            if (PlayerConfigMgr.INSTANCE.isAllowAutoPlayInMobile()) {
                // The toast is shown once, because the flag is cleared afterwards. While
                // FreeAdsManager reports suppression, the toast is skipped and the flag stays set,
                // so it can appear on a later mobile play.
                if (PlayerConfigMgr.INSTANCE.needShow4GPlayToast() && !FreeAdsManager.getInstance().isSuppressed()) {
                    LogTools.v(TAG, "您正在使用移动流量播放")
                    ToastHelper.i(mPlayerContext?.context, "您正在使用移动流量播放")
                    PlayerConfigMgr.INSTANCE.setNeedShow4GPlayToast(false)
                }
            } else {
                LogTools.F(TAG, "handleByCarrier show carrier layer")
                // This is the only path that returns true. When isShowFreeUITips is false,
                // playback continues on mobile with no toast and no pause.
                if (PlayerConfigMgr.INSTANCE.isShowFreeUITips()) {
                    handleByCarrier = true
                    //非wifi网络情况 && 运营商层展示时 1. 暂停播放
                    mPlayerContext?.globalEventBus?.post(
                        ShowUseMobileCarrierEvent(
                            true
                        )
                    )
                    pausePlay(PlayerState.INTERCEPT_BY_CARRIER)
                    pauseDownload()
                }
            }
        }
        return handleByCarrier
    }

    /**
     * 处理播放错误, 区分网络异常状态和播放器内部异常状态
     * 1. 分发一个错误消息，告知页面
     * 2. 发送全局播放状态事件
     */
    private fun handleErrorState(ret: Int, errorCode: Int) {
        // Player error callbacks and URL-fetch failures all update state through this posted
        // block. The tick is stopped first so no tick events follow the error.
        HandlerUtils.post{
            stopTick()

            // Without a network, the error becomes ERROR_NO_NET through showNetworkError instead
            // of an inner player error.
            if (!NetworkUtils.isNetworkAvailable()) {
                showNetworkError()
                return@post
            }
            val state = PlayerState.ERROR_PLAYER_INNER
            val errMsg = AppContextHolder.getContext().getString(R.string.player_module_player_error_tip)
            mPlayerContext?.playerInfo?.state = state
            var info = PlayerErrorInfo(ret, errorCode, state, errMsg)
            mPlayerContext?.playerInfo?.playerErrorInfo = info
            mPlayerContext?.globalEventBus?.post(UpdatePlayerStateEvent(state))
            if (!NetworkUtils.isNetworkAvailable()) {
                mPlayerContext?.globalEventBus?.post(UpdatePlayerStateEvent(PlayerState.ERROR_NO_NET))
            } else {
                mPlayerContext?.globalEventBus?.post(
                    UpdatePlayerStateEvent(PlayerState.ERROR_PLAYER_INNER)
                )
            }
            // The default bus receives the state read back from playerInfo after the updates
            // above.
            EventBus.getDefault().post(PlayerStateEvent(mPlayerContext?.playerInfo?.state))
        }
    }

    /**
     * 没有网络
     * 1. 分发一个错误消息，告知页面
     * 2. 发送全局播放状态事件
     */
    private fun showNetworkError() {
        // Uses fixed codes and the network error string. It runs on the caller's thread when
        // called from doLoadVideo or the byterate listener, and on the handler when called from
        // handleErrorState.
        val state: PlayerState = PlayerState.ERROR_NO_NET
        mPlayerContext?.playerInfo?.state = state
        val errMsg: String = AppContextHolder.getContext().getString(R.string.player_module_net_error_tip)
        var info = PlayerErrorInfo(30001, 100001, state, errMsg)
        mPlayerContext?.playerInfo?.playerErrorInfo = info
        mPlayerContext?.globalEventBus?.post(UpdatePlayerStateEvent(state))
        EventBus.getDefault().post(PlayerStateEvent(mPlayerContext?.playerInfo?.state))
    }

    private fun checkAutoGetUrl(): Boolean {
        val curState = mPlayerContext?.playerInfo?.state
        LogTools.F(TAG, "checkAutoGetUrl: state = $curState")
        // A null timestamp means no successful fetch has happened since loadVideo(VideoInfo) last
        // reset it. Only user or host pauses qualify for a refresh; pauses caused by focus loss or
        // the carrier do not.
        val shouldGetUrl = mGetUrlTimestamp != null
                && (curState == PlayerState.PAUSING_BY_USER || curState == PlayerState.PAUSING_BY_HOST)
        if (shouldGetUrl) {
            val videoInfo = mPlayerContext?.videoInfo
            if (videoInfo != null) {
                val curTime = SystemClock.elapsedRealtime()
                // For example, if the URL was fetched at elapsed time 1,000,000 ms, a check at
                // 35,200,000 ms gives a difference of 34,200,000, which is not below the limit, so
                // the video reloads. A true result makes the caller return.
                if (curTime - mGetUrlTimestamp!! >= URL_EXPIRED_TIME * 60 * 1000L) {
                    loadVideo(videoInfo)
                    return true
                }
            }
        }
        return false
    }

    private fun resetGetUrlTimestamp() {
        mGetUrlTimestamp = null
    }

    /**
     * Pip reporting and output mute do nothing here, and getOutputMute always reports false.
     */
    override fun setPipStatusForReport(status: Int) {

    }

    override fun getPlayerContext(): PlayerContext? = mPlayerContext

    override fun setOutputMute(mute: Boolean) {

    }

    override fun getOutputMute(): Boolean {
        return false
    }

    /**
     * 开启定时器
     */
    override fun startTick() {
        // The first tick fires with no delay, then one fires every second. stopTick pauses the
        // tick, and release stops it.
        mVideoTick?.schedule(0L, VIDEO_TICK_PERIOD.toLong(), TimeUnit.SECONDS)
    }

    /**
     * 停止定时器
     */
    override fun stopTick() {
        mVideoTick?.pause()
    }

    override fun isPlaying(): Boolean {
        // Both this check and isPausing report false when no player exists. isPausing reads the
        // nested player's isPaused flag.
        return mPlayer?.isPlaying ?: false
    }

    override fun isPausing(): Boolean {
        return mPlayer?.player?.isPaused ?: false
    }

    /**
     * 获取播放地址并加载视频资源
     *
     * @param videoInfo 新视频信息
     */
    override fun loadVideo(videoInfo: VideoInfo) {
        LogTools.F(TAG, "loadVideo: ")
        //重置刷新播放地址的时间戳
        resetGetUrlTimestamp()
        HandlerUtils.removeCallbacks(autoGetUrlRunnable)
        //重置释放标记
        mHasRelease = false
        mPlayerContext?.playerInfo?.reset()
        mPlayerContext?.playerHierarchy?.reset()
        TvkUrlGetter.getInstance().getPlayUrl(
            AppContextHolder.getContext(),
            videoInfo,
            videoInfo.currentDefinition,
            true,
            1,
            object : TvkUrlGetter.OnGetPlayUrlListener {
                override fun onGetSuc(
                    url: String?,
                    definitionBeans: MutableList<DefinitionBean?>?,
                    def: DefinitionBean?
                ) {
                    LogTools.F(TAG, "onGetSuc: ")
                    mGetUrlTimestamp = SystemClock.elapsedRealtime()
                    HandlerUtils.postDelayed(autoGetUrlRunnable, URL_EXPIRED_TIME * 60 * 1000L)
                    // Calls the String overload, which posts LoadVideoEvent and loads with
                    // saveState false.
                    HandlerUtils.post { loadVideo(url) }
                }

                override fun onGetFail(ret: Int, errorCode: Int) {
                    LogTools.F(TAG, "onGetFail: ")
                    handleErrorState(ret, errorCode)
                }

                override fun onGetFail() = onGetFail(0, 0)
            })

    }

    /**
     * Calling this directly leaves mGetUrlTimestamp and the refresh runnable as they were.
     */
    override fun loadVideo(videoUrl: String?) {
        LogTools.F(TAG, "loadVideo videoUrl = $videoUrl")
        mPlayerContext?.globalEventBus?.post(LoadVideoEvent(mPlayerContext?.videoInfo))
        doLoadVideo(videoUrl, false)
    }

    override fun loadAudio(audioUrl: String?, ms: Long) {

    }

    /**
     * 销毁播放器
     */
    override fun onClearSwitched() {
        // Destroys the player without unbinding its listeners or clearing mPlayer.
        mPlayer?.destroy()
    }

    /**
     * 通知播放器类型已切换为全景播放器
     */
    override fun onSwitched() {
        mPlayerContext?.globalEventBus?.post(
            MediaPlayerSwitchEvent(
                MediaPlayerSwitchEvent.MediaPlayerType.FREE_VIDEO_PLAYER
            )
        )
    }

    /**
     * 开始播放
     */
    override fun startPlay() {
        // The carrier check comes first; when it pauses playback, no focus request, tick or start
        // follows.
        if (handleByCarrier()) {
            return
        }
        //抢占音频焦点
        requestAudioFocus()
        startTick()
        doStartPlay()
    }

    /**
     * 重新开始播放视频
     */
    override fun restartPlay() {
        LogTools.F(TAG, "restartPlay")
        // 检测过期，重新拉取播放地址
        if (checkAutoGetUrl()) {
            LogTools.F(TAG, "restartPlay: checkAutoGetUrl")
            return
        }
        mPlayerContext?.globalEventBus?.post(LoadVideoEvent(mPlayerContext?.videoInfo))

        //抢占音频焦点
        requestAudioFocus()
        doLoadVideo(mVideoUrl, true)
    }

    /**
     * 暂停/停止播放方法。
     */
    override fun pausePlay(pauseState: PlayerState?) {
        // The state is posted even if the player is not playing; pause is called only while it is
        // playing.
        mPlayerContext?.postPlayerState(pauseState)
        if (mPlayer?.isPlaying == true) {
            mPlayer?.pause()
        }
        // mPlayerContext is assigned in init from a non-null constructor argument and is not
        // cleared in this class. Focus is kept only while PlayerScreenObserver reports
        // isLandscapeLwScreen for the activity.
        if(!PlayerScreenObserver.getInstance().isLandscapeLwScreen(mPlayerContext!!.activity)) {
            abandonAudioFocus()
        }
    }

    /**
     * 停止播放
     */
    override fun stopPlay() {
        LogTools.F(TAG, "stopPlay")
        // Stops the tick, focus and refresh, resets the context's speed ratio to 1f, and posts
        // STOP_PLAY. The player is only stopped, not destroyed, so the next doLoadVideo takes the
        // switchStream path.
        stopTick()
        abandonAudioFocus()
        HandlerUtils.removeCallbacks(autoGetUrlRunnable)
        mPlayerContext?.playerInfo?.speedPlayRatio = 1f
        mPlayerContext?.postPlayerState(PlayerState.STOP_PLAY)
        mPlayer?.stop()
    }

    /**
     * 释放播放器
     */
    override fun release() {
        LogTools.F(TAG, "release")
        // mHasRelease suppresses the background notification in handleAudioFocusChange until
        // loadVideo(VideoInfo) clears it.
        mHasRelease = true
        abandonAudioFocus()
        // Releases the TvkUrlGetter obtained through getInstance().
        TvkUrlGetter.getInstance().release()
        unBindListener()
        HandlerUtils.removeCallbacks(autoGetUrlRunnable)

        //定时器释放
        mVideoTick?.removeListener(mTickCallback)
        mVideoTick?.stop()

        // The player is paused, destroyed and cleared, so the next doLoadVideo builds a fresh
        // player through initPlayer.
        mPlayer?.pause()
        mPlayer?.destroy()
        mPlayer = null
    }

    override fun switchDefinition(definition: DefinitionBean?) {
        LogTools.F(TAG, "switchDefinition")
        //检测更新播放地址
        if (checkAutoGetUrl()) {
            LogTools.F(TAG, "switchDefinition: checkAutoGetUrl")
            return
        }
        mPlayerContext?.videoInfo?.currentDefinition = definition
        mPlayerContext?.videoInfo?.let {
            doSwitchDefinition(it)
        }
    }

    override fun switchDefinition(
        definitionBean: DefinitionBean?,
        adjust: Boolean
    ) {
        // The adjust flag is ignored.
        switchDefinition(definitionBean)
    }

    override fun setLoopback(isLoop: Boolean) {
        // Looping maps to Int.MAX_VALUE loops, and turning it off maps to 0.
        mPlayer?.setLoops(if(isLoop) Int.MAX_VALUE else 0)
    }

    override fun setLoopback(
        isLoopback: Boolean,
        loopStartPositionMs: Long,
        loopEndPositionMs: Long
    ) {
        // Only the flag is used; the loop start and end positions are ignored.
        mPlayer?.setLoops(if(isLoopback) Int.MAX_VALUE else 0)
    }

    override fun onSkipInfoChanged(skipStart: Long, skipEnd: Long) {

    }

    /**
     * Seeking is not supported by this wrapper; both seek methods and seekForLive do nothing.
     */
    override fun seekTo(positionMilsec: Int) {

    }

    override fun seekToAccuratePos(positionMilsec: Int) {

    }

    /**
     * 单位毫秒
     * @return 当前播放位置
     */
    override fun getCurrentPosition(): Long {
        // Returns 0 when no player exists. doLoadVideo passes this value to switchStream as the
        // resume position.
        return mPlayer?.currentPosition ?:0
    }

    /**
     * 获取视频时长
     *
     * @return 视频时长
     */
    override fun getDuration(): Long {
        return mPlayer?.duration ?:0
    }

    /**
     * Buffer percent is always reported as 0.
     */
    override fun getBufferPercent(): Int {
        return 0
    }

    override fun seekForLive(positionMilsec: Long) {

    }

    /**
     * 将触摸事件交给全景播放器处理
     */
    fun handleOnTouchEvent(event: MotionEvent?) {
        // The GL view is passed along with the event so the player can interpret the touch against
        // that view.
        mPlayer?.handleOnTouch(view, event)
    }

    override fun getTvkProperties(): TVKProperties? {
        return null
    }

    /**
     * 切换到默认视角
     */
    fun switchDefaultViewPort() {
        // Resets both the viewing direction and the zoom through the player.
        mPlayer?.resetViewAndZoom()
    }

    override fun onAppBackGroundStateChange(isBackStage: Boolean) {

    }

    override fun setPlaySpeedRatio(ratio: Float) {
        mPlayer?.setSpeed(ratio)
    }

    override fun setPlaySpeedRatio(ratio: Float, scene: PlaySpeedRatioScene?) {
        // The scene argument is ignored; only the ratio reaches the player.
        mPlayer?.setSpeed(ratio)
    }

    fun refreshPlayer() {

    }

    /**
     * No effects processor or TVKProperties is offered, and post-processor connections do nothing.
     */
    override fun getVideoFxProcessor(): ITVKVideoFxProcessor? {
        return null
    }

    override fun connectPostProcessor(processor: ITVKPostProcessor?) {

    }

    override fun disconnectPostProcessor(processor: ITVKPostProcessor?) {

    }

    /**
     * Download pause and resume do nothing, including the pauseDownload call in handleByCarrier.
     */
    override fun pauseDownload() {

    }

    override fun resumeDownload() {

    }

    override fun updatePlayerVideoView(videoViewBase: ITVKVideoViewBase?) {
    }

    override fun updateReportParam(k: String?, v: String?) {
    }

    override fun verifyLiveInfo(key: String?, `val`: String?) {

    }

    override fun switchDefinitionNotToast(
        definition: DefinitionBean?,
        isSeamless: Boolean,
    ) {
        // The isSeamless flag is ignored; this delegates to the single-argument switchDefinition.
        switchDefinition(definition)
    }

}
