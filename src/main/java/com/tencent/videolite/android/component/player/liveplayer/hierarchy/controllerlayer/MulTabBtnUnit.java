/*
 * Feeds the live player's multi-tab button with tab data. The constructor subscribes the unit to
 * its event bus, initView picks up the button view from the panel, and each UpdateMulTabEvent
 * hands the button a filtered tab list together with the player's global event bus. release
 * unsubscribes the unit again.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateMulTabEvent;
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerLiveMulTabButton;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.List;

import app.live.room.routing.TabFilter;

import org.greenrobot.eventbus.Subscribe;

public class MulTabBtnUnit extends BaseUnit {

    public View rootView;

    public MulTabBtnUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // Only the first unit id is used; the view is kept as a plain View so the event handler
        // can check its type first.
        rootView = panel.getUnitView(unitIds[0]);
    }

    @Subscribe
    public void onUpdateMulTabBtn(UpdateMulTabEvent event) {
        // Events that arrive before initView, or with no detail response, are ignored because
        // rootView is still null or there is nothing to filter.
        if (rootView instanceof PlayerLiveMulTabButton && event != null && event.getLiveDetailResponse() != null) {
            // The response's tabList goes through TabFilter.filterByMode with mode 2, and only the
            // returned list reaches the button.
            List<LiveTabInfo> tabList = TabFilter.filterByMode(event.getLiveDetailResponse().tabList, 2);
            ((PlayerLiveMulTabButton) rootView).setData(tabList, mPlayerContext == null ? null : mPlayerContext.getGlobalEventBus());
        }
    }

    /**
     * reset leaves the button's current tabs in place.
     */
    @Override
    public void reset() {
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }
}
