/*
 * Drives one episode-selection button in the player controller. It binds a TextView from the
 * panel, sets the button's label and visibility from the current VideoInfo, and on click posts
 * events that change the main controller and open the video-selection overlay. The constructor
 * registers it on the player's event bus and release unregisters it; in between, its @Subscribe
 * handlers react to player-state, quick-info, network and data-center events. The data-center
 * reference arrives only by event and is read only by the network handler. Each method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, delegates to it and skips its own
 * body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.videodetail.layer.DataCenterRefEvent;
import app.videodetail.layer.VideoDetailCenterHolder;
import app.videodetail.model.VideoListResult;

import org.greenrobot.eventbus.Subscribe;

public class EpisodeUnit extends BaseUnit {
    /**
     * Null until initView binds it. setEnable and the network handler check for null, but the
     * other handlers call setText on it directly.
     */
    public TextView episodeBtn;

    public EpisodeUnit(PlayerContext playerContext, int unitId) {
        super(playerContext, unitId);
        // If a redirector exists for this constructor, it returns early, so neither the click
        // listener nor the bus registration below is set up.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerContext, Integer.valueOf(unitId));
            return;
        }
        // The listener is built here, but initView attaches it. initView must therefore run after
        // a constructor that took this path, or the button gets a null listener.
        this.mOnClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(7093, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, (Object) this, (Object) EpisodeUnit.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7093, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // The selection click is reported for casting only when a VideoInfo is present.
                // The episode string is passed through as given.
                if (EpisodeUnit.this.mPlayerContext.isCasting()) {
                    VideoInfo videoInfo = EpisodeUnit.this.mPlayerContext.getVideoInfo();
                    if (videoInfo != null) {
                        DLNAReport.reportClickSelect(videoInfo.getEpisodeStr());
                    }
                }
                // The main controller event is posted first, then the video-selection overlay is
                // shown. The click is handed to the event collector last.
                getEventBus().post(new MainControllerVisibilityEvent(3));
                getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_VIDEO_SELECTION, true));
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        getEventBus().register(this);
    }

    /**
     * The remote-config lookup already takes the built-in label as its default. TextUtils.isEmpty
     * also catches a configured empty or null value: a config that returns "" yields the same
     * built-in label.
     */
    private String getEpisodeText() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 12);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 12, (Object) this);
        }
        String stringOr = RemoteConfig.getStringOr("page_videoplay_long_switch", "full_screen_lower_right_corner_title", "\u9009\u96c6");
        if (!TextUtils.isEmpty(stringOr)) {
            return stringOr;
        }
        return "\u9009\u96c6";
    }

    /**
     * Re-lays out the top activity's decor view after the button may have changed. It does nothing
     * when there is no top activity, when that activity is finishing, or when it has no window or
     * decor view.
     */
    private void requestWindowLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
        } else if (ActivityMonitor.getTopActivity() != null && !ActivityMonitor.getTopActivity().isFinishing()) {
            Window window = ActivityMonitor.getTopActivity().getWindow();
            if (window != null && window.getDecorView() != null) {
                window.getDecorView().requestLayout();
            }
        }
    }

    /**
     * A null VideoInfo hides the button in any state. Otherwise text and visibility change only in
     * LOADING_VIDEO, yet a relayout is requested in every state. Example: PLAYING with a video in
     * status 1 leaves the button untouched and only calls requestWindowLayout.
     */
    private void updateBtnState(PlayerState playerState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 6);
        boolean inStatus = true;
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) playerState);
            return;
        }
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(this.episodeBtn, false);
            return;
        }
        boolean isLoading = playerState == PlayerState.LOADING_VIDEO;
        if (!videoInfo.isInStatus(1)) {
            inStatus = false;
        }
        // The label is refreshed only when the button will be shown, so a hidden button keeps its
        // previous text.
        if (isLoading) {
            if (inStatus) {
                this.episodeBtn.setText(getEpisodeText());
            }
            AppUIUtils.setVisibility(this.episodeBtn, inStatus);
        }
        requestWindowLayout();
    }

    @Override
    public void initView(Panel panel, @IdRes int... ids) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) panel, (Object) ids);
            return;
        }
        // Expects at least one id, and the view at ids[0] must be a TextView or the cast fails.
        this.episodeBtn = (TextView) panel.getUnitView(ids[0]);
        this.episodeBtn.setOnClickListener(this.mOnClickListener);
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) networkChangeEvent);
            return;
        }
        // The whole handler is a no-op unless the KvConfig flag is set.
        if (!KvConfig.scratchFlag) {
            return;
        }
        // When connect is 2, the button is hidden if the data center yields no selector or one
        // without multiple videos. If no data center has arrived yet, nothing changes.
        if (networkChangeEvent.connect == 2) {
            VideoDetailDataCenter videoDetailDataCenter = this.mDataCenter;
            if (videoDetailDataCenter != null) {
                VideoListResult createEpisodeSelector = videoDetailDataCenter.createEpisodeSelector();
                if (createEpisodeSelector == null || !createEpisodeSelector.hasMultipleVideos()) {
                    AppUIUtils.setVisibility(this.episodeBtn, false);
                }
            }
        } else if (this.episodeBtn != null && this.episodeBtn.getVisibility() == 8) {
            updateBtnState(PlayerState.LOADING_VIDEO);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) updatePlayerStateEvent);
            return;
        }
        // The state is taken from the event, not from player info. Only LOADING_VIDEO changes the
        // button; see updateBtnState.
        updateBtnState(updatePlayerStateEvent.getPlayerState());
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent updateQuickVideoInfoEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) updateQuickVideoInfoEvent);
        } else if (!hasReleased()) {
            VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
            if (videoInfo == null) {
                AppUIUtils.setVisibility(this.episodeBtn, false);
                return;
            }
            boolean inStatus = videoInfo.isInStatus(1);
            if (inStatus) {
                this.episodeBtn.setText(getEpisodeText());
            }
            AppUIUtils.setVisibility(this.episodeBtn, inStatus);
        }
    }

    @Subscribe
    public void onUpdateVideoDetailDataCenterRefEvent(DataCenterRefEvent dataCenterRefEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) dataCenterRefEvent);
        } else {
            // This handler and the one below both overwrite mDataCenter, so whichever event
            // arrives last wins.
            this.mDataCenter = dataCenterRefEvent.dataCenter;
        }
    }

    @Subscribe
    public void onVideoDetailDataCenterRefEvent(VideoDetailCenterHolder videoDetailCenterHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) videoDetailCenterHolder);
        } else {
            this.mDataCenter = videoDetailCenterHolder.dataCenter;
        }
    }

    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this);
            return;
        }
        // Unregistering before the base release stops further events from reaching a released
        // unit.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this);
            return;
        }
        // Applies the same visibility rule as the quick-info handler. Text is set only when the
        // button is shown.
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(this.episodeBtn, false);
            return;
        }
        boolean inStatus = videoInfo.isInStatus(1);
        if (inStatus) {
            this.episodeBtn.setText(getEpisodeText());
        }
        AppUIUtils.setVisibility(this.episodeBtn, inStatus);
    }

    @Override
    public void setEnable(boolean enabled) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7094, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this, Boolean.valueOf(enabled));
            return;
        }
        super.setEnable(enabled);
        TextView textView = this.episodeBtn;
        // Null-checked because setEnable can be called before initView binds the button.
        if (textView != null) {
            textView.setEnabled(enabled);
        }
    }

    /**
     * Null until a DataCenterRefEvent or VideoDetailCenterHolder event is received.
     */
    public VideoDetailDataCenter mDataCenter;

    public View.OnClickListener mOnClickListener;
}
