/*
 * Carries one flag, interceptLoadVideo, set in the constructor; unlike its neighbours it does no
 * redirector lookup.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 退出投屏后恢复视频模式事件
 */
public class ResumeCastVideoModeEvent {
    public boolean interceptLoadVideo;

    public ResumeCastVideoModeEvent(boolean interceptLoadVideo) {
        this.interceptLoadVideo = interceptLoadVideo;
    }

    public boolean isInterceptLoadVideo() {
        return interceptLoadVideo;
    }
}
