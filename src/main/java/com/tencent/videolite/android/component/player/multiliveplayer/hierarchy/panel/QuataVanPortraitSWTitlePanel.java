/*
 * Title panel for the portrait layout that shows and hides its units in response to
 * main-controller visibility events from the player's event bus. The constructor registers the
 * panel on that bus and release unregisters it, so release must run before the panel is dropped or
 * it keeps receiving events. Each method first asks PatchRedirectCenter for a redirector under id
 * 7822 and a per-method index; when one is returned, the call is forwarded and the body below is
 * skipped, including the bus registration.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.panel;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.BaseMainControllerPanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏时标题面板
 */
public class QuataVanPortraitSWTitlePanel extends BaseMainControllerPanel {

    public QuataVanPortraitSWTitlePanel(
            PlayerContext context, @LayoutRes int layoutId, Layer layer) {
        super(context, layoutId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7822, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, Integer.valueOf(layoutId), layer});
            return;
        }
        getEventBus().register(this);
    }

    /**
     * Ties this panel to the PORTRAIT_SW operable screen status unless a redirector supplies
     * another value.
     */
    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7822, (short) 6);
        if (redirector != null) {
            return (BasePanel.OperableScreenStatus) redirector.redirect((short) 6, this);
        }
        return BasePanel.OperableScreenStatus.PORTRAIT_SW;
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7822, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Show status is refreshed before acting; needShow and needHide are checked independently,
        // so an event reporting both shows the units and then hides them again.
        updateShowStatus();
        if (event.needShow()) {
            // 展示
            showPanel();
        }

        if (event.needHide()) {
            // 隐藏
            hidePanel();
        }
    }

    public void hidePanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7822, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Only the units are hidden; mPanelView keeps whatever visibility it had, while showPanel
        // forces it to VISIBLE.
        for (BaseUnit unit : mUnits) {
            unit.hide();
        }
    }

    public void showPanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7822, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
        for (BaseUnit unit : mUnits) {
            unit.show();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7822, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Unregistering before super.release keeps visibility events from reaching a released
        // panel.
        getEventBus().unregister(this);
        super.release();
    }
}
