/*
 * Shows a bottom bar with a play count and a remaining-time countdown for FEED_VIDEO players whose
 * video has playable card type 3 in the PORTRAIT_SW screen style. The constructor registers on the
 * player event bus, and release unregisters; initView binds the bar, count and time views from
 * three ids. Controller-visibility events, and state events while PLAYING, re-check the bar
 * through showLiveView, which also refreshes the play count and cached duration. Screen-style
 * events toggle the bar directly, tick events update the countdown, and mute events hide or show
 * it. Each method delegates to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.MuteStatusChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

public class FeedCircleUnit extends BaseUnit {
    public static final String TAG = "FeedCircleUnit";
    public ViewGroup bottomView;
    public TextView playCount;
    public TimeTextView mCurrentTime;
    /**
     * Set by setData from the media player's duration. The countdown in onVideoTickEvent queries
     * the duration again rather than reading this field.
     */
    public long totalTime;

    public FeedCircleUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerContext, ids);
            return;
        }
        getEventBus().register(this);
    }


    /**
     * True only when a context and VideoInfo exist, the card type is 3, and the video asks for a
     * mute button. The chain short-circuits on the first null.
     */
    private boolean isShowMuteUgc() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, (Object) this)).booleanValue();
        }
        PlayerContext playerContext = this.mPlayerContext;
        return playerContext != null && playerContext.getVideoInfo() != null && this.mPlayerContext.getVideoInfo().getPlayableCardType() == 3 && this.mPlayerContext.getVideoInfo().isShowMuteButton();
    }


    /**
     * Does nothing without a context or VideoInfo. totalTime is updated only when the media player
     * API is available; otherwise it keeps its previous value.
     */
    private void setData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
            this.playCount.setText(videoInfo.getPlayCount());
            if (this.mPlayerContext.getMediaPlayerApi() != null) {
                this.totalTime = this.mPlayerContext.getMediaPlayerApi().getDuration();
            }
        }
    }


    private void showLiveView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
        } else if (this.mPlayerContext == null || this.mPlayerContext.getVideoInfo() == null) {
        } else {
            // All three conditions must hold for the bar to show. getPlayerInfo() is used without
            // a null check, so a context without player info would throw here.
            if (this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO && this.mPlayerContext.getVideoInfo().getPlayableCardType() == 3 && this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
                AppUIUtils.setVisibility(this.bottomView, true);
                setData();
                return;
            }
            AppUIUtils.setVisibility(this.bottomView, false);
        }
    }

    @Override
    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this);
        } else {
            super.hide();

        }
    }

    @Override
    public void initView(Panel panel, int... ids) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) panel, ids);
            return;
        }
        // Expects at least three ids, in order: bar container, play-count TextView, then
        // TimeTextView.
        this.bottomView = (ViewGroup) panel.getUnitView(ids[0]);
        this.playCount = (TextView) panel.getUnitView(ids[1]);
        this.mCurrentTime = (TimeTextView) panel.getUnitView(ids[2]);
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) mainControllerVisibilityEvent);
        } else {
            showLiveView();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) playerScreenStyleChangedEvent);
        } else if (playerScreenStyleChangedEvent.newPlayerScreenStyle != PlayerScreenStyle.PORTRAIT_SW) {
            AppUIUtils.setVisibility(this.bottomView, false);
        } else {
            AppUIUtils.setVisibility(this.bottomView, true);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) updatePlayerStateEvent);
        } else if (this.mPlayerContext == null) {
        } else {
            // Reads the state from player info, not the event. Only PLAYING triggers a re-check;
            // other states leave the bar unchanged.
            if (this.mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING) {
                showLiveView();
            }
        }
    }

    @Subscribe
    public void onUpdateTimeVisibilityEvent(MuteStatusChangedEvent muteStatusChangedEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) muteStatusChangedEvent);
            return;
        }
        boolean isShowMuteUgc = isShowMuteUgc();

        // Mute events affect only card-type-3 videos that show a mute button. For all others, the
        // countdown visibility is left alone.
        if (!isShowMuteUgc) {
            return;
        }
        // Muted hides the countdown (GONE, 8); unmuted shows it (VISIBLE, 0).
        if (muteStatusChangedEvent.isMuteStatus()) {
            UIHelper.setViewVisibility(this.mCurrentTime, 8);
        } else {
            UIHelper.setViewVisibility(this.mCurrentTime, 0);
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent videoTickEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) videoTickEvent);
            return;
        }
        // mPlayerContext and its media player API are used without null checks here, unlike in the
        // other handlers.
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        if (videoInfo != null && this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO && videoInfo.getPlayableCardType() == 3) {
            long currentPosition = this.mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            long duration = this.mPlayerContext.getMediaPlayerApi().getDuration();
            // Remaining time is duration minus position, clamped at zero. Example: 60000 and 45000
            // give 15000; a position of 60500 or a duration of 0 gives 0.
            if (duration <= 0 || duration - currentPosition <= 0) {
                this.mCurrentTime.setTime(0);
            } else {
                this.mCurrentTime.setTime(duration - currentPosition);
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, (Object) this);
            return;
        }
        // The base release runs before unregistering, the reverse of the order EpisodeUnit uses.
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this);
        } else {
            // Reset only hides the bar. The next controller-visibility or PLAYING event decides
            // whether it shows again.
            AppUIUtils.setVisibility(this.bottomView, false);
        }
    }

    @Override
    public void show() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7095, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this);
        } else {
            super.show();
        }
    }
}
