/*
 * Drives one ITVKMediaPlayer for audio or video playback and reports its progress as integer
 * states on the EventBus. buildPlayer creates the view wrapper and the player, attaches the
 * listeners built in the constructor and registers for events, so it has to run before the open,
 * play and seek methods, several of which use mPlayer and mAudioFocusChangeManager without a null
 * check. Open calls stop current playback, hand a url or a VideoInfo to the player, and the
 * prepared callback then starts playback unless WelsaRenPlayerMgr holds it back. Each write to
 * mCurPlayerState is followed by posting it through onPlayerStateChanged, and StartPlayEvent,
 * tagged with this object's hashCode, lets instances pause or mute each other. release undoes
 * buildPlayer.
 */
package com.tencent.videolite.android.component.player.simpleplayer.impl;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerMsg;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayerController;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.OnWelsaRenAlignmentWindowEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.OnUTCTimeChangedEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.component.player.simpleplayer.helper.VideoInfoHelper;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.wrapper.AudioFocusChangeManager;
import com.tencent.videolite.android.component.player.wrapper.PlayerCoreHelper;
import com.tencent.videolite.android.component.player.wrapper.TVKPlayerVideoInfoHelper;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.ui.util.HashUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SimplePlayerImpl implements SimplePlayerApi {
    public static final String TAG = "SimplePlayerImpl";

    public VideoViewWrapper mVideoViewWrapper;
    public ITVKMediaPlayer mPlayer;

    public Context mContext;
    public AudioFocusChangeManager mAudioFocusChangeManager;

    /**
     * Starts at 1, the value of AudioManager.AUDIOFOCUS_GAIN, and holds the last focus change
     * handled so that a later gain knows whether the volume was ducked.
     */
    public int mLastAudioFocusChange = 1;

    public String mUrl;
    public VideoInfo mVideoInfo;
    /**
     * Last state posted as an UpdateVideoStateEvent; it stays 0 until the first change and keeps
     * its value after release.
     */
    public int mCurPlayerState;
    public ViewGroup mPlayerContainer;

    public SimplePlayerImpl() {
        mOnPreparedListener = new ITVKMediaPlayer.OnVideoPreparedListener() {
            @Override
            public void onVideoPrepared(ITVKMediaPlayer player) {
                LogTools.logInfo2(TAG, "onVideoPrepared");
                // Playback starts here only when mVideoInfo is null or WelsaRenPlayerMgr.syncPos()
                // returns true; otherwise the player stays prepared and neither the duration nor a
                // state is posted.
                if (mVideoInfo != null && !WelsaRenPlayerMgr.getInstance().syncPos()) {
                    LogTools.logInfo2(TAG, "onVideoPrepared, not auto play");
                    return;
                }
                EventBus.getDefault().post(new GetVideoDurationEvent(player.getDuration()));
                LogTools.logDebug2(TAG, "onVideoPrepared: "
                        + player.getDuration() + "," + player.getCurrentPosition());
                doStartPlay();
            }
        };

        // The player is stopped before state 8 is posted, so isPlaying reports false by the time
        // listeners see the change.
        mOnCompletionListener = new ITVKMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(ITVKMediaPlayer player) {
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                mCurPlayerState = 8;
                onPlayerStateChanged(mCurPlayerState);
            }
        };

        mOnSeekCompleteListener = new ITVKMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(ITVKMediaPlayer player) {
            }
        };

        mOnErrorListener = new ITVKMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(ITVKMediaPlayer player, int model, int what,
                                   int extraVal, String msg,
                                   Object extraObject) {
                int state;
                // The error state depends only on isMobileDataConnected: 9 when it is false, 10
                // when it is true; the error codes themselves are just logged.
                if (!NetworkUtil.isMobileDataConnected()) {
                    state = 9;
                } else {
                    state = 10;
                }
                LogTools.logVerbose2(TAG, "onError: "
                        + "state = " + state + "," + "what = " + what + "," + "model = " + model);

                mCurPlayerState = state;
                onPlayerStateChanged(mCurPlayerState);
                // An error on the video that WelsaRenPlayerMgr is syncing also ends that sync.
                if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mVideoInfo)) {
                    WelsaRenPlayerMgr.getInstance().stopWelsaRen(null);
                }
                return false;
            }
        };

        mOnInfoListener = new ITVKMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(ITVKMediaPlayer player, int what, Object extra) {
                LogTools.logInfo2(TAG, "onInfo: " + "what = " + what + "," + extra);
                // Codes 21, 22 and 23 map straight to states 1, 5 and 11; 90 and 91 forward
                // payloads as events; every other code is only logged, and true is returned for
                // all of them.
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
                        break;
                    case 90:
                        // Extras that are not a Long are ignored, and the time is only forwarded
                        // for live video.
                        if (extra instanceof Long) {
                            //直播 utcTime
                            long utcTime = (Long) extra;
                            if (mVideoInfo != null && mVideoInfo.isLive()) {
                                // The time is sent as its decimal string, so an extra of 12345L
                                // becomes "12345".
                                EventBus.getDefault().post(new OnUTCTimeChangedEvent("" + utcTime));
                            }
                        }
                        break;
                    case 91:
                        // The two int arguments of the event info are forwarded unchanged as the
                        // window passed to OnWelsaRenAlignmentWindowEvent.
                        if (extra instanceof TVKPlayerMsg.TVKEventInfo) {
                            TVKPlayerMsg.TVKEventInfo tvkEventInfo = (TVKPlayerMsg.TVKEventInfo) extra;
                            LogTools.logInfo2(TAG, "onInfo: SYNC_LISTEN_ALIGNMENT_WINDOW"
                                    + tvkEventInfo.arg1 + "," + tvkEventInfo.arg2);
                            EventBus.getDefault().post(new OnWelsaRenAlignmentWindowEvent(tvkEventInfo.arg1, tvkEventInfo.arg2));
                        }
                        break;
                    default:
                        break;
                }

                return true;
            }
        };

        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(final int focusChange) {
                LogTools.logInfo2(TAG, "onAudioFocusChange: " + "focusChange = " + focusChange);
                // The reaction is posted through HandlerUtils.post rather than run inside the
                // callback, so it runs after this method returns; focusChange is final so the
                // Runnable can capture it.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                            // While WelsaRenPlayerMgr syncs the current video it resumes playback
                            // itself; otherwise startPlay is used, which also requests focus
                            // again.
                            if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mVideoInfo)) {
                                WelsaRenPlayerMgr.getInstance().startPlay();
                            } else {
                                startPlay();
                            }

                            // Full volume is restored only when the previous change was a duck,
                            // e.g. CAN_DUCK sets the gain to 0.25 and the following GAIN brings it
                            // back to 1.0.
                            if (mLastAudioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                                mPlayer.setAudioGainRatio(1.0f);
                            }
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                            // A muted player is left alone; otherwise its gain is cut to a
                            // quarter.
                            if (!mPlayer.getOutputMute()) {
                                mPlayer.setAudioGainRatio(0.25f);
                            }
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            // On a lasting or transient loss a synced video is muted instead of
                            // paused, so it keeps its position in the sync.
                            if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mVideoInfo)) {
                                WelsaRenPlayerMgr.getInstance().setSilent(true);
                            } else {
                                pausePlay();
                            }
                        }
                        // Recorded after every branch, including values no branch handles.
                        mLastAudioFocusChange = focusChange;
                    }
                });
            }
        };
    }

    @Override
    public void buildPlayer(Context context, boolean xYAxis) {
        mContext = context;
        mAudioFocusChangeManager = AudioFocusChangeManager.getInstance(context);
        mVideoViewWrapper = PlayerCoreHelper.createVideoView(PlayerLayerType.TEXTURE_VIEW);
        if (mVideoViewWrapper == null) {
            LogTools.logVerbose2(TAG, "videoViewWrapper == null");
            return;
        }
        mPlayer = PlayerCoreHelper.createMediaPlayer(context, mVideoViewWrapper);
        // setXYaxis(2) is applied only when a player was created; either early return leaves the
        // listeners unset and the object unregistered from the EventBus.
        if (xYAxis && mPlayer != null) {
            mPlayer.setXYaxis(2);
        }
        if (mPlayer == null) {
            LogTools.logVerbose2(TAG, "player == null");
            return;
        }
        mPlayer.setOnVideoPreparedListener(mOnPreparedListener);
        mPlayer.setOnCompletionListener(mOnCompletionListener);
        mPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mPlayer.setOnErrorListener(mOnErrorListener);
        mPlayer.setOnInfoListener(mOnInfoListener);
        // Registration lets onStartPlayEvent receive StartPlayEvents; release unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public long getCurrentPosition() {
        // The getters below fall back to 0 or false when no player was built.
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean getOutputMute() {
        if (mPlayer == null) {
            return false;
        }
        return mPlayer.getOutputMute();
    }

    @Override
    public int getPlayerState() {
        return mCurPlayerState;
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onRealTimeInfoChange(int infoType, Object infoValue) {
        LogTools.logInfo2(TAG, "onRealTimeInfoChange var1 = " + infoType + ", var2 = " + infoValue);
        // Forwarded unchanged, with no null check on mPlayer.
        mPlayer.onRealTimeInfoChange(infoType, infoValue);
    }

    @Override
    public void openAudio(String url) {
        LogTools.logInfo2(TAG, "openAudio url");
        // stopPlay runs first, so state 4 is posted even when the url is empty and nothing is
        // opened.
        stopPlay();

        if (Utils.isEmpty(url)) {
            LogTools.logVerbose2(TAG, "openAudio url == null");
            return;
        }
        requestAudioFocus();

        mUrl = url;
        // Opens from position 0 with the url's hash from HashUtils.stringMd5 as a second key;
        // playback itself starts later in the prepared listener.
        mPlayer.openMediaPlayerByUrl(mContext, url, HashUtils.stringMd5(url), 0, 0);
        mCurPlayerState = 1;
        onPlayerStateChanged(mCurPlayerState);
    }

    @Override
    public void openAudio(String url, long startPos) {
        LogTools.logInfo2(TAG, "openAudio url");
        stopPlay();

        if (Utils.isEmpty(url)) {
            LogTools.logVerbose2(TAG, "openAudio url == null");
            return;
        }
        requestAudioFocus();

        mUrl = url;
        // Same as openAudio(String) except that startPos is passed as the start position.
        mPlayer.openMediaPlayerByUrl(mContext, url, HashUtils.stringMd5(url), startPos, 0);
        mCurPlayerState = 1;
        onPlayerStateChanged(mCurPlayerState);
    }

    @Override
    public void openVideo(ViewGroup playerParent, String url) {
        // Unlike the other open methods this one neither requests audio focus nor posts a state
        // after opening; later states come from the player listeners.
        stopPlay();
        if (playerParent == null
                || mVideoViewWrapper == null
                || TextUtils.isEmpty(url)) {
            return;
        }
        mPlayerContainer = playerParent;
        mUrl = url;

        // The parent is emptied before the video view is added, so reopening in the same parent
        // does not add the view while it still has a parent.
        playerParent.removeAllViews();
        playerParent.addView(mVideoViewWrapper.getView());

        mPlayer.openMediaPlayerByUrl(mContext, url,
                HashUtils.stringMd5(url), 0, 0, TVKPlayerVideoInfoHelper.createUserInfo(),
                null);
    }

    @Override
    public void openVideo(VideoInfo videoInfo) {
        LogTools.logInfo2(TAG, "openVideo");
        stopPlay();
        if (videoInfo == null) {
            LogTools.logVerbose2(TAG, "openVideo videoInfo == null");
            return;
        }
        requestAudioFocus();

        mVideoInfo = videoInfo;

        // The format id comes from the current definition, and the skip start and end from
        // VideoInfoHelper, so a VideoInfo without a current definition cannot be opened here.
        String formatId = mVideoInfo.getCurrentDefinition().getFn();
        TVKPlayerVideoInfo tvkPlayerVideoInfo = TVKPlayerVideoInfoHelper.createInfo(TVKPlayerVideoInfoHelper.CREATE_INFO_ENV.LOAD_VIDEO,
                videoInfo, true);
        // Clearing drops whatever config createInfo put in the map, leaving
        // listen_to_audio_in_sync as its only entry.
        tvkPlayerVideoInfo.getConfigMap().clear();
        tvkPlayerVideoInfo.addConfigMap("listen_to_audio_in_sync", "true");
        mPlayer.openMediaPlayer(mContext,
                TVKPlayerVideoInfoHelper.createUserInfo(),
                tvkPlayerVideoInfo, formatId,
                VideoInfoHelper.getSkipStart(videoInfo), VideoInfoHelper.getSkipEnd(videoInfo));
        mCurPlayerState = 1;
        onPlayerStateChanged(mCurPlayerState);
    }

    @Override
    public void pausePlay() {
        LogTools.logInfo2(TAG, "pausePlay");
        // Nothing happens and no state is posted unless the player is playing, so a second
        // pausePlay in a row is a no-op.
        if (mPlayer != null && mPlayer.isPlaying()) {
            LogTools.logInfo2(TAG, "rel pausePlay");
            mPlayer.pause();
            mCurPlayerState = 6;
            onPlayerStateChanged(mCurPlayerState);
        }
    }

    @Override
    public void release() {
        LogTools.logInfo2(TAG, "release");

        if (mPlayer != null) {
            // stop is guarded so that an exception from it does not skip release and the removal
            // of the video view.
            try {
                mPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer.release();
        }

        if (mPlayerContainer != null) {
            mPlayerContainer.removeAllViews();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void restartPlay() {
        LogTools.logInfo2(TAG, "restartPlay");
        // A stored VideoInfo takes priority; otherwise the last url is reopened in the last
        // container, without a focus request or a state post.
        stopPlay();

        if (mVideoInfo != null) {
            openVideo(mVideoInfo);
            return;
        }

        if (mPlayerContainer == null || mVideoViewWrapper == null) {
            return;
        }
        mPlayerContainer.removeAllViews();
        mPlayerContainer.addView(mVideoViewWrapper.getView());
        mPlayer.openMediaPlayerByUrl(mContext, mUrl, HashUtils.stringMd5(mUrl),
                0, 0);
    }

    @Override
    public void seekForStepForward(int val) {
        mPlayer.seekForStepForward(val);
    }

    @Override
    public void seekTo(int position) {
        if (mPlayer != null) {
            // Only positions strictly before the end are honoured, e.g. with a duration of 60000 a
            // seek to 60000 is ignored and playback is not restarted.
            boolean beforeEnd = position < mPlayer.getDuration();
            if (beforeEnd) {
                mPlayer.seekTo(position);
                doStartPlay();
                requestAudioFocus();
            }
        }
    }

    @Override
    public void seekToAccuratePos(int val) {
        LogTools.logInfo2(TAG, "seekToAccuratePos val = " + val);
        mPlayer.seekToAccuratePos(val);
        requestAudioFocus();
    }

    @Override
    public void setPlayerSilent(boolean isSilent) {
        LogTools.logInfo2(TAG, "setPlayerSilent isSilent = " + isSilent);
        // The mute change runs on the IO thread via ThreadDispatcher, so getOutputMute may still
        // return the old value right after this call.
        if (mPlayer != null) {
            if (isSilent) {
                ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.setOutputMute(true);
                    }
                });
            } else {
                ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.setOutputMute(false);
                    }
                });
            }
        }
    }

    @Override
    public void setScaleType(VideoViewScaleType scaleType) {
        if (mVideoViewWrapper != null) {
            mVideoViewWrapper.setScaleType(scaleType);
        }
    }

    @Override
    public void startPlay() {
        LogTools.logInfo2(TAG, "startPlay");
        // Focus is requested before starting, so the focus listener is in place before doStartPlay
        // posts its StartPlayEvent.
        requestAudioFocus();
        doStartPlay();
    }

    @Override
    public void stopPlay() {
        LogTools.logInfo2(TAG, "stopPlay");
        // The catch covers any exception from stop, including the one thrown when no player was
        // built, so state 4 is posted in every case.
        try {
            mPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.logInfo2(TAG, "openVideo stop exception = " + e.toString());
        }

        mCurPlayerState = 4;
        onPlayerStateChanged(mCurPlayerState);
    }

    @Subscribe
    public void onStartPlayEvent(StartPlayEvent event) {
        // Events from this instance carry its own hashCode and are skipped; a synced video is
        // muted, and other videos are paused only while PictureInPictureModeObserver reports
        // picture-in-picture mode.
        if (hashCode() == event.getPlayerKey()) {
            return;
        }
        if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mVideoInfo)) {
            WelsaRenPlayerMgr.getInstance().setSilent(true);
            return;
        }

        if (!PictureInPictureModeObserver.isInPictureInPictureMode()) {
            return;
        }
        pausePlay();
    }

    private void doStartPlay() {
        LogTools.logInfo2(TAG, "doStartPlay ");
        if (mPlayer != null) {
            // AESplitPlayerController.playWithMutexStrategy is called with this instance before
            // the player starts.
            AESplitPlayerController.playWithMutexStrategy(this);
            mPlayer.start();
            // The StartPlayEvent carries this hashCode so that onStartPlayEvent in this instance
            // ignores it while other registered instances react.
            EventBus.getDefault().post(new StartPlayEvent(this.hashCode()));
            mCurPlayerState = 5;
            onPlayerStateChanged(mCurPlayerState);
        }
    }

    private void onPlayerStateChanged(int playerState) {
        // The state is posted as a plain int in an UpdateVideoStateEvent; subscribers get no other
        // player data.
        EventBus.getDefault().post(new UpdateVideoStateEvent(playerState));
    }

    private void requestAudioFocus() {
        // Requests transient focus for STREAM_MUSIC with the shared listener;
        // mAudioFocusChangeManager is only set in buildPlayer.
        mAudioFocusChangeManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Built in the constructor and attached to the player in buildPlayer.
     */
    public ITVKMediaPlayer.OnVideoPreparedListener mOnPreparedListener;
    public ITVKMediaPlayer.OnCompletionListener mOnCompletionListener;
    public ITVKMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    public ITVKMediaPlayer.OnErrorListener mOnErrorListener;
    public ITVKMediaPlayer.OnInfoListener mOnInfoListener;

    /**
     * Passed to AudioFocusChangeManager on every requestAudioFocus call.
     */
    public AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
}
