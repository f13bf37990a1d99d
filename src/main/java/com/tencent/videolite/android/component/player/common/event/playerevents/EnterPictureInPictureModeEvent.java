/*
 * Requests picture-in-picture mode, with an optional mark for automatic entry.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 进入画中画模式
 *
 */

public class EnterPictureInPictureModeEvent {
    public boolean isAutoEnter;

    /**
     * The no-arg form leaves isAutoEnter at Java's default false, which means a non-automatic
     * entry.
     */
    public EnterPictureInPictureModeEvent() {
    }

    public EnterPictureInPictureModeEvent(boolean isAutoEnter) {
        this.isAutoEnter = isAutoEnter;
    }
}
