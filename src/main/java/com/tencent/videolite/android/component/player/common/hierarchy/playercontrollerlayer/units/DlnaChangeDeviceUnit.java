/*
 * Provides a change-device button with the same tap behaviour as the top-bar unit. It posts
 * ChangeCastDeviceClickEvent with the live-TV flag on the global bus and reports a SET_CHANGE
 * operation. It registers on no bus and never changes its own visibility.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DlnaChangeDeviceUnit extends BaseUnit {

    public TextView text_view_change_device;

    public DlnaChangeDeviceUnit(@NonNull PlayerContext context, int... attachedPanelIds) {
        super(context, attachedPanelIds);
    }

    @Override
    public void initView(Panel rootPanel, int... unitIdPath) {
        text_view_change_device = (TextView) rootPanel.getUnitView(unitIdPath[0]);
        text_view_change_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live-TV flag is read at tap time, so it reflects the player's state when the
                // user taps.
                mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                DLNAReport.reportOperation("SET_CHANGE", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());

            }
        });
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {
        // With no event subscriptions there is nothing to unregister, so release only defers to
        // BaseUnit.
        super.release();
    }
}
