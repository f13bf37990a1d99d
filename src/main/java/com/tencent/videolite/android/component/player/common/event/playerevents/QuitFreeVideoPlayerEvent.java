package com.tencent.videolite.android.component.player.common.event.playerevents;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playerevents/QuitFreeVideoPlayerEvent;", "", "restoreMediaPlay", "", "(Z)V", "getRestoreMediaPlay", "()Z", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class QuitFreeVideoPlayerEvent {
    public boolean restoreMediaPlay;

    public final boolean getRestoreMediaPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7525, (short) 2);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, this)).booleanValue() : this.restoreMediaPlay;
    }

    public QuitFreeVideoPlayerEvent(boolean restoreMediaPlay) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7525, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, restoreMediaPlay);
            return;
        }
        this.restoreMediaPlay = restoreMediaPlay;
    }
}
