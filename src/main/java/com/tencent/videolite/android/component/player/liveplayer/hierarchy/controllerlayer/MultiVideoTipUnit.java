/*
 * Controls a tip bar that opens the multi-video dialog. MultiVideoTipDataEvent sets whether the
 * tip is shown. Tapping it reports a "more_live" click, posts a dismiss for the cut-image panel,
 * then posts a request to show the dialog on the unit's bus. When a MainControllerVisibilityEvent
 * of type 1 arrives while the tip is visible and the screen style is operable, the unit reports an
 * impression.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowMultiVideoDialogEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

public class MultiVideoTipUnit extends BaseUnit {

    public LinearLayout llTip;

    public MultiVideoTipUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // The unit view must be a LinearLayout or the cast throws; a null view is allowed, and
        // then no click listener is set.
        llTip = (LinearLayout) panel.getUnitView(unitIds[0]);
        if (llTip != null) {
            llTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPlayerContext.getPlayerReporter().reportClick("more_live");
                    // The cut-image dismiss is posted before the dialog request, so subscribers on
                    // this bus receive them in that order.
                    getEventBus().post(new DismissCutImagePanelEvent());
                    getEventBus().post(new ShowMultiVideoDialogEvent());
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void reset() {
        // reset always hides the tip, and it stays hidden until a later data event with isShow
        // true.
        AppUIUtils.setVisibility(llTip, false);
    }

    @Override
    public void release() {
        // The unit is unsubscribed before super.release runs, so no event reaches it during
        // teardown.
        getEventBus().unregister(this);
        super.release();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Only type 1 events are handled, and an impression is reported only for a tip that is
        // already visible, so hidden tips are never reported.
        if (event.getType() == 1) {
            if (llTip != null) {
                if (llTip.getVisibility() == View.VISIBLE && curPlayerScreenStyleOperable()) {
                    mPlayerContext.getPlayerReporter().reportViewImpression(llTip, "more_live");
                }
            }
        }
    }

    @Subscribe
    public void onMultiVideoTipDataEvent(MultiVideoTipDataEvent event) {
        // A null event hides the tip in the same way as an event whose isShow is false.
        if (event != null && event.isShow()) {
            AppUIUtils.setVisibility(llTip, true);
        } else {
            AppUIUtils.setVisibility(llTip, false);
        }
    }

}
