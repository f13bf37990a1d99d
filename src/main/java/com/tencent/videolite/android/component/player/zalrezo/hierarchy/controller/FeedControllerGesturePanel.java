/*
 * Adapts the controller gesture panel to feed pages. Gestures are off in small screen outside the
 * detail page, and are switched on or off when the screen style or page environment changes. A
 * HostEventListener built in the constructor turns host event codes into click and double-click on
 * the gesture listener. initView registers that listener with the host dispatcher, and release
 * unregisters it before leaving the global event bus.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.event.HostEventListener;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;

import org.greenrobot.eventbus.Subscribe;

public class FeedControllerGesturePanel extends ControllerGesturePanel {

    /**
     * Level 3 listener; it returns true only for codes 2 and 3 and false for all others.
     */
    public HostEventListener mHostEventListener;

    public FeedControllerGesturePanel(PlayerContext mPlayerContext, int mPanelId, Layer mParent) {
        super(mPlayerContext, mPanelId, mParent);

        mHostEventListener = new HostEventListener() {
            @Override
            public int getLevel() {
                return 3;
            }

            @Override
            public boolean onHostEvent(int event) {
                switch (event) {
                    case 2:
                        mOnGestureEventListener.onClick();
                        return true;
                    case 3:
                        mOnGestureEventListener.onDoubleClick();
                        return true;
                }
                return false;
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        // 小屏且不处于详情页时，手势关闭
        if (getPlayerInfo().isSmallScreen() && getPlayerInfo().getSmoothPageEnvType() != SmoothPageEnvType.Detail) {
            mGestureView.setGestureEnable(false);
        }
        // The dispatcher may be null; registration is then skipped, and release checks for null
        // again.
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().register(mHostEventListener);
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // In PORTRAIT_SW, gestures are cut only on feed pages; on a detail page the current state
        // is kept. Every other style enables them.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            if(mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
                mGestureView.setGestureEnable(false);
                // Closes the adjust panel together with the gestures.
                if (mGestureAdjustPanel!=null) {
                    mGestureAdjustPanel.hide();
                }
            }
        } else {
            mGestureView.setGestureEnable(true);
        }
        // A speed animation still running across a style change is ended through longPressEnd with
        // the last speed ratio.
        if (mGestureAdjustPanel != null && mGestureAdjustPanel.isSpeedAnimating()) {
            longPressEnd(getLastSpeedRatio());
        }

    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        SmoothPageEnvType newSmoothPageEnvType = event.newSmoothPageEnvType;
        // 播放详情页，手势开启（任何样式都可以开启）
        if (newSmoothPageEnvType == SmoothPageEnvType.Detail) {
            // Env types other than Detail and Feed leave the gesture state unchanged.
            mGestureView.setGestureEnable(true);
        } else if (newSmoothPageEnvType == SmoothPageEnvType.Feed) {
            // 离开详情页，进入新列表，手势关闭
            mGestureView.setGestureEnable(false);
        }
    }

    @Override
    public void release() {
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().unregister(mHostEventListener);
        }
        // Leaves the global event bus after the host dispatcher and before the base release.
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }
}
