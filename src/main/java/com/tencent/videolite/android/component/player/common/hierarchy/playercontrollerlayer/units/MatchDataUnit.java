/*
 * Drives a match-data button on the player controller. The button is shown only while the current
 * video's detail match info has a non-empty data URL, and clicking it hides the main controller
 * and opens the match-data overlay. The unit listens on both the player's own event bus and the
 * process-wide default bus, from construction until release. Load-video events, reset and
 * match-info notices all lead to updateVisible, which also reports an impression when the button
 * becomes visible. Clicks and impressions share one parameter map built by getReportParams.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.LazyNoticeDetailMatchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;

import app.ai.digest.markdown.PageReporter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDataUnit extends BaseUnit implements View.OnClickListener {

    /**
     * Bound in initView from the first unit view id; updateVisible and onClick work on this view.
     */
    public TextView matchDataBtn;
    public MatchDataUnit(@NonNull PlayerContext playerContext, int... layer) {
        super(playerContext, layer);
        // Hot-patch hook: an installed patch may take over each method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layer);
            return;
        }
        // Subscribes on two buses, the player-scoped one and the default one, so the handlers
        // receive events posted on either; release must undo both.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... unitViewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitViewIds);
            return;
        }
        matchDataBtn = (TextView) panel.getUnitView(unitViewIds[0]);
        // The unit itself is the listener, so every tap reaches onClick below.
        matchDataBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, v);
            return;
        }
        // The click is reported with the same parameters as the impression, built from the current
        // video info, which may be null.
        PageReporter2.reportClickWithParams("match_info_button", "page_video_play_long", getReportParams(mPlayerContext.getVideoInfo()));
        // Both events go on the global bus, first the main-controller one and then the request to
        // show the match-data overlay.
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MATCH_DATA_PLAY, true));
        // Passes the click on to the event collector after the overlay events have been posted.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void updateVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // A missing link anywhere (no video, no match info, or an empty data URL) hides the button
        // and skips reporting.
        if (videoInfo == null || videoInfo.getDetailMatchInfo() == null || TextUtils.isEmpty(videoInfo.getDetailMatchInfo().matchDataUrl)) {
            AppUIUtils.setVisibility(matchDataBtn, false);
            return;
        }
        // The impression is reported only on the change from not visible to visible, so a reset
        // followed by a load while already shown reports once.
        if (matchDataBtn.getVisibility() != View.VISIBLE) {
            PageReporter2.reportImpressionWithParams("match_info_button", "page_video_play_long", getReportParams(videoInfo));
        }
        AppUIUtils.setVisibility(matchDataBtn, true);
    }

    private HashMap<String, Object> getReportParams(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 7);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 7, this, videoInfo);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The cid is left out entirely when there is no video info.
        if (videoInfo != null) {
            map.put("cid", videoInfo.getCid());
        }
        map.put("button_type", "数据");
        if (videoInfo != null && videoInfo.getDetailMatchInfo() != null && !TextUtils.isEmpty(videoInfo.getDetailMatchInfo().matchDataUrl)) {
            map.put("button_h5", videoInfo.getDetailMatchInfo().matchDataUrl);
        } else {
            // Without a data URL, button_h5 is set to "#" so the key is always present.
            map.put("button_h5", "#");
        }
        // Landscape counts as full screen: is_fullscr becomes "1" in landscape and "0" in any
        // other orientation.
        boolean isFullScreen = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        map.put("is_fullscr", isFullScreen ? "1" : "0");
        return map;
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, ev);
            return;
        }
        updateVisible();
    }

    @Subscribe
    public void onNoticeDetailMatchEvent(LazyNoticeDetailMatchEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, ev);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // The notice is applied only when it matches the playing video by vid; a notice for
        // another vid, or one with null info on either side, is dropped.
        if (ev.videoInfo != null && videoInfo != null && TextUtils.equals(ev.videoInfo.getVid(), videoInfo.getVid())) {
            // Writing the match info into the context's video info lets later visibility checks
            // and reports see it.
            videoInfo.setDetailMatchInfo(ev.videoInfo.getDetailMatchInfo());
            updateVisible();
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Reset only re-evaluates visibility from the current video info and clears no state.
        updateVisible();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7113, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Mirrors the two registrations made in the constructor before the base class releases.
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        super.release();
    }
}
