/*
 * Lock panel for feed lists that shows only in non-small landscape. It works with the parent's
 * FeedBottomProgressPanel so that, while locked, the strip hides when the lock units show and
 * shows when they hide. Both showUnits and hideUnits first clear pending message 1 on
 * mLockHandler. After the units are shown, autoHideWhenLocked runs.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockBottomProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

/**
 * Feed流中，锁屏Controller
 */
public class FeedLockPanel extends LockPanel {

    public FeedLockPanel(PlayerContext mPlayerContext, int mPanelId, Layer mParent, int children) {
        super(mPlayerContext, mPanelId, mParent, children);
    }

    /**
     * 可播列表中显示，如果当前处于锁态，底部时间进度显示
     */
    @Override
    public void showUnits() {
        // In audio mode or while casting, no unit is shown and no pending message is cleared.
        if (isAudioMode() || mPlayerContext.isCasting()) {
            return;
        }

        // Clears any queued message 1 before the units are shown again.
        mLockHandler.removeMessages(1);
        for (BaseUnit unit : mUnits) {
            // LockBottomProgressUnit follows the lock state, LockUnit always shows, and other
            // units keep their current visibility.
            if (unit instanceof LockBottomProgressUnit) {
                if (isLocked()) {
                    unit.show();
                } else {
                    unit.hide();
                }
            }
            if (unit instanceof LockUnit) {
                unit.show();
            }
        }

        if (isLocked()) {
            // While locked, the separate feed strip is hidden when the lock units show, so only
            // one progress bar appears; a missing panel is skipped.
            FeedBottomProgressPanel bottomProgressPanel = mParentPanel.getPanel(FeedBottomProgressPanel.class);
            if (bottomProgressPanel != null){
                bottomProgressPanel.hide();
            }
        }
        autoHideWhenLocked();
    }

    /**
     * 可播列表中隐藏，如果当前处于锁态，底部进度条显示
     */
    @Override
    public void hideUnits() {
        // Hides every unit, whatever its type.
        mLockHandler.removeMessages(1);
        for (BaseUnit unit : mUnits) {
            unit.hide();
        }

        // While locked, the feed strip takes over once the lock units are hidden.
        if (isLocked()) {
            FeedBottomProgressPanel bottomProgressPanel = mParentPanel.getPanel(FeedBottomProgressPanel.class);
            if (bottomProgressPanel != null){
                bottomProgressPanel.show();
            }
        }

    }

    /**
     * LockLayer展示。
     * 只允许非小屏的横屏态显示
     */
    @Override
    public void show() {
        boolean isSmall = mPlayerContext.getPlayerInfo().isSmallScreen();
        PlayerScreenStyle playerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        // Small screen, or any style other than LANDSCAPE_LW (for example PORTRAIT_SW), returns
        // without touching visibility.
        if (isSmall) {
            return;
        }
        if (playerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
            return;
        }
        // The view is made visible before the base show runs.
        AppUIUtils.setVisibility(mPanelView, true);
        super.show();
    }
}
