/*
 * Drives a match-schedule button on the player controller. The button is visible only while the
 * current video's detail match info has a non-empty schedule URL, and a tap hides the main
 * controller and opens the match-schedule overlay. The unit subscribes on both the player-scoped
 * bus and the process-wide default bus at construction and leaves both in release. Load-video
 * events, reset and match-info notices all end in updateVisible, which reports an impression when
 * the button becomes visible. The click and impression reports take their parameters from
 * getReportParams.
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

public class MatchScheduleUnit extends BaseUnit implements View.OnClickListener {

    /**
     * Taken from the panel in initView using the first unit view id; later visibility changes and
     * clicks act on it.
     */
    public TextView matchScheduleBtn;
    public MatchScheduleUnit(@NonNull PlayerContext playerContext, int... layer) {
        super(playerContext, layer);
        // Hot-patch hook: an installed patch may take over each method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layer);
            return;
        }
        // Registering on both buses lets the handlers catch events from either source; both
        // registrations must be removed in release.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... unitViewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitViewIds);
            return;
        }
        matchScheduleBtn = (TextView) panel.getUnitView(unitViewIds[0]);
        // This unit handles its own button's clicks through onClick.
        matchScheduleBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, v);
            return;
        }
        // The click report uses the same parameter builder as the impression, fed the current
        // video info, which can be null.
        PageReporter2.reportClickWithParams("match_info_button", "page_video_play_long", getReportParams(mPlayerContext.getVideoInfo()));
        // Both events go out on the global bus, first the main-controller change and then the
        // request to show the schedule overlay.
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MATCH_SCHEDULE_PLAY, true));
        // The click is passed to the event collector last, after the overlay has been requested.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void updateVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // Visibility depends only on matchScheduleUrl; with no video, no match info or an empty
        // URL the button is hidden and nothing is reported.
        if (videoInfo == null || videoInfo.getDetailMatchInfo() == null || TextUtils.isEmpty(videoInfo.getDetailMatchInfo().matchScheduleUrl)) {
            AppUIUtils.setVisibility(matchScheduleBtn, false);
            return;
        }
        // Reporting only when the button was not already visible means repeated refreshes while
        // shown produce one impression.
        if (matchScheduleBtn.getVisibility() != View.VISIBLE) {
            PageReporter2.reportImpressionWithParams("match_info_button", "page_video_play_long", getReportParams(videoInfo));
        }
        AppUIUtils.setVisibility(matchScheduleBtn, true);
    }

    private HashMap<String, Object> getReportParams(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 7);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 7, this, videoInfo);
        }
        HashMap<String, Object> map = new HashMap<>();
        // No video info means the cid key is simply absent from the map.
        if (videoInfo != null) {
            map.put("cid", videoInfo.getCid());
        }
        map.put("button_type", "赛程");
        if (videoInfo != null && videoInfo.getDetailMatchInfo() != null && !TextUtils.isEmpty(videoInfo.getDetailMatchInfo().matchScheduleUrl)) {
            map.put("button_h5", videoInfo.getDetailMatchInfo().matchScheduleUrl);
        } else {
            // The "#" placeholder keeps button_h5 present when there is no schedule URL.
            map.put("button_h5", "#");
        }
        // Full screen is inferred from orientation alone, so is_fullscr is "1" in landscape and
        // "0" otherwise.
        boolean isFullScreen = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        map.put("is_fullscr", isFullScreen ? "1" : "0");
        return map;
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, ev);
            return;
        }
        updateVisible();
    }

    @Subscribe
    public void onNoticeDetailMatchEvent(LazyNoticeDetailMatchEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, ev);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // Only a notice whose vid equals the playing video's vid is applied; a mismatch or a null
        // info on either side is ignored.
        if (ev.videoInfo != null && videoInfo != null && TextUtils.equals(ev.videoInfo.getVid(), videoInfo.getVid())) {
            // Storing the match info on the context's video info keeps later visibility checks and
            // reports consistent with the notice.
            videoInfo.setDetailMatchInfo(ev.videoInfo.getDetailMatchInfo());
            updateVisible();
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Reset just recomputes visibility from whatever video info the context holds now.
        updateVisible();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7114, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Undoes both constructor registrations before the base class releases, here in the
        // opposite order to the data unit.
        EventBus.getDefault().unregister(this);
        getEventBus().unregister(this);
        super.release();
    }
}
