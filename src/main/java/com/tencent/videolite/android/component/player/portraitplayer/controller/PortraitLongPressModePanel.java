/*
 * Follows the long-press mode through the player's event bus: each LongPressModeChangeEvent shows
 * the panel for a pressing, moved-down or locked status and hides it for any other status. The
 * panel view's visibility is set alongside BasePanel's own show and hide. The bus registration
 * made in the constructor is undone in release.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.LongPressModeChangeEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏长按倍速面板: shown while the portrait player is in long-press mode (pressing, moved down or
 * locked), hidden when the mode ends.
 */
public class PortraitLongPressModePanel extends BasePanel {

    public PortraitLongPressModePanel(PlayerContext playerContext, int panelViewId, Layer parentHost) {
        super(playerContext, panelViewId, parentHost);
        // Registered here and unregistered only in release, so the panel receives events until
        // release is called.
        getEventBus().register(this);
        // Starts hidden, and mIsShowing is set to false so the tracked state matches the view.
        UIHelper.setViewVisibility(mPanelView, View.GONE);
        mIsShowing = false;
    }

    @Subscribe
    public void onLongPressModeChangeEvent(LongPressModeChangeEvent event) {
        if (PortraitLongPressStatus.isLongPressIng(event.getPortraitLongPressStatus())) {
            show();
        } else {
            // NONE and LONG_PRESS_CANCEL both end up here.
            hide();
        }
    }

    @Override
    public void show() {
        super.show();
        UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        UIHelper.setViewVisibility(mPanelView, View.GONE);
    }

    @Override
    public void release() {
        // Unregistered before the base release, so no event reaches the panel while it is torn
        // down.
        getEventBus().unregister(this);
        super.release();
    }
}
