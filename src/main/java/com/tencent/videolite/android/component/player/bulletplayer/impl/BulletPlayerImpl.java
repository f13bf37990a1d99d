/*
 * Plays a video from a URL through the TVK media player inside a given container, using the SDK's
 * blend-separate-alpha effect on a non-opaque view, and posts each state change as an
 * UpdateVideoStateEvent on the default EventBus. initPlayer must run first: it creates the view
 * and player, attaches the view, and wires the four listeners built in the constructor. startPlay
 * stops current playback, prefers a cached file, attaches the effect and opens the URL. The
 * prepared listener then starts playback, and the info and completion listeners update
 * mCurPlayerState and show or hide the view. Every path that sets mCurPlayerState also posts it,
 * so the field is the last state posted.
 */
package com.tencent.videolite.android.component.player.bulletplayer.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKBlendSeparateAlphaFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.bulletplayer.BulletPlayers;
import com.tencent.videolite.android.component.player.bulletplayer.api.BulletPlayerApi;
import com.tencent.videolite.android.component.player.bulletplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.component.player.wrapper.TVKPlayerVideoInfoHelper;

import org.greenrobot.eventbus.EventBus;

import shared.common.core.base.cache.VideoCacheHelper;
import app.config.flags.RemoteConfig;
import app.threading.ThreadDispatcher;
import shared.common.core.base.config.remote.switches.ConfigSwitch;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import shared.common.core.base.util.url.UrlHelper;

public class BulletPlayerImpl implements BulletPlayerApi {
    public static final String TAG = "BulletPlayerImpl";

    public ViewGroup mPlayerContainer;
    public Context mContext;
    public ITVKVideoViewBase mVideoView;
    public ITVKMediaPlayer mPlayer;

    /**
     * Starts at 0 until the first change. Values set here: 4 after a stop, 5 once started or on
     * info 22, 1 on info 21, 11 on info 23, 8 on completion, and 9 or 10 on error.
     */
    public int mCurPlayerState;
    /**
     * Created lazily by the first startPlay that gets a non-null processor, then reused for later
     * calls.
     */
    public ITVKBlendSeparateAlphaFx mBlendSeparateAlphaFx;

    /**
     * Only builds the listeners. initPlayer attaches them to the player, so they exist before any
     * callback can fire.
     */
    public BulletPlayerImpl() {
        // Playback starts as soon as the player reports prepared, so callers need no separate
        // start call after startPlay.
        mOnPreparedListener = player -> {
            LogTools.logInfo(TAG, "onVideoPrepared");
            doStartPlay(player);
        };

        mOnCompletionListener = new ITVKMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(ITVKMediaPlayer itvkMediaPlayer) {
                // Stops the player, hides the view and then posts state 8.
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                LogTools.logInfo(TAG, "onCompletion");
                mCurPlayerState = 8;
                updatePlayerViewVisibility(false);
                onPlayerStateChanged(mCurPlayerState);
            }
        };

        mOnErrorListener = new ITVKMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(ITVKMediaPlayer mpImpl, final int model, final int what, final int state, final String errorType, final Object obj) {
                // 10 while a network is available, 9 otherwise
                int errorState = 10;
                if (!NetworkUtils.isNetworkAvailable()) {
                    errorState = 9;
                }
                LogTools.logError(TAG, "onError: state = " + errorState + ",what = " + what + ",model = " + model);
                mCurPlayerState = errorState;
                onPlayerStateChanged(mCurPlayerState);
                return false;
            }
        };

        mOnInfoListener = new ITVKMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(ITVKMediaPlayer itvkMediaPlayer, int what, Object o) {
                LogTools.logInfo(TAG, "onInfo: what = " + what + "," + o);
                // Only info codes 21, 22 and 23 change the state, and other codes are just logged.
                // Only 23 shows the view, so the view stays hidden from startPlay until that code
                // arrives.
                switch (what) {
                    case 21:
                        mCurPlayerState = 1;
                        onPlayerStateChanged(mCurPlayerState);
                        break;
                    case 22:
                        mCurPlayerState = 5;
                        onPlayerStateChanged(mCurPlayerState);
                        break;
                    case 23:
                        mCurPlayerState = 11;
                        onPlayerStateChanged(mCurPlayerState);
                        updatePlayerViewVisibility(true);
                        break;
                }
                return true;
            }
        };
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public int getPlayerState() {
        return mCurPlayerState;
    }

    @Override
    public void initPlayer(Context context, ViewGroup playerContainer) {
        mContext = context;
        mPlayerContainer = playerContainer;
        // Registers this instance under the context. release removes it under the same mContext,
        // so both calls use that context.
        BulletPlayers.putBulletPlayer(mContext, this);
        UIHelper.setViewVisibility(mPlayerContainer, View.VISIBLE);

        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        mVideoView = proxyFactory.createVideoView_Scroll(mContext);
        // The player is bound to the view created just above and renders into it.
        mPlayer = proxyFactory.createMediaPlayer(mContext, mVideoView);
        mVideoView.setOpaque(false);

        // With a null container, the view and player are still created, but the view is never
        // attached.
        if (playerContainer != null) {
            playerContainer.removeAllViews();
            playerContainer.addView((View) mVideoView);
        }

        mPlayer.setOnVideoPreparedListener(mOnPreparedListener);
        mPlayer.setOnCompletionListener(mOnCompletionListener);
        mPlayer.setOnErrorListener(mOnErrorListener);
        mPlayer.setOnInfoListener(mOnInfoListener);
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void release() {
        LogTools.logInfo(TAG, "release");
        mVideoView = null;
        stopPlay();
        mPlayer.release();
        if (mPlayerContainer != null) {
            mPlayerContainer.removeAllViews();
        }
        EventBus.getDefault().unregister(this);
        BulletPlayers.removeBulletPlayer(mContext);
    }

    @Override
    public void setPlayerSilent(boolean isSilent) {
        LogTools.logInfo(TAG, "setPlayerSilent isSilent = " + isSilent);
        if (mPlayer != null) {
            if (isSilent) {
                // The mute change runs through ThreadDispatcher instead of on the caller's thread.
                // The null check above runs now, and the mute call runs later.
                ThreadDispatcher.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.setOutputMute(true);
                    }
                });
            } else {
                ThreadDispatcher.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.setOutputMute(false);
                    }
                });
            }
        }
    }

    @Override
    public void startPlay(String url) {
        LogTools.logInfo(TAG, "startPlay");
        // Stopping first hides the view and posts state 4, even when the url turns out to be
        // empty.
        stopPlay();
        if (!TextUtils.isEmpty(url)) {
            // plays the cached file when there is one
            String cacheFile = VideoCacheHelper.Companion.getCacheFile(url);
            String playUrl;
            // Example: if no cached file exists for url, cacheFile is empty and the network url is
            // played. Otherwise the cached path is handed to the player instead.
            if (TextUtils.isEmpty(cacheFile)) {
                playUrl = url;
            } else {
                playUrl = cacheFile;
            }
            LogTools.logInfo(TAG, "startPlay cacheFile = " + cacheFile + ",url = " + url);

            updatePlayerViewVisibility(false);
            ITVKVideoFxProcessor videoFxProcessor = mPlayer.getVideoFxProcessor();
            // Without a processor nothing is opened, and the call ends with the player stopped and
            // state 4 posted.
            if (videoFxProcessor == null) {
                return;
            }
            if (mBlendSeparateAlphaFx == null) {
                mBlendSeparateAlphaFx =
                        (ITVKBlendSeparateAlphaFx) TVKSDKMgr.getProxyFactory().createVideoFx(TVKVideoFxType.EFFECT_BLEND_SEPARATE_ALPHA);
            }
            // 添加效果
            videoFxProcessor.addFxModel(mBlendSeparateAlphaFx);
            mBlendSeparateAlphaFx.setAlphaSeparateMode(1);
            mPlayer.connectPostProcessor(videoFxProcessor);

            TVKPlayerVideoInfo videoInfo = new TVKPlayerVideoInfo();
            videoInfo.setPlayType(5);
            videoInfo.addConfigMap("enable_business_report", "false");
            // Passes zero for both long arguments and the info from getTvkPlayerVideoInfo. Once
            // this prepares, the prepared listener starts playback.
            mPlayer.openMediaPlayerByUrl(mContext, playUrl, UrlHelper.getUrlKey(playUrl), 0L, 0L,
                    TVKPlayerVideoInfoHelper.createUserInfo(), getTvkPlayerVideoInfo());
        }
    }


    /**
     * Each call builds fresh info with play type 5 and the report flag read from remote config at
     * that moment.
     */
    private TVKPlayerVideoInfo getTvkPlayerVideoInfo() {
        TVKPlayerVideoInfo tvkPlayerVideoInfo = new TVKPlayerVideoInfo();
        tvkPlayerVideoInfo.setPlayType(5);
        tvkPlayerVideoInfo.addConfigMap("enable_business_report", isReportEnable());
        return tvkPlayerVideoInfo;
    }

    /**
     * Reads gift_play_report/is_report with default 0 and returns the string "true" only when the
     * value equals ConfigSwitch.ON. It is a string because the config map takes string values.
     */
    private String isReportEnable() {
        return RemoteConfig.getInt("gift_play_report", "is_report",0) == ConfigSwitch.ON ? "true" : "false";
    }



    @Override
    public void stopPlay() {
        LogTools.logInfo(TAG, "stopPlay");
        updatePlayerViewVisibility(false);
        // Any exception from stop is logged and dropped, so the state still moves to 4 and is
        // posted.
        try {
            mPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.logInfo(TAG, "openVideo stop exception = " + e.toString());
        }

        mCurPlayerState = 4;
        onPlayerStateChanged(mCurPlayerState);
    }

    private void doStartPlay(ITVKMediaPlayer player) {
        LogTools.logInfo(TAG, "doStartPlay ");
        player.start();
        mCurPlayerState = 5;
        onPlayerStateChanged(mCurPlayerState);
    }

    /**
     * No comparison with the previous state is made, so the same value can be posted several times
     * in a row.
     */
    private void onPlayerStateChanged(int state) {
        EventBus.getDefault().post(new UpdateVideoStateEvent(state));
    }

    /**
     * Uses GONE rather than INVISIBLE when hiding, so the hidden view takes no layout space.
     */
    private void updatePlayerViewVisibility(boolean playing) {
        UIHelper.setViewVisibility((View) mVideoView, playing ? View.VISIBLE : View.GONE);
    }

    /**
     * Set once in the constructor and handed to the player in initPlayer.
     */
    public ITVKMediaPlayer.OnVideoPreparedListener mOnPreparedListener;
    public ITVKMediaPlayer.OnCompletionListener mOnCompletionListener;
    public ITVKMediaPlayer.OnErrorListener mOnErrorListener;
    public ITVKMediaPlayer.OnInfoListener mOnInfoListener;


}
