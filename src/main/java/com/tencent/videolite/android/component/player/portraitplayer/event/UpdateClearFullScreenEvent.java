/*
 * Holds a non-null ClearFullScreenParams as an event payload with a final getter. The constructor
 * checks the argument with Kotlin's Intrinsics helper before the redirector lookup, so a null
 * argument throws even when a redirector would take the call. After that check, the getter and the
 * constructor each defer to a redirector when one is present.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateClearFullScreenEvent {

    @NotNull
    public ClearFullScreenParams params;

    @NotNull
    public final ClearFullScreenParams getParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7929, (short) 2);
        if (redirector != null) {
            return (ClearFullScreenParams) redirector.redirect((short) 2, this);
        }
        return this.params;
    }

    public UpdateClearFullScreenEvent(@NotNull ClearFullScreenParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7929, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, params);
            return;
        }
        this.params = params;
    }
}
