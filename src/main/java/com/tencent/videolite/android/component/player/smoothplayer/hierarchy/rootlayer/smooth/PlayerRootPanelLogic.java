/*
 * Base for one way of driving the smooth player's root view. It holds the panel, player context
 * and root view shared with subclasses, plus an optional parent view. Subclasses implement
 * onSwitched for when they become active, onClearSwitched for when another logic takes over, and
 * onRelease for teardown; PlayerRootPanelLogicWrapper decides when each is called.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

/**
 * 用于创建SmoothPlayerRootViewPanel的不同初始状态的逻辑，多种逻辑的组合，由
 * {@link PlayerRootPanelLogicWrapper}去完成
 */
public abstract class PlayerRootPanelLogic {

    public SmoothPlayerRootViewPanel mRootViewPanel;
    public PlayerContext             mPlayerContext;
    public SmoothPlayerRootView      mPlayerRootView;
    /**
     * Set only by the four-argument constructor; null otherwise.
     */
    public View                      mParent;

    /**
     * Called when this logic becomes the active one; it can run again after a later
     * onClearSwitched.
     */
    public abstract void onSwitched();

    /**
     * Called on the outgoing logic before another one is switched in.
     */
    public abstract void onClearSwitched();

    // 释放
    public abstract void onRelease();

    public PlayerRootPanelLogic(
            SmoothPlayerRootViewPanel rootViewPanel,
            PlayerContext playerContext,
            SmoothPlayerRootView playerRootView) {
        // When a redirector is returned, it takes the call and no field is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8083, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootViewPanel, playerContext, playerRootView);
            return;
        }
        mRootViewPanel = rootViewPanel;
        mPlayerContext = playerContext;
        mPlayerRootView = playerRootView;
    }

    public PlayerRootPanelLogic(
            SmoothPlayerRootViewPanel rootViewPanel,
            PlayerContext playerContext,
            SmoothPlayerRootView playerRootView, View parentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8083, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rootViewPanel, playerContext, playerRootView, parentView);
            return;
        }
        mRootViewPanel = rootViewPanel;
        mPlayerContext = playerContext;
        mPlayerRootView = playerRootView;
        mParent = parentView;
    }
}
