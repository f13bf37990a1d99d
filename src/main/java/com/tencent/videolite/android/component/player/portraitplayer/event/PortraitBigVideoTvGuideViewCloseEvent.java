/*
 * Close event whose only content is the video id handed to its constructor, stored in the public
 * vid field.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 竖屏播放器，大窗播放器引导视图关闭事件
 */
public class PortraitBigVideoTvGuideViewCloseEvent {
    public String vid;

    public PortraitBigVideoTvGuideViewCloseEvent(String videoId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8906, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoId);
        } else {
            // Only reached when no redirector exists; a redirected construction leaves vid null.
            this.vid = videoId;
        }
    }
}
