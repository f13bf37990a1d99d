/*
 * Carries out one audio focus change for a MediaPlayerWrapper on behalf of the
 * MediaPlayerWrapper$22 listener, which creates it with the focusChange value it received and
 * posts it. The run method branches on Android's audio focus constants. A gain (1) may restart or
 * resume playback and undo ducking, a duck (-3) lowers output gain, and a loss (-1 or -2) pauses
 * and may post a background playback notification. Every branch reads and drives the shared
 * wrapper through its player context, event buses and media player, and the focus value is stored
 * back on the wrapper through access$1202 unless an early return skips it.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVipSuccessEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LiveCutRestartPlayEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

import org.greenrobot.eventbus.EventBus;

public class MediaPlayerWrapper$22$1 implements Runnable {
    /**
     * Listener that created this runnable; its wrapper field is the player every branch acts on.
     */
    public final MediaPlayerWrapper$22 listener;
    /**
     * Focus value passed to one onAudioFocusChange call, fixed at construction so run acts on that
     * callback's value.
     */
    public final int focusChange;

    public MediaPlayerWrapper$22$1(MediaPlayerWrapper$22 listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
        // When PatchRedirectCenter returns a redirector for id 8183, slot 1, construction is
        // reported to it after both fields are set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8183, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener, this.focusChange);
        }
    }

    @Override
    public void run() {
        // A redirector for slot 2 takes over run entirely, so none of the focus handling below
        // happens.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8183, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        int i = focusChange;
        // 1 is AUDIOFOCUS_GAIN.
        if (i == 1) {
            // Resume logic applies only to a live stream inside a portrait live activity, to TV
            // live, or to on-demand content, and only while the player is in the foreground.
            if ((PortraitLiveLayoutUtils.isPortraitLiveActivity(this.listener.wrapper.mPlayerContext) && this.listener.wrapper.mPlayerContext.isLiveStream()) || this.listener.wrapper.mPlayerContext.isTvLive() || (this.listener.wrapper.mPlayerContext.getVideoInfo() != null && this.listener.wrapper.mPlayerContext.getVideoInfo().isVod())) {
                if (this.listener.wrapper.mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                    // True for live content: no video info, or neither VOD nor an OFFLINE play
                    // type. For example, a foreground VOD video fails this test and goes straight
                    // to startPlay below.
                    if (this.listener.wrapper.mPlayerContext.getVideoInfo() == null || (!this.listener.wrapper.mPlayerContext.getVideoInfo().isVod() && this.listener.wrapper.mPlayerContext.getVideoInfo().getPlayType() != PlayType.OFFLINE)) {
                        // Live content that is already playing is left alone; otherwise TV live
                        // posts GetVipSuccessEvent, non-live or portrait-live-activity content
                        // restarts, and any other live content posts LiveCutRestartPlayEvent.
                        if (!PlayerState.isPlayingState(this.listener.wrapper.mPlayerContext.getPlayerInfo().getState())) {
                            if (this.listener.wrapper.mPlayerContext.isTvLive()) {
                                this.listener.wrapper.mPlayerContext.getGlobalEventBus().post(new GetVipSuccessEvent());
                            } else if (!this.listener.wrapper.mPlayerContext.isLive() || PortraitLiveLayoutUtils.isPortraitLiveActivity(this.listener.wrapper.mPlayerContext)) {
                                this.listener.wrapper.restartPlay();
                            } else {
                                this.listener.wrapper.mPlayerContext.getGlobalEventBus().post(new LiveCutRestartPlayEvent());
                            }
                        }
                    } else {
                        this.listener.wrapper.startPlay();
                    }
                }
            }
            // Checked independently of the block above: ARTICLE_READ playback paused by the loss
            // branch below with PAUSING_BY_LOSS_AUDIO_FOCUS resumes on regain.
            if (this.listener.wrapper.mPlayerContext.getPlayerStyle() == PlayerStyle.ARTICLE_READ && this.listener.wrapper.mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS) {
                this.listener.wrapper.startPlay();
            }
            // A value of -3 from access$1200 matches the duck branch below, which cuts gain to
            // 0.25, so gain is put back to full 1.0 here.
            if (MediaPlayerWrapper.access$1200(this.listener.wrapper) == -3) {
                this.listener.wrapper.mMediaPlayer.setAudioGainRatio(1.0f);
            }
        } else if (i == -3 && !this.listener.wrapper.mMediaPlayer.getOutputMute()) {
            if (!this.listener.wrapper.mMediaPlayer.getOutputMute()) {
                this.listener.wrapper.mMediaPlayer.setAudioGainRatio(0.25f);
            }
        } else if (i == -1 || i == -2) {
            // An object from access$1300 may veto the pause through interceptPauseScene; returning
            // here also skips recording focusChange at the end of run.
            if (MediaPlayerWrapper.access$1300(this.listener.wrapper) != null && MediaPlayerWrapper.access$1300(this.listener.wrapper).interceptPauseScene(this.listener.wrapper.mPlayerContext)) {
                return;
            }
            MediaPlayerWrapper.access$900(this.listener.wrapper);
            // This pause reason is what lets the ARTICLE_READ check above resume on regain.
            this.listener.wrapper.pausePlay(PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS);
            // Only a player outside the foreground goes on to post a background notification; if
            // access$1400 is true it logs and returns instead, again without recording
            // focusChange.
            if (!this.listener.wrapper.mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                if (MediaPlayerWrapper.access$1400(this.listener.wrapper)) {
                    LogTools.logInfo2("PlayerTrace_Main_MediaPlayer", "onAudioFocusChange: hasRelease = " + MediaPlayerWrapper.access$1400(this.listener.wrapper));
                    return;
                }
                // Live and portrait live styles post a plain notification. FEED_VIDEO posts one
                // for live video and a style 2 one on the Detail page, so both can be posted.
                // LONG_VIDEO posts style 2, and any other style posts nothing.
                if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getPlayerStyle() != PlayerStyle.LIVE_VIDEO && this.listener.wrapper.mPlayerContext.getPlayerInfo().getPlayerStyle() != PlayerStyle.PORTRAIT_LIVE_VIDEO) {
                    if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
                        if (this.listener.wrapper.mPlayerContext.getVideoInfo() != null && this.listener.wrapper.mPlayerContext.getVideoInfo().isLive()) {
                            EventBus.getDefault().post(new BackstagePlayNotificationEvent(this.listener.wrapper.mPlayerContext, false, true, 3));
                        }
                        if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
                            BackstagePlayNotificationEvent event = new BackstagePlayNotificationEvent(this.listener.wrapper.mPlayerContext, false, true, 3);
                            event.setStyle(2);
                            EventBus.getDefault().post(event);
                        }
                    } else if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.LONG_VIDEO) {
                        BackstagePlayNotificationEvent event = new BackstagePlayNotificationEvent(this.listener.wrapper.mPlayerContext, false, true, 3);
                        event.setStyle(2);
                        EventBus.getDefault().post(event);
                    }
                } else {
                    EventBus.getDefault().post(new BackstagePlayNotificationEvent(this.listener.wrapper.mPlayerContext, false, true, 3));
                }
            }
        }
        // Stored on every path that reaches here, so the next gain can check whether the last
        // change was a duck.
        MediaPlayerWrapper.access$1202(this.listener.wrapper, focusChange);
    }
}
