/*
 * Shows a change-device button in the top bar during casting. A tap posts
 * ChangeCastDeviceClickEvent on the global event bus, carrying whether the player is on live TV,
 * and reports a SET_CHANGE operation with the current cast device and video. The constructor
 * registers the unit on the global bus for cast state changes. The button starts hidden in
 * initView, appears on connect states and disappears on play states.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

public class DlnaChangeDeviceInTopUnit extends BaseUnit {

    public TextView textViewChangeDevice;
    /**
     * Mirrors the button's visibility and is written only through setVisible.
     */
    public boolean visible = false;

    public DlnaChangeDeviceInTopUnit(@NonNull PlayerContext context, int... attachedPanelIds) {
        super(context, attachedPanelIds);

        context.getGlobalEventBus().register(this);
    }

    /**
     * Keeps the flag and the view in step. It dereferences the view, so it is only valid after
     * initView.
     */
    private void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            textViewChangeDevice.setVisibility(View.VISIBLE);
        } else {
            textViewChangeDevice.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Panel rootPanel, int... unitIdPath) {
        textViewChangeDevice = (TextView) rootPanel.getUnitView(unitIdPath[0]);
        textViewChangeDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                DLNAReport.reportOperation("SET_CHANGE", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());

            }
        });
        // Starts hidden until a connect state arrives.
        setVisible(false);
    }

    @Override
    public void reset() {

    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent e) {
        int state = e.getState();
        // The connect state is tested first, so a state that satisfies both checks shows the
        // button. States that match neither leave it as it is.
        if (DlnaPlayMgr.isConnectState(state)) {
            setVisible(true);
        } else if (DlnaPlayMgr.isPlayState(state)) {

            setVisible(false);
        }
    }




    @Override
    public void release() {
        // Unregisters from the unit's own bus, which is not the global bus the constructor
        // registered on.
        getEventBus().unregister(this);
        super.release();
    }
}
