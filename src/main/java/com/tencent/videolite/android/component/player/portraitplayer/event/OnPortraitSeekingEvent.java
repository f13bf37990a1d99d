package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0002\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/OnPortraitSeekingEvent;", "", "isSeeking", "", "(Z)V", "()Z", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class OnPortraitSeekingEvent {
    public boolean isSeeking;

    public OnPortraitSeekingEvent(boolean isSeeking) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7916, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, isSeeking);
        } else {
            this.isSeeking = isSeeking;
        }
    }

    public final boolean isSeeking() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7916, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isSeeking;
    }
}
