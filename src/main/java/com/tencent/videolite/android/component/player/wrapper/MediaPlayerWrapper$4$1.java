/*
 * Handles a prepared video for a MediaPlayerWrapper on behalf of the MediaPlayerWrapper$4
 * listener, reaching the wrapper through that listener's this$0 field. The run method drops the
 * event if the state is already past TRY_PLAY_TIMEOUT, resets a wrapper value through access$202,
 * and continues only when the carrier check lets it. It then stamps the prepare time, announces
 * the video with VideoInfoPlayEvent, and takes one of three paths: foreground or
 * picture-in-picture, background with audio playing, or background without audio. Each path either
 * posts VIDEO_PREPARED after startTick and may start playback (access$400 followed by PLAYING), or
 * posts INTERCEPT_START_PLAY_BY_BACKGROUND, and ARTICLE_READ playback and the saved definition are
 * settled last.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoInfoPlayEvent;
import com.tencent.videolite.android.component.player.common.mobilecard.FreeCarrierHelper;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.eventbus.index.log.api.LogHelper;
import app.welsaren.WelsaRenHelper;

import org.greenrobot.eventbus.EventBus;

public class MediaPlayerWrapper$4$1 implements Runnable {
    /**
     * Listener that created this runnable; its this$0 wrapper holds the player context that every
     * step reads.
     */
    public final MediaPlayerWrapper$4 listener;

    public MediaPlayerWrapper$4$1(MediaPlayerWrapper$4 listener) {
        this.listener = listener;
        // A redirector for id 8186, slot 1 is told about construction after the field is set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8186, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        // A redirector for slot 2 replaces run entirely.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8186, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A state ordered after TRY_PLAY_TIMEOUT means the play attempt has already moved on, so a
        // late prepare is only logged.
        if (this.listener.this$0.mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.TRY_PLAY_TIMEOUT)) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "ignore onVideoPrepared, current state = " + this.listener.this$0.mPlayerContext.getPlayerInfo().getState() + " " + this.listener.this$0);
            return;
        }
        MediaPlayerWrapper.access$202(this.listener.this$0, 0);
        // Goes on when FreeCarrierHelper intercepts the pause scene for this context, or when
        // handleByCarrier returns false; otherwise nothing below runs.
        if (FreeCarrierHelper.interceptPauseScene(this.listener.this$0.mPlayerContext) || !this.listener.this$0.handleByCarrier()) {
            VideoInfo videoInfo = this.listener.this$0.mPlayerContext.getVideoInfo();
            if (!(videoInfo == null || videoInfo.getReportMap() == null)) {
                // Prepare time is stored as a decimal string of SystemClock.elapsedRealtime, which
                // counts from boot including deep sleep and ignores wall-clock changes.
                videoInfo.getReportMap().put("player_prepared", "" + SystemClock.elapsedRealtime());
            }
            PlayerStyle playerStyle = this.listener.this$0.mPlayerContext.getPlayerStyle();
            // Posted on the default EventBus even when videoInfo is null.
            EventBus.getDefault().post(new VideoInfoPlayEvent(videoInfo, playerStyle));
            if (this.listener.this$0.mPlayerContext.getVideoInfo() != null) {
                this.listener.this$0.mPlayerContext.setVideoFlag(this.listener.this$0.mPlayerContext.getVideoInfo().getVideoFlag());
            }
            LogHelper.logWarn("jdoe", "isPlayerForeground------" + this.listener.this$0.mPlayerContext.getPlayerInfo().isPlayerForeground() + "****isAudioPlaying-----" + this.listener.this$0.mPlayerContext.getPlayerInfo().isAudioPlaying());
            LogHelper.logWarn("jdoe", "HostLifeCycleState()---------" + this.listener.this$0.mPlayerContext.getHostLifeCycleState());
            // Foreground or picture-in-picture always marks the video prepared; whether playback
            // starts depends on the auto-play config and the style checks below.
            if (this.listener.this$0.mPlayerContext.getPlayerInfo().isPlayerForeground() || this.listener.this$0.mPlayerContext.getPlayerInfo().isInPip()) {
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "onVideoPrepared, start play " + this.listener.this$0);
                this.listener.this$0.startTick();
                this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.VIDEO_PREPARED);
                // With no video info or with not_auto_play set, only CUT_VIDEO starts anyway;
                // other styles stay prepared without playing.
                if (this.listener.this$0.mPlayerContext.getVideoInfo() == null || this.listener.this$0.mPlayerContext.getVideoInfo().getConfig().getBoolean("not_auto_play")) {
                    if (this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.CUT_VIDEO) {
                        MediaPlayerWrapper.access$400(this.listener.this$0);
                        this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.PLAYING);
                    }
                } else if (this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                    return;
                } else if (MediaPlayerWrapper.access$300(this.listener.this$0)) {
                    return;
                } else if (this.listener.this$0.mPlayerContext.getVideoInfo().isPrestrain()) {
                    return;
                } else if (WelsaRenHelper.isWelsaRenEligible(this.listener.this$0.mPlayerContext)) {
                    return;
                } else {
                    // Default foreground case: start through access$400, log, then post PLAYING.
                    // Every access$400 call in this method is followed by a PLAYING post.
                    MediaPlayerWrapper.access$400(this.listener.this$0);
                    LogTools.logInfo2("livestartplay", "startPlay,videoinfo = " + this.listener.this$0.mPlayerContext.getVideoInfo());
                    this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.PLAYING);
                }
            } else {
                // Background with audio playing is prepared and auto-started like the foreground
                // default, but without the style, prestrain and eligibility checks.
                if (this.listener.this$0.mPlayerContext.getPlayerInfo().isAudioPlaying()) {
                    LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "onVideoPrepared, start play " + this.listener.this$0);
                    this.listener.this$0.startTick();
                    this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.VIDEO_PREPARED);
                    if (this.listener.this$0.mPlayerContext.getVideoInfo() != null && !this.listener.this$0.mPlayerContext.getVideoInfo().getConfig().getBoolean("not_auto_play")) {
                        MediaPlayerWrapper.access$400(this.listener.this$0);
                        this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.PLAYING);
                    }
                    // If the host is in ON_PAUSE, the player is paused with PAUSING_BY_HOST even
                    // though it was just started; any other host state leaves it as it is.
                    if (this.listener.this$0.mPlayerContext.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_PAUSE) {
                        this.listener.this$0.pausePlay(PlayerState.PAUSING_BY_HOST);
                    } else if (this.listener.this$0.mPlayerContext.getHostLifeCycleState() != PlayerHostLifeCycleState.ON_BACKGROUND) {
                    }
                } else {
                    LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "checkIsTopActivity is " + MediaPlayerWrapper.access$500(this.listener.this$0));
                    // When access$500 is false, every style gets
                    // INTERCEPT_START_PLAY_BY_BACKGROUND without the video being marked prepared.
                    if (!MediaPlayerWrapper.access$500(this.listener.this$0)) {
                        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "onVideoPrepared, pause play by background " + this.listener.this$0);
                        this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND);
                    } else if (this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.LIVE_VIDEO || this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.MULTI_LIVE_VIDEO || this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO) {
                        // Live, multi-live and portrait live styles are still prepared and may
                        // auto-start in the background, unlike other styles.
                        this.listener.this$0.startTick();
                        this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.VIDEO_PREPARED);
                        if (this.listener.this$0.mPlayerContext.getVideoInfo() != null && !this.listener.this$0.mPlayerContext.getVideoInfo().getConfig().getBoolean("not_auto_play")) {
                            MediaPlayerWrapper.access$400(this.listener.this$0);
                            this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.PLAYING);
                        }
                    } else if (this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
                        // FEED_VIDEO is intercepted unless its video is live; a live feed video is
                        // prepared like the live styles.
                        if (this.listener.this$0.mPlayerContext.getVideoInfo() == null || !this.listener.this$0.mPlayerContext.getVideoInfo().isLive()) {
                            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "onVideoPrepared, pause play by background " + this.listener.this$0);
                            this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND);
                        } else {
                            this.listener.this$0.startTick();
                            this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.VIDEO_PREPARED);
                            // Video info is known to be non-null here, because the null case took
                            // the intercept branch of this if.
                            if (!this.listener.this$0.mPlayerContext.getVideoInfo().getConfig().getBoolean("not_auto_play")) {
                                MediaPlayerWrapper.access$400(this.listener.this$0);
                                this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.PLAYING);
                            }
                        }
                    } else {
                        // Any other style in the background is intercepted.
                        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.this$0), "onVideoPrepared, pause play by background " + this.listener.this$0);
                        this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND);
                    }
                }
            }
            // Runs after whichever branch above ran, as long as none returned early. An
            // ARTICLE_READ player is therefore started and PLAYING posted even after an intercept.
            if (this.listener.this$0.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.ARTICLE_READ) {
                MediaPlayerWrapper.access$400(this.listener.this$0);
                this.listener.this$0.mPlayerContext.postPlayerState(PlayerState.PLAYING);
            }
            // The wanted definition only gates this step; the value saved into
            // PlayerConfigMgr.INSTANCE is the current definition.
            if (this.listener.this$0.mPlayerContext.getVideoInfo() != null && this.listener.this$0.mPlayerContext.getVideoInfo().getWantedDefinition() != null) {
                PlayerConfigMgr.INSTANCE.setDefinition(this.listener.this$0.mPlayerContext.getVideoInfo().getCurrentDefinition());
            }
        }
    }
}
