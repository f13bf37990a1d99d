/*
 * A portrait live seek unit that tags its seek bar with Boolean.TRUE under key -1 before running
 * the parent's seek-logic setup, with everything else inherited unchanged.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 竖屏直播使用的进度条
 */
public class PortraitLivePlayerDlnaSWSeekUnit extends LivePlayerSWSeekUnit {


    public PortraitLivePlayerDlnaSWSeekUnit(PlayerContext playerContext, int... hideStates) {
        super(playerContext, hideStates);
    }

    @Override
    public void initSeekLogicWrapper(BasePanel basePanel) {
        // 给进度条打上标记
        mSeekBar.setTag(-1, Boolean.TRUE);
        super.initSeekLogicWrapper(basePanel);
    }

}
