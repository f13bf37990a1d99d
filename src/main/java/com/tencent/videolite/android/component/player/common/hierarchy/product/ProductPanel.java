/*
 * Registers on the panel's event bus at construction and unregisters there before the base
 * release. show and hide read isShowing before calling the base method, so a repeated show or hide
 * posts ProductPanelVisibilityChangedEvent only once per real change. Back and screen-style events
 * hide it only while it is showing.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.product;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ProductPanelVisibilityChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShoppingEntranceClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播商品面板: the live's product view over the player. The shopping entrance opens it; back and a
 * screen style change close it. Each real change is announced with ProductPanelVisibilityChangedEvent.
 */
public class ProductPanel extends BasePanel {

    public ProductPanel(PlayerContext playerContext, int panelViewId, Layer parentHost) {
        super(playerContext, panelViewId, parentHost);
        // The same bus the visibility events are posted to.
        getEventBus().register(this);
    }

    @Subscribe
    public void onShoppingEntranceClickEvent(ShoppingEntranceClickEvent event) {
        show();
    }

    @Subscribe
    public void onBackClickEvent(BackClickEvent event) {
        if (isShowing()) {
            hide();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (isShowing()) {
            hide();
        }
    }

    @Override
    public void show() {
        // Read before super.show changes it. For example, calling show while already shown gives
        // changed false, so no event is posted.
        boolean changed = !isShowing();
        super.show();
        UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
        if (changed) {
            getEventBus().post(new ProductPanelVisibilityChangedEvent(true));
        }
    }

    @Override
    public void hide() {
        // Mirror of show: hiding an already hidden panel posts nothing.
        boolean changed = isShowing();
        super.hide();
        UIHelper.setViewVisibility(mPanelView, View.GONE);
        if (changed) {
            getEventBus().post(new ProductPanelVisibilityChangedEvent(false));
        }
    }

    @Override
    public void release() {
        // Unsubscribed first, so no event reaches the panel while the base release runs.
        getEventBus().unregister(this);
        super.release();
    }
}
