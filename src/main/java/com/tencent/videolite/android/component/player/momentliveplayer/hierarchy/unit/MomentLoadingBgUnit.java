/*
 * Shows a background image while the moment live player loads. Each LoadVideoEvent makes the image
 * visible, and hide() or reset() remove it from layout with GONE. The unit listens on the event
 * bus from construction until release().
 */
package com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.unit;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

public class MomentLoadingBgUnit extends BaseUnit {

    public LiteImageView mBgView;

    public MomentLoadingBgUnit(@NonNull PlayerContext playerContext, int... units) {
        super(playerContext, units);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... units) {
        // The image view is read from mParentPanel with the first unit id, not from the panel
        // argument.
        mBgView = (LiteImageView) mParentPanel.getUnitView(units[0]);
    }

    @Override
    public void hide() {
        // super.hide() runs first, and then the image is also taken out of layout.
        super.hide();
        UIHelper.setViewVisibility(mBgView, View.GONE);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        UIHelper.setViewVisibility(mBgView, View.VISIBLE);
    }

    @Override
    public void reset() {
        UIHelper.setViewVisibility(mBgView, View.GONE);
    }

    @Override
    public void release() {
        super.release();
        // Unregistering after super.release() stops later load events from showing the view again.
        getEventBus().unregister(this);
    }
}
