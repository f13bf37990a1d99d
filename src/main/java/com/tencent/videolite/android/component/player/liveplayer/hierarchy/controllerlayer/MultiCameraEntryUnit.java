/*
 * Shows or hides the entry button for the multi-camera list. Its visibility follows
 * UpdateCameraListEvent, which shows it only when more than one camera is listed. In a portrait
 * live activity it also reports an impression. A click posts two events on the global bus, one to
 * change the main controller's visibility and one to open the multi-camera list overlay, then
 * records the click. reset hides the button unless the video's live status is 2.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateCameraListEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.live.comment.ui2.LiveReportHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import n.z.h0.a.v2.report.ElementReport;

import org.greenrobot.eventbus.Subscribe;

/**
 * 机位列表入口
 *
 */
public class MultiCameraEntryUnit extends BaseUnit {

    public View view;

    public MultiCameraEntryUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        getEventBus().register(this);
    }

    @Override
    public void initView(final Panel panel, int... unitIds) {
        // reset and the event handler use view without a null check, so initView must run before
        // either of them.
        view = panel.getUnitView(unitIds[0]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both events go on the global bus rather than the unit's own bus, the controller
                // change first and the overlay request second.
                mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, true));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Reports an impression named "more_live" on the given view, with player params built from the
     * value 1 and the current context.
     */
    private void reportPortraitLive(View panel) {
        ElementReport.reportImpression(panel, "more_live", LiveReportHelper.buildPlayerParams(1, mPlayerContext));
    }

    @Override
    public void reset() {
        // A live status of 2 keeps the button's visibility as it is; any other status, or a
        // missing context or video info, hides it.
        if (mPlayerContext!=null&&mPlayerContext.getVideoInfo()!=null&&mPlayerContext.getVideoInfo().getLiveStatus() == 2) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        super.release();
        // The unit stays subscribed until super.release has run.
        getEventBus().unregister(this);
    }

    @Subscribe
    public void onUpdateCameraListEvent(UpdateCameraListEvent event) {
        // The event itself is not null-checked. A list of 2 cameras shows the button, while a list
        // of 1, an empty list or a null list hides it.
        if (event.getCameraInfoList() != null && event.getCameraInfoList().size() > 1) {
            if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                reportPortraitLive(view);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
