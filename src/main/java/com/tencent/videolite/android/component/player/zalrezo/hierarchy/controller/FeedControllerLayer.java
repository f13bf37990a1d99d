/*
 * Controller layer whose gesture switch keeps gestures off in small screen outside the detail
 * page, whatever the caller passes; in all other cases the passed value goes through.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;

public class FeedControllerLayer extends ControllerLayer {
    public FeedControllerLayer(PlayerContext mPlayerContext, int mLayerId) {
        super(mPlayerContext, mLayerId);
    }

    @Override
    public void setGestureEnable(boolean gestureEnable) {
        //1.小屏且不在详情页时手势关闭
        //2.其余情况按传入值设置
        if (mPlayerContext.getPlayerInfo().isSmallScreen() && mPlayerContext.getPlayerInfo().getSmoothPageEnvType() != SmoothPageEnvType.Detail) {
            // For example, a small screen on a feed page with setGestureEnable(true) still ends up
            // disabled.
            super.setGestureEnable(false);
        } else {
            super.setGestureEnable(gestureEnable);
        }
    }
}
