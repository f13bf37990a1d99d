/*
 * Shows or hides a clickable highlights entry for a live stream and reports its clicks and
 * impressions. Event-bus handlers feed one refresh method, which reads the current stream's
 * shift-point record and records the result in isNeedShow. A separate flag records whether the
 * last requested screen style was LANDSCAPE_LW for an online live video. When the main controller
 * is shown, both flags must be set before an impression is reported. Clicking the entry asks the
 * overlay layer to open the highlight overlay.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.report.LivePlayerReporter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveDataEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class HighlightUnit extends BaseUnit {
    /**
     * Entry view taken from the panel in initView; the handlers here only change its visibility,
     * never its text.
     */
    public TextView highlightEntry;
    /**
     * True only when the last RequestPlayerScreenStyleEvent asked for LANDSCAPE_LW while the
     * loaded video was ONLINE_LIVE; it gates the impression report.
     */
    public boolean requestedPlayerScreenStyleLw;
    public boolean isShow;
    /**
     * Holds the last decision made by updateStatus; reset() hides the view without clearing it.
     */
    public boolean isNeedShow;

    public HighlightUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        requestedPlayerScreenStyleLw = false;
        isShow = false;
        isNeedShow = false;
        // Registration happens at construction, before initView binds the view; release() undoes
        // it.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        // Only the first id is used, and that view must be a TextView or the cast throws.
        highlightEntry = (TextView) panel.getUnitView(ids[0]);
        highlightEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the highlight overlay to become visible; this unit does not change its
                // own visibility in response.
                getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_HIGHLIGHT, true));

                // 投点击事件
                Map<String, Object> eventParams = new HashMap<>();
                // Without video info, pid and stream_id are left out, but the click is still
                // reported.
                if (mPlayerContext.getVideoInfo() != null) {
                    eventParams.put("pid", mPlayerContext.getVideoInfo().getPid());
                    eventParams.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                }
                LivePlayerReporter.reportLivePlay("highlights", eventParams, "clck");
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Subscribe
    public void updateLiveDataEvent(UpdateLiveDataEvent event) {
        updateStatus();
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        updateStatus();
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only state 1 is handled: it hides the entry directly, and isNeedShow keeps its old value
        // until the next updateStatus.
        if (event.getState() == 1) {
            UIHelper.setViewVisibility(highlightEntry, View.GONE);
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Set before the type checks, so the type-1 branch always sees it true and any type other
        // than 2 leaves it true.
        isShow = true;
        // 隐藏面板 更新status
        if (event.getType() == 2) {
            isShow = false;
            updateStatus();
        }
        // 显示面板
        if (event.getType() == 1) {
            // For example, a LANDSCAPE_LW online live stream whose shift flag is false reaches
            // this branch but reports nothing, because isNeedShow is false.
            if (requestedPlayerScreenStyleLw && isShow) {
                if (isNeedShow) {
                    Map<String, Object> eventParams = new HashMap<>();
                    eventParams.put("pid", mPlayerContext.getVideoInfo().getPid());
                    eventParams.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                    LivePlayerReporter.reportLivePlay("highlights", eventParams, "imp");
                }
            }
        }
    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
        // Any other style, or missing video info, clears the flag, so leaving LANDSCAPE_LW stops
        // impression reports.
        if (event.mPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW && mPlayerContext.getVideoInfo() != null &&
                mPlayerContext.getVideoInfo()
                        .getPlayType() == PlayType.ONLINE_LIVE) {
            requestedPlayerScreenStyleLw = true;
        } else {
            requestedPlayerScreenStyleLw = false;
        }
    }

    @Override
    public void reset() {
        // Hides the entry but leaves isNeedShow unchanged until updateStatus runs again.
        AppUIUtils.setVisibility(highlightEntry, false);
    }

    @Override
    public void release() {
        // Unregistering first stops event delivery before the base release runs.
        getEventBus().unregister(this);
        super.release();
    }

    /**
     * Decides visibility from the shift-point map. With map {"s1": record with 3 points and
     * shiftFlag true}, current stream "s1", not casting, the entry shows and isNeedShow becomes
     * true. With stream "s2", the lookup is null and the entry is hidden. Every branch writes both
     * the view and isNeedShow.
     */
    private void updateStatus() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null && videoInfo.getShiftPointInfo() != null) {
            Map<String, LiveShiftPointInfo> shiftPointInfo = videoInfo.getShiftPointInfo();
            if (shiftPointInfo.size() > 0) {
                // Keyed by the current stream id, so records for other streams in the map are
                // ignored.
                LiveShiftPointInfo liveShiftPointInfo = shiftPointInfo.get(
                        mPlayerContext.getVideoInfo().getStreamId());
                boolean shiftFlag;
                // A record with no points counts as no shift, even if its shiftFlag is true.
                if (liveShiftPointInfo != null && liveShiftPointInfo.points != null &&
                        liveShiftPointInfo.points.size() > 0) {
                    shiftFlag = liveShiftPointInfo.shiftFlag;
                } else {
                    shiftFlag = false;
                }
                // While casting, the entry stays hidden whatever the shift flag.
                if (!mPlayerContext.isCasting() && shiftFlag) {
                    isNeedShow = true;
                    UIHelper.setViewVisibility(highlightEntry, View.VISIBLE);
                } else {
                    isNeedShow = false;
                    UIHelper.setViewVisibility(highlightEntry, View.GONE);
                }
            } else {
                isNeedShow = false;
                UIHelper.setViewVisibility(highlightEntry, View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(highlightEntry, View.GONE);
            isNeedShow = false;
        }
    }
}
