/*
 * Holds one detail-page logic and one feed logic over the same root view panel, and switches which
 * one is active. A switch calls onClearSwitched on the outgoing logic, then onSwitched on the
 * incoming one; switching to the logic that is already active does nothing. onRelease releases
 * only the active logic and drops all three references.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

/**
 * @see PlayerRootPanelLogic 说明
 * 在smoothplayer 的过程，包括feed流，还有详情页对root view的初始化各有不同的逻辑，该类负责在这些逻辑之间进行切换
 */
public class PlayerRootPanelLogicWrapper {

    // 当前的逻辑，会在详情页和feedlist之间进行切换
    public PlayerRootPanelLogic mCurImpl;
    // 负责详情页的逻辑
    public PlayerRootPanelLogic mDetailImpl;
    // 负责feedlist的逻辑
    public PlayerRootPanelLogic mFeedImpl;

    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8084, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Only the active logic is released; the inactive one gets no callback here.
        if (mCurImpl != null) {
            mCurImpl.onRelease();
        }
        // After this, neither switch method may be called, since both targets are null.
        mFeedImpl = mDetailImpl = mCurImpl = null;
    }

    public void switchDetailImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8084, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // First switch: there is no outgoing logic to clear, so only onSwitched runs.
        if (mCurImpl == null) {
            mCurImpl = mDetailImpl;
            mCurImpl.onSwitched();
        } else {
            // Identity check: repeated calls for the same page leave the active logic alone and do
            // not re-run onSwitched.
            if (mCurImpl != mDetailImpl) {
                mCurImpl.onClearSwitched();
                mCurImpl = mDetailImpl;
                mCurImpl.onSwitched();
            }
        }
    }

    public void switchToFeedImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8084, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Mirrors switchDetailImpl with the feed logic as target; for example, with detail active,
        // detail's onClearSwitched runs, then feed's onSwitched registers the feed logic on the
        // event bus.
        if (mCurImpl == null) {
            mCurImpl = mFeedImpl;
            mCurImpl.onSwitched();
        } else {
            if (mCurImpl != mFeedImpl) {
                mCurImpl.onClearSwitched();
                mCurImpl = mFeedImpl;
                mCurImpl.onSwitched();
            }
        }
    }

    public PlayerRootPanelLogicWrapper(
            SmoothPlayerRootViewPanel rootViewPanel,
            PlayerContext playerContext,
            SmoothPlayerRootView playerRootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8084, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootViewPanel, playerContext, playerRootView);
            return;
        }
        // Both logics are built at once; neither is active until a switch method is called.
        mDetailImpl = new DetailRootPanelLogic(rootViewPanel, playerContext, playerRootView);
        mFeedImpl = new FeedRootPanelLogic(rootViewPanel, playerContext, playerRootView);
    }

    public PlayerRootPanelLogicWrapper(
            SmoothPlayerRootViewPanel rootViewPanel,
            PlayerContext playerContext,
            SmoothPlayerRootView playerRootView, View parentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8084, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rootViewPanel, playerContext, playerRootView, parentView);
            return;
        }
        // Same as the three-argument constructor, but both logics also receive the parent view.
        mDetailImpl = new DetailRootPanelLogic(rootViewPanel, playerContext, playerRootView, parentView);
        mFeedImpl = new FeedRootPanelLogic(rootViewPanel, playerContext, playerRootView, parentView);
    }
}
