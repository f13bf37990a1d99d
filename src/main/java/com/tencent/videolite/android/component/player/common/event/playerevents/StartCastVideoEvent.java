/*
 * Starts casting and records where the request came from as an int code.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 开始播放投屏视频事件
 */
public class StartCastVideoEvent {

    /**
     * These are the codes for from, numbered 1 to 4. The constructor accepts any int without
     * checking it against them, so 0, the value left by a redirected construction, matches none.
     */
    public static final int FROM_CAST_ICON_CLICK = 1;
    public static final int FROM_RETRY = 2;
    public static final int FROM_ONE_CLICK_CAST = 3;
    public static final int DLNA = 4;

    public int from;

    public StartCastVideoEvent(int from) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6761, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, from);
            return;
        }
        this.from = from;
    }

    public int getFrom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6761, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return from;
    }
}
