/*
 * Wraps a single View reference as an event payload. The constructor stores it unless a redirector
 * looked up for this class takes the call first.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowPortraitVideoListAiNextEvent {
    public View view;

    public ShowPortraitVideoListAiNextEvent(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7926, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        this.view = view;
    }
}
