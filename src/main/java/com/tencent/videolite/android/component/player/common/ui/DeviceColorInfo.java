/*
 * Serializable holder for one color string, such as the "#RRGGBB" entries in DeviceColorUtils.
 */
package com.tencent.videolite.android.component.player.common.ui;

import java.io.Serializable;

/**
 * 投屏端类型颜色信息.
 */

public class DeviceColorInfo implements Serializable {

    public String color;

    public DeviceColorInfo(String color) {
        this.color = color;
    }
}
