/*
 * Wraps one PortraitClearMode value, which the constructor requires to be non-null and getMode
 * returns. The constructor and the getter each defer to a redirector when one exists.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OnEnterPortraitClearModeEvent {
    @NotNull
    public PortraitClearMode mode;

    public OnEnterPortraitClearModeEvent(@NotNull PortraitClearMode portraitClearMode) {
        // The null check runs before the redirector lookup, so passing null throws even when
        // construction would have been redirected.
        Intrinsics.checkNotNullParameter(portraitClearMode, "mode");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7914, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) portraitClearMode);
        } else {
            // Reached only without a redirector; a redirected construction leaves mode null
            // despite its NotNull annotation unless the redirector assigns it.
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
