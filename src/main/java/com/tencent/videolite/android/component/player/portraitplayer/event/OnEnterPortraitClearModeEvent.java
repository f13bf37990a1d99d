package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/OnEnterPortraitClearModeEvent;", "", "mode", "Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearMode;", "(Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearMode;)V", "getMode", "()Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearMode;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class OnEnterPortraitClearModeEvent {
    @NotNull
    public PortraitClearMode mode;

    public OnEnterPortraitClearModeEvent(@NotNull PortraitClearMode portraitClearMode) {
        Intrinsics.checkNotNullParameter(portraitClearMode, "mode");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7914, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) portraitClearMode);
        } else {
            this.mode = portraitClearMode;
        }
    }

    @NotNull
    public final PortraitClearMode getMode() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7914, (short) 2);
        if (iPatchRedirector != null) {
            return (PortraitClearMode) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.mode;
    }
}
