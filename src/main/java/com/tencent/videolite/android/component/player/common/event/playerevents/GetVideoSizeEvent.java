/*
 * Carries a video's width and height as public ints that the constructor sets once, unless a
 * redirector takes over construction.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GetVideoSizeEvent {
    public int height;
    public int width;

    /**
     * Arguments come width first, the reverse of the field order, so GetVideoSizeEvent(1920, 1080)
     * stores width 1920 and height 1080.
     */
    public GetVideoSizeEvent(int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6717, (short) 1);
        if (redirector != null) {
            // With a redirector present, the early return leaves both fields at zero.
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        this.width = width;
        this.height = height;
    }
}
