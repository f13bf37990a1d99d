/*
 * Maps a notification type to its UI singleton: type 2 gives LongVideoUi, and any other value
 * gives DefaultUI.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification.ui;

public class UIFactory {
    public UIFactory() {
    }

    public DefaultUI create(int type) {
        // 长视频
        if (type == 2) return LongVideoUi.getInstance();
        //默认
        return DefaultUI.getInstance();
    }
}
