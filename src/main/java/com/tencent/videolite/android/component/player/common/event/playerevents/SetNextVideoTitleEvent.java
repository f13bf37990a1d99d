/*
 * Carries the title of the next video and whether that video is of the cid type.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SetNextVideoTitleEvent {
    public String nextTitle;
    //是否是cid类型的下一个视频
    public boolean nextVideoIsCidType;

    public SetNextVideoTitleEvent(String nextTitle, boolean nextVideoIsCidType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6751, (short) 1);
        if (redirector != null) {
            // The arguments go to the redirector as one Object array, with the boolean boxed
            // through Boolean.valueOf.
            redirector.redirect((short) 1, new Object[]{this, nextTitle, Boolean.valueOf(nextVideoIsCidType)});
            return;
        }
        this.nextTitle = nextTitle;
        this.nextVideoIsCidType = nextVideoIsCidType;
    }
}
