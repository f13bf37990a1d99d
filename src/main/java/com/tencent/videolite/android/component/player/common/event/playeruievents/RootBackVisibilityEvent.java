/*
 * Event carrying one show flag, set by the constructor and read back unchanged by isNeedShow.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

/**
 * 视频顶部的返回按钮
 */
public class RootBackVisibilityEvent {
    public boolean mNeedShow;

    public boolean isNeedShow() {
        return mNeedShow;
    }

    public RootBackVisibilityEvent(boolean needShow) {
        mNeedShow = needShow;
    }
}
