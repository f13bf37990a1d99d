/*
 * Carries one connectivity flag; getConnectState returns isConnect, which is also public and
 * writable directly.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * QIMEI切前台视频播放了
 *
 */
public class CutVideoNetWorkPlayEvent {

    public boolean isConnect;

    public CutVideoNetWorkPlayEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public boolean getConnectState() {
        return isConnect;
    }

}
