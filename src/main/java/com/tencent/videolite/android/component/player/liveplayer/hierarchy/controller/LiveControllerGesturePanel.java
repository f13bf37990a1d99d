/*
 * Live-player version of the controller gesture panel. It keeps the parent's view setup and adds
 * one rule: when the screen style changes to PORTRAIT_SW, any open gesture adjust panel is hidden.
 * Screen-style changes arrive through an EventBus @Subscribe method on the player's global bus. On
 * release, this panel leaves that bus before the parent's release runs. Each method first asks
 * PatchRedirectCenter for a redirector under class id 7637 and its own method index. When one is
 * returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import org.greenrobot.eventbus.Subscribe;

public class LiveControllerGesturePanel extends ControllerGesturePanel {

    public LiveControllerGesturePanel(PlayerContext playerContext, int layerId, Layer layer) {
        super(playerContext, layerId, layer);
        // The constructor's redirect has no return, so a redirector here runs after the parent
        // constructor has already finished.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7637, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(layerId), layer});
        }
    }

    @Override
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7637, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.initView();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7637, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            // mGestureAdjustPanel is inherited and may be null, so the hide is guarded; other
            // screen styles leave it as it is.
            GestureAdjustPanel gestureAdjustPanel = mGestureAdjustPanel;
            if (gestureAdjustPanel != null) {
                gestureAdjustPanel.hide();
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7637, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }
}
