/*
 * Adapts the IQAdMediaPlayer contract onto a TPPlayer. openPlayer validates the QAdVideoItem list,
 * wraps it in AdVideoInfo and pushes the start position, timeouts, buffering and thread options
 * from TVKMediaPlayerConfig. It then attaches a render surface if the view can supply one, builds
 * a multi-clip asset and starts asynchronous preparation. Timeouts given through
 * setPlayerOptionalParams are read only inside openPlayer, so they must be set before it. Player
 * events come back through the inner PlayerEventListener, which turns them into integer event
 * codes on whatever callback is current.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.tencent.qqlive.playerinterface.IQAdMediaPlayer;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.api.TPPlayer;
import com.tencent.qqlive.tvkplayer.tpplayer.api.TPPlayerFactory;
import com.tencent.thumbplayer.api.asset.ITPMediaAsset;
import com.tencent.thumbplayer.api.asset.ITPMultiMediaAsset;
import com.tencent.thumbplayer.api.asset.TPMediaAssetFactory;
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * IQAdMediaPlayer接口实现类
 */
public class AdMediaPlayer
        implements IQAdMediaPlayer {
    private static final String TAG = "TVKPlayer[TVKAdMediaPlayer]";
    /**
     * Shared no-op callback used whenever no real callback is set, so event dispatch can call
     * callback.onEvent directly.
     */
    public static final IQAdMediaPlayerCallBack EMPTY_CALLBACK = (event, arg1, arg2, extra) -> {
    };
    /**
     * Caller-supplied prepare and buffer timeouts in ms; -1 marks unset, and applyOptionalParams
     * uses a value only when it is above 0, otherwise falling back to config.
     */
    public long prepareTimeoutMs = -1L;
    public long bufferTimeoutMs = -1L;
    /**
     * Holds the application context obtained from the constructor argument; this is the context
     * isAdListValid checks.
     */
    public final Context appContext;
    /**
     * Source of the render surface; replaced by updateRenderSurface and cleared by release.
     */
    public IQAdPlayerView playerView;
    /**
     * Rebuilt from the item list on every openPlayer call; createMediaAsset reads its items.
     */
    public AdVideoInfo adVideoInfo;
    public IQAdMediaPlayerCallBack callback;
    /**
     * Created once in the constructor on the given looper; most playback calls delegate straight
     * to it.
     */
    @NonNull
    public final TPPlayer player;

    public AdMediaPlayer(Context context, IQAdPlayerView view,
            Looper looper) {

        // Set before the player is created so the field holds a usable callback from the start.
        callback = EMPTY_CALLBACK;

        appContext = context.getApplicationContext();
        playerView = view;
         player = TPPlayerFactory.createPlayer( appContext, null, looper);
        // This listener is the only route from player events to the callback.
        player.setListener(new PlayerEventListener());
    }


    @Override
    public long getCurrentPositionMs() {
        return player.getCurrentPositionMs();
    }

    @Override
    public long getPlayDuration() {
        return player.getDuration();
    }

    @Override
    public void openPlayer(List<QAdVideoItem> videoInfoList, long startPositionMs) throws IllegalArgumentException,
            IllegalStateException, IOException {

        // Validation runs before any player option is set, so a rejected call leaves the player
        // untouched.
        if (!isAdListValid(appContext, videoInfoList)) {
            LogUtil.e(TAG, "api call: openPlayer, input params is invalid");
            throw new IllegalArgumentException("adVideoItemList invalid!");
        }

        adVideoInfo = new AdVideoInfo(videoInfoList);

        // The wrapped info is checked again; if hasItems reports none, the call fails with
        // IllegalArgumentException before any option is applied.
        if (!adVideoInfo.hasItems()) {
            LogUtil.e(TAG, "api call: openPlayer, ad video info is invalid");
            throw new IllegalArgumentException("mAdVideoInfo invalid!");
        }

        // Options are pushed before the asset and prepareAsync, and use the timeout fields set
        // earlier by setPlayerOptionalParams.
        applyOptionalParams(startPositionMs);

        // A surface is set only when the view yields one; otherwise preparation goes ahead without
        // a surface and updateRenderSurface can attach one later.
        if (getRenderSurface(playerView) != null) {
            player.setSurface(getRenderSurface(playerView));
        }

        ITPMediaAsset mediaAsset = createMediaAsset(adVideoInfo);
        // An UnsupportedOperationException from setting the asset or preparing is rethrown as
        // IOException, one of the declared exceptions.
        try {
            player.setMediaAsset(mediaAsset);
            player.prepareAsync();
        } catch (UnsupportedOperationException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void release() {
        // View and callback are dropped before the player is released, so any event delivered from
        // here on reaches the no-op callback.
        playerView = null;
        callback = EMPTY_CALLBACK;
        player.release();
    }

    @Override
    public void seekTo(long timeMs) throws IllegalStateException {
        // The long position is narrowed to int, so only values up to Integer.MAX_VALUE ms pass
        // through unchanged.
        player.seekTo((int) timeMs);
    }

    @Override
    public void seekToAccuratePos(long timeMs) throws IllegalStateException {
        // Same int narrowing as seekTo, but routed through seekWithMode with mode 3 and -1 as the
        // last argument.
        player.seekWithMode((int) timeMs, 3, -1L);
    }

    @Override
    public void seekToNextVideo() throws IllegalStateException {
        // Seeks with position 0 and mode 4 instead of a caller-given time.
        player.seekWithMode(0, 4, -1L);
    }

    @Override
    public void setAudioGainRatio(float ratio) {
        player.setAudioGain(ratio);
    }

    @Override
    public boolean setLoopPlay(boolean isLoop) {
        // Returns true unconditionally; nothing from the player is checked.
        player.setLoopPlay(isLoop);
        return true;
    }

    @Override
    public boolean setOutputMute(boolean muted) {
        // Like setLoopPlay, returns true unconditionally.
        player.setOutputMute(muted);
        return true;
    }

    @Override
    public void setPlayerOptionalParams(Map<Integer, Object> paramsMap) {
        // Key 1 holds the prepare timeout and key 2 the buffer timeout, each as a Long. An absent
        // key resets its field to -1, a value of another type throws ClassCastException, and a
        // null map throws NullPointerException. The values take effect on the next openPlayer.
        Long prepareTimeoutMs = (Long) paramsMap.get(1);
        Long bufferTimeoutMs = (Long) paramsMap.get(2);
        this.bufferTimeoutMs = bufferTimeoutMs == null ? -1L : bufferTimeoutMs.longValue();
        this.prepareTimeoutMs = prepareTimeoutMs == null ? -1L : prepareTimeoutMs.longValue();
    }

    @Override
    public void setQAdMediaPlayerCallback(IQAdMediaPlayerCallBack callback) {
        LogUtil.i(TAG, "api call: setQAdMediaPlayerCallback="
                + callback);

        // A null callback is replaced with EMPTY_CALLBACK, so neither this setter nor release
        // leaves the field null.
        this.callback = callback == null ? EMPTY_CALLBACK : callback;
    }

    @Override
    public void setSpeedRatio(float speedRatio) {
        player.setSpeed(speedRatio);
    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
    }

    @Override
    public void updateRenderSurface(IQAdPlayerView view) {
        // A null view passes this check, clearing playerView and sending a null surface to the
        // player. A non-null view with no render, or one that is not ready, is ignored and the old
        // view is kept.
        if (!isViewReady(view)) {
            LogUtil.e(TAG, "api call: updateRenderSurface, view is invalid");
            return;
        }

        // The view is stored before its surface is checked, so it stays stored even if the surface
        // is then refused.
        playerView = view;

        Surface surface = getRenderSurface(view);
        // A non-null surface that is not valid is not sent; a null surface, from a null view or an
        // unrecognized render type, is sent as is.
        if (surface != null && !surface.isValid()) {
            LogUtil.e(TAG, "api call: updateRenderSurface, surface is valid");
            return;
        }
        player.setSurface(surface);
    }

    private void applyReleaseCodecOption() {
        // Sent only when the config flag is on; otherwise the player keeps its own setting.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_release_media_codec_with_setsurface.getValue()) {
            TPOptionalParam param = TPOptionalParam.buildBoolean(
                    "optional_id_global_bool_release_mediacodec_when_set_surface",
                    true);
            player.setOptionalParam(param);
        }
    }

    /**
     * Fails on a null context, a null or empty list, or any item that is null, has an empty play
     * URL or cache path, or has a duration of 0 or less. One bad item rejects the whole list.
     */
    private boolean isAdListValid(Context context, List<QAdVideoItem> videoInfoList) {
        if (context == null) {
            return false;
        }

        if (videoInfoList == null) {
            return false;
        }

        if (videoInfoList.isEmpty()) {
            return false;
        }

        for (QAdVideoItem videoInfo : videoInfoList) {
            if (videoInfo == null) {
                return false;
            }

            if (TextUtils.isEmpty(videoInfo.getPlayUrl())) {
                return false;
            }

            if (TextUtils.isEmpty(videoInfo.getCachePath())) {
                return false;
            }

            if (videoInfo.getDuration() <= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * A SurfaceHolder yields its surface, a SurfaceTexture is wrapped in a new Surface and a
     * Surface is used directly. A null view, a null render, an unready view or any other render
     * type gives null.
     */
    private Surface getRenderSurface(IQAdPlayerView playerView) {
        if (playerView == null) {
            LogUtil.d(TAG, "getRenderSurface, got a null view, return null.");
            return null;
        }

        if (playerView.getRender() == null) {
            LogUtil.d(TAG, "getRenderSurface, got a null render, return null.");
            return null;
        }
        if (!playerView.isPlayerViewReady()) {
            LogUtil.d(TAG, "getRenderSurface, player view unready, Return null.");
            return null;
        }
        Object render = playerView.getRender();
        if (render instanceof SurfaceHolder) {
            return ((SurfaceHolder) render).getSurface();
        } else if (render instanceof SurfaceTexture) {
            return new Surface((SurfaceTexture) render);
        } else if (render instanceof Surface) {
            return (Surface) render;
        }

        LogUtil.d(TAG, "getRenderSurface, unrecognized render object type, return null.");
        return null;
    }

    /**
     * Unlike getRenderSurface, treats a null view as acceptable, which lets updateRenderSurface
     * detach rendering.
     */
    private boolean isViewReady(IQAdPlayerView view) {
        if (view == null) {
            return true;
        }

        if (view.getRender() == null) {
            return false;
        }

        return view.isPlayerViewReady();
    }

    /**
     * Passes the audio/video sync strategy from config as an int option.
     */
    private void applyAudioAvsyncOption() {
        TPOptionalParam audioAvsTrategyParam = TPOptionalParam.buildInt(
                "optional_id_before_int_audio_avsync_strategy",
                TVKMediaPlayerConfig.PlayerConfig.audio_avsync_strategy);
        player.setOptionalParam(audioAvsTrategyParam);
    }

    /**
     * Sends three render-monitor settings from config: the monitor period in ms, a high
     * frame-drop-rate threshold and a low frame-rate threshold, the last two as floats.
     */
    private void applyRenderMonitorOptions() {
        TPOptionalParam monitorPeriodParam = TPOptionalParam.buildLong(
                "optional_id_before_long_video_render_monitor_period_ms",
                TVKMediaPlayerConfig.PlayerConfig.render_monitor_period_ms.getValue());
        player.setOptionalParam(monitorPeriodParam);

        TPOptionalParam frameDropRateTrategyParam = TPOptionalParam.buildFloat(
                "optional_id_before_float_video_high_frame_drop_rate_threshold",
                TVKMediaPlayerConfig.PlayerConfig.high_frame_drop_rate_threshold.getValue().floatValue());
        player.setOptionalParam(frameDropRateTrategyParam);

        TPOptionalParam lowFrameRateTrategyParam = TPOptionalParam.buildFloat(
                "optional_id_before_float_video_low_framerate_threshold",
                TVKMediaPlayerConfig.PlayerConfig.low_frame_rate_threshold.getValue().floatValue());
        player.setOptionalParam(lowFrameRateTrategyParam);
    }

    /**
     * Builds one multi-asset holding one URL clip per item in list order, each added with its
     * duration. Items with an empty play URL are left out, and the whole asset is tagged with
     * scene type "ad".
     */
    private ITPMediaAsset createMediaAsset(AdVideoInfo adVideoInfo) {

        ITPMultiMediaAsset multiMediaAssert = TPMediaAssetFactory.createMultiMediaAsset();

        for (int i = 0; i < adVideoInfo.getItems().size(); i++) {
            AdVideoInfo.AdItemInfo2 adItemInfo = adVideoInfo.getItems().get(i);
            LogUtil.i(TAG, "createMediaAsset: playUrl=" + adItemInfo.getPlayUrl());

            if (!TextUtils.isEmpty(adItemInfo.getPlayUrl())) {
                ITPMediaAsset item = TPMediaAssetFactory.createUrlMediaAsset(
                        adItemInfo.getPlayUrl());

                // The cid is the play key. The clip key is vid plus definition when a vid exists,
                // so vid "v1" with definition "hd" gives "v1.hd"; otherwise it is derived from the
                // play URL by CommonUtils.urlToKey.
                item.setParam("dl_param_play_keyid", adItemInfo.getCid());

                item.setParam("dl_param_play_clip_keyid",
                        !TextUtils.isEmpty(adItemInfo.getVid())
                                ? adItemInfo.getVid() + "." + adItemInfo.getDefinition()
                                : CommonUtils.urlToKey(adItemInfo.getPlayUrl()));

                // Numeric and boolean params here are turned into strings with String.valueOf, so
                // the file type goes in as "6".
                item.setParam("task_file_type", String.valueOf(6));

                item.setParam("dl_param_save_path", adItemInfo.getCachePath());

                item.setParam("dl_param_file_duration",
                        String.valueOf(adItemInfo.getDuration()));

                item.setParam("dl_param_file_size",
                        String.valueOf(adItemInfo.getFileSize()));

                item.setParam("dl_param_file_md5", adItemInfo.getFileMd5());

                // The flow-control flag is taken from isUseP2P and written as "true" or "false".
                item.setParam("dl_param_need_flow_control",
                        String.valueOf(adItemInfo.isUseP2P()));

                item.setParam("dl_param_scene_id", adItemInfo.getSceneId());

                item.setParam("dl_param_pcdn_charge_id", adItemInfo.getPCdnChargeId());

                item.setParam("dl_param_cache_copy_first", String.valueOf(adItemInfo.isCacheCopyFirst()));

                // The clip duration given to addAsset is the same item duration sent as
                // dl_param_file_duration.
                multiMediaAssert.addAsset(item, adItemInfo.getDuration());
            }
        }

        multiMediaAssert.setParam("tp_asset_param_key_string_play_scene_type",
                "ad");

        return multiMediaAssert;
    }

    private void applyOptionalParams(long startPositionMs) {
        // start play time
        startPositionMs = startPositionMs < 0L ? 0L : startPositionMs;
        // The start position was clamped just above, so -500 becomes 0 before being sent as the
        // start-playing time.
        TPOptionalParam startupParam = TPOptionalParam.buildLong(
                "optional_id_before_long_start_playing_time_ms", startPositionMs);
        player.setOptionalParam(startupParam);

        // 广告缓冲池
        if (TVKMediaPlayerConfig.PlayerConfig.buffer_pool_ad.getValue() > 0) {
            // The ad buffer-pool duration is sent only when its config value is above 0.
            TPOptionalParam bufferPacketBook = TPOptionalParam.buildLong(
                    "optional_id_before_long_buffer_packet_total_duration_ms",
                    TVKMediaPlayerConfig.PlayerConfig.buffer_pool_ad.getValue());
            player.setOptionalParam(bufferPacketBook);
        }

        // 缓冲超时时间
        if (bufferTimeoutMs > 0) {
            // The caller timeout wins when above 0; otherwise the config ad buffer timeout is used
            // if above 0, and if neither is, no buffering timeout is sent. For example,
            // bufferTimeoutMs -1 with a config value of 8000 sends 8000.
            TPOptionalParam bufferTimeoutMsParam = TPOptionalParam
                    .buildLong("optional_id_before_long_buffering_timeout_ms", bufferTimeoutMs);
            player.setOptionalParam(bufferTimeoutMsParam);
        } else if (TVKMediaPlayerConfig.PlayerConfig.buffer_timeout_for_ad_ms.getValue() > 0) {
            TPOptionalParam timeoutMsParam = TPOptionalParam.buildLong(
                    "optional_id_before_long_buffering_timeout_ms",
                    TVKMediaPlayerConfig.PlayerConfig.buffer_timeout_for_ad_ms.getValue());
            player.setOptionalParam(timeoutMsParam);
        }

        // 预加载超时时间
        if (prepareTimeoutMs > 0) {
            // Same precedence for the prepare timeout: the caller value if above 0, else the
            // config value if above 0, else nothing.
            TPOptionalParam prepareTimeoutParam = TPOptionalParam.buildLong(
                    "optional_id_before_long_prepare_timeout_ms", prepareTimeoutMs);
            player.setOptionalParam(prepareTimeoutParam);
        } else if (TVKMediaPlayerConfig.PlayerConfig.prepared_timeout_for_ad_ms.getValue() > 0) {
            TPOptionalParam prepareTimeoutParam = TPOptionalParam.buildLong(
                    "optional_id_before_long_prepare_timeout_ms",
                    TVKMediaPlayerConfig.PlayerConfig.prepared_timeout_for_ad_ms.getValue());
            player.setOptionalParam(prepareTimeoutParam);
        }

        // 是否使用代理
        if (!TVKMediaPlayerConfig.PlayerConfig.ad_use_proxy.getValue()) {
            // The proxy option is sent only to turn the download proxy off; when config allows the
            // proxy, the player keeps its default.
            TPOptionalParam useDownloadProxyParam = TPOptionalParam
                    .buildBoolean("optional_id_before_bool_use_download_proxy", false);
            player.setOptionalParam(useDownloadProxyParam);
        }

        // The remaining option groups come from config alone and do not depend on this call's
        // arguments.
        applyThreadPriorities();
        applyReleaseCodecOption();
        applyAudioAvsyncOption();
        applyRenderMonitorOptions();
    }

    /**
     * Sets four thread priorities from config: scheduling (taken from the demux setting), video
     * decoder, audio decoder and audio renderer.
     */
    private void applyThreadPriorities() {
        TPOptionalParam schedulingPriorityParam = TPOptionalParam.buildInt(
                "optional_id_before_int_player_scheduling_thread_priority",
                TVKMediaPlayerConfig.PlayerConfig.tp_core_demux_thread_priority.getValue());
        player.setOptionalParam(schedulingPriorityParam);

        TPOptionalParam videoDecoderPriorityParam = TPOptionalParam.buildInt(
                "optional_id_before_int_video_decoder_thread_priority",
                TVKMediaPlayerConfig.PlayerConfig.tp_core_video_decode_thread_priority.getValue());
        player.setOptionalParam(videoDecoderPriorityParam);

        TPOptionalParam audioDecoderPriorityParam = TPOptionalParam.buildInt(
                "optional_id_before_int_audio_decoder_thread_priority",
                TVKMediaPlayerConfig.PlayerConfig.tp_core_audio_decode_thread_priority.getValue());
        player.setOptionalParam(audioDecoderPriorityParam);

        TPOptionalParam audioRendererPriorityParam = TPOptionalParam.buildInt(
                "optional_id_before_int_audio_renderer_thread_priority",
                TVKMediaPlayerConfig.PlayerConfig.tp_core_audio_render_thread_priority.getValue());
        player.setOptionalParam(audioRendererPriorityParam);
    }

    /**
     * Static entry the inner listener uses to reach the private reportError of a given instance.
     */
    public static void dispatchError(AdMediaPlayer player, TPError error) {
        player.reportError(error);
    }

    private void reportError(@NonNull TPError error) {
        int errorType = error.getErrorType();
        // Error types 1101, 1103 and 2001 go out as event 2 and every other type as event 3, each
        // carrying the error code as the first argument.
        boolean fatalError = errorType == 1101
                || errorType == 1103
                || errorType == 2001;
        if (fatalError) {
            callback.onEvent(2, error.getErrorCode(), 0, null);
        } else {
            callback.onEvent(3, error.getErrorCode(), 0,
                    null);
        }
    }


    /**
     * Each override reads the outer callback at the moment the event arrives, so a callback
     * swapped by the setter or by release applies from the next event.
     */
    public class PlayerEventListener extends NoOpPlayerListener {
        private PlayerEventListener() {
        }

        @Override
        public void onCompletion() {
            // Completion and prepared go out as events 0 and 1 with zero arguments.
            callback.onEvent(0, 0, 0, null);
        }

        @Override
        public void onError( @NonNull TPError error) {
            dispatchError(AdMediaPlayer.this, error);
        }

        @Override
        public void onPrepared() {
            callback.onEvent(1, 0, 0, null);
        }

        /**
         * Seek completion is not forwarded to the callback.
         */
        @Override
        public void onSeekComplete(long timeMs) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Sizes with a zero or negative side are dropped, so 0x720 sends nothing; otherwise
            // width and height go out as event 5.
            if (width > 0 && height > 0) {
                callback.onEvent(5, width, height, null);
            }
        }

        @Override
        public void onDebugTrackingInfo( TPDebugTrackingInfo debugInfo) {
            // Debug tracking info goes out as event 11, with the info object as the extra.
            callback.onEvent(11, 0, 0, debugInfo);
        }

        @Override
        public void onInfo(int what, TPOnInfoParam extra) {
            // Maps info codes to callback events: 106 to 6, 151 to 7, 200 to 8, 201 to 9, and
            // 80000 to 4 through onCacheInfo. Any other code is dropped, and extra is never read.
            switch (what) {
                case 106:
                    onRenderStart();
                    break;
                case 151:
                    onCodecChanged();
                    break;
                case 200:
                    onBufferUpdate();
                    break;
                case 201:
                    onBufferEnd();
                    break;
                case 80000:
                    onCacheInfo();
                    break;
                default:
                    break;
            }
        }

        private void onBufferStart() {
            callback.onEvent(4, 0, 0, null);
        }

        private void onBufferUpdate() {
            callback.onEvent(8, 0, 0, null);
        }

        private void onBufferEnd() {
            callback.onEvent(9, 0, 0, null);
        }

        private void onRenderStart() {
            callback.onEvent(6, 0, 0, null);
        }

        /**
         * Reuses onBufferStart, so info code 80000 is reported as event 4; onBufferStart is
         * reached only through here.
         */
        private void onCacheInfo() {
            onBufferStart();
        }

        private void onCodecChanged() {
            callback.onEvent(7, 0, 0, null);
        }
    }
}
