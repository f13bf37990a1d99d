package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playerevents/StartRecordVoiceEvent;", "", "()V", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class StartRecordVoiceEvent {
    public StartRecordVoiceEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6763, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
