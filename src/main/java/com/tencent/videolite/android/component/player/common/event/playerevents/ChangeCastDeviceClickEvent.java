/*
 * Holds one flag for whether the device-switch click came from the TV side; isFromTv() returns
 * that same public field.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 切换投屏设备的点击动作
 *
 */

public class ChangeCastDeviceClickEvent {

    public boolean isFromTv;

    public ChangeCastDeviceClickEvent(boolean isFromTv) {
        this.isFromTv = isFromTv;
    }

    public boolean isFromTv() {
        return isFromTv;
    }
}
