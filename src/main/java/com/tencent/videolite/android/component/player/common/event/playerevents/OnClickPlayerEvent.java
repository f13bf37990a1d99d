/*
 * Carries a non-null url string. The constructor validates the url before doing anything else,
 * then stores it unless a redirector takes over. getUrl returns the field or the redirector's
 * answer.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OnClickPlayerEvent {
    @NotNull
    public String url;

    @NotNull
    public final String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6733, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.url;
    }

    public OnClickPlayerEvent(@NotNull String url) {
        // This check runs before the redirector lookup, so a null url throws even when
        // construction would be redirected.
        Intrinsics.checkNotNullParameter(url, "url");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6733, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url);
            // Returning here leaves url null despite its NotNull annotation.
            return;
        }
        this.url = url;
    }
}
