/*
 * Drives the episode-selection button on the player controller. The constructor builds a click
 * listener and registers the unit on the player event bus, initView attaches the listener to the
 * button view, and release unregisters it. The button is shown only when the context's video info
 * reports status 1, and its label comes from remote config with a fixed fallback. Visibility is
 * recomputed on a loading-state update, on a detail-page response, on reset and on a page
 * environment change, and the Feed environment hides it. initView must run before any handler,
 * because setText is called on episodeBtn without a null check.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.smoothplayer.event.DetailPageNetResponseEvent;

import app.config.flags.RemoteConfig;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选集
 */

public class SmoothEpisodeUnit extends BaseUnit {

    /**
     * Set only in initView. setEnable checks it for null, but the event handlers do not.
     */
    public TextView episodeBtn;

    public SmoothEpisodeUnit(PlayerContext playerContext, int layerId) {
        super(playerContext, layerId);
        // When a redirector is returned here, the listener is not created and the unit is not
        // registered on the bus, so none of the @Subscribe handlers will fire.
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 1);
        if (redirect != null) {
            redirect.redirect((short) 1, this, playerContext, layerId);
            return;
        }
        mOnClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirect = PatchRedirectCenter.getRedirector(8051, (short) 1);
                if (innerRedirect != null) {
                    innerRedirect.redirect((short) 1, this, SmoothEpisodeUnit.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8051, (short) 2);
                if (redirect != null) {
                    redirect.redirect((short) 2, this, view);
                    return;
                }

                // The controller visibility event is posted before the video selection overlay is
                // opened, and the click is then reported to EventCollector.
                getEventBus().post(new MainControllerVisibilityEvent(3));
                getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_VIDEO_SELECTION, true));

                EventCollector.getInstance().onViewClicked(view);
            }
        };
        // Registration happens after the listener is assigned; release undoes it before calling
        // the parent's release.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... unitIds) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 2);
        if (redirect != null) {
            redirect.redirect((short) 2, this, panel, unitIds);
            return;
        }
        // Only the first unit id is used, and passing no ids throws
        // ArrayIndexOutOfBoundsException.
        episodeBtn = (TextView) panel.getUnitView(unitIds[0]);
        episodeBtn.setOnClickListener(mOnClickListener);
    }

    /**
     * Built in the constructor and attached in initView; it stays null if the constructor's
     * redirect was taken.
     */
    public View.OnClickListener mOnClickListener;


    /**
     * 媒体即将播放
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 3);
        if (redirect != null) {
            redirect.redirect((short) 3, this, event);
            return;
        }
        // In the Feed environment this handler leaves the button exactly as it is.
        if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(episodeBtn, false);
            return;
        }
        // Only LOADING_VIDEO updates the button; other states change nothing. For example,
        // LOADING_VIDEO for a video with status 1 sets the label and shows the button, while the
        // same event for a video without status 1 hides it.
        boolean isValidSetEpisodeEvent = event.getPlayerState() == PlayerState.LOADING_VIDEO;
        boolean hasMultipleEpisode = videoInfo.isInStatus(1);
        if (isValidSetEpisodeEvent) {
            if (hasMultipleEpisode) {
                episodeBtn.setText(getEpisodeText());
            }
            AppUIUtils.setVisibility(episodeBtn, hasMultipleEpisode);
        }
    }

    /**
     * 详情页请求返回，更新选集按钮
     */
    @Subscribe
    public void onDetailPageNetResponseEvent(DetailPageNetResponseEvent event) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 4);
        if (redirect != null) {
            redirect.redirect((short) 4, this, event);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(episodeBtn, false);
            return;
        }
        // Unlike the state handler, this one runs in every environment, including Feed, and does
        // not depend on the player state.
        boolean hasMultipleEpisode = videoInfo.isInStatus(1);
        if (hasMultipleEpisode) {
            episodeBtn.setText(getEpisodeText());
        }
        AppUIUtils.setVisibility(episodeBtn, hasMultipleEpisode);
    }


    @Override
    public void reset() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 7);
        if (redirect != null) {
            redirect.redirect((short) 7, this);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(episodeBtn, false);
            return;
        }
        // Same rule as the detail-page handler: a missing video hides the button, and otherwise
        // status 1 decides.
        boolean multipleVideo = videoInfo.isInStatus(1);
        if (multipleVideo) {
            episodeBtn.setText(getEpisodeText());
        }
        AppUIUtils.setVisibility(episodeBtn, multipleVideo);
    }

    @Override
    public void release() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 9);
        if (redirect != null) {
            redirect.redirect((short) 9, this);
            return;
        }
        // The unit leaves the bus before the parent's release runs.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 6);
        if (redirect != null) {
            redirect.redirect((short) 6, this, enable);
            return;
        }
        super.setEnable(enable);
        // episodeBtn is null until initView has run.
        if (episodeBtn != null) {
            episodeBtn.setEnabled(enable);
        }
    }

    private String getEpisodeText() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 8);
        if (redirect != null) {
            return (String) redirect.redirect((short) 8, this);
        }
        // A remote value that is null or empty falls back to the same default label below.
        String text = RemoteConfig.getStringOr("page_videoplay_long_switch", "full_screen_lower_right_corner_title", "选集");
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return "选集";
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8052, (short) 5);
        if (redirect != null) {
            redirect.redirect((short) 5, this, event);
            return;
        }
        // Leaving Feed shows the button for any video, even one without status 1, until the next
        // update, reset or detail-page response recomputes it.
        if(event.newSmoothPageEnvType == SmoothPageEnvType.Feed){
            AppUIUtils.setVisibility(episodeBtn, false);
        }else{
            AppUIUtils.setVisibility(episodeBtn, true);
        }
    }
}
