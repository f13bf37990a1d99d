/*
 * Event carrying one VideoInfo, stored by the constructor unless a PatchRedirectCenter redirector
 * takes the call.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

/**
 * 全局管理 暂停继续播放  TopicPlayer
 */
public class GlobalSetTopicPlayerEvent {
    public VideoInfo videoInfo;

    /**
     * No null check or copy is made, so the event holds the same VideoInfo reference the caller
     * passed, null included.
     */
    public GlobalSetTopicPlayerEvent(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6791, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            return;
        }
        this.videoInfo = videoInfo;
    }
}
