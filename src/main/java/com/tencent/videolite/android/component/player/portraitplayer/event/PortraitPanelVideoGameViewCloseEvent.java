/*
 * Carries one public vid string taken from the constructor argument, so receivers can match the
 * close to a video id.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 竖屏播放器，关闭游戏视图事件
 */
public class PortraitPanelVideoGameViewCloseEvent {
    public String vid;

    public PortraitPanelVideoGameViewCloseEvent(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8908, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, vid);
        } else {
            // Skipped when a redirector handles construction, which leaves vid null.
            this.vid = vid;
        }
    }
}
