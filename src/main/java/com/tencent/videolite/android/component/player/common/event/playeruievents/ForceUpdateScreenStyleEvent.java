/*
 * Event carrying a required Orientation, read back through getOrientation. Kotlin's Intrinsics
 * enforces the non-null contract at construction, and each call is first offered to a
 * PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.Orientation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ForceUpdateScreenStyleEvent {
    
    @NotNull
    public Orientation orientation;
    
    @NotNull
    public final Orientation getOrientation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6790, (short) 2);
        if (redirector != null) {
            return (Orientation) redirector.redirect((short) 2, this);
        }
        return orientation;
    }
    
    public ForceUpdateScreenStyleEvent(@NotNull
    Orientation orientation) {
        // This check runs before the redirector lookup, so a null argument makes the constructor
        // throw even when a redirector would take over.
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6790, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, orientation);
            return;
        }
        this.orientation = orientation;
    }
}
