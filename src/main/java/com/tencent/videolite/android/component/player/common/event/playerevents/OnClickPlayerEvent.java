package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playerevents/OnClickPlayerEvent;", "", "url", "", "(Ljava/lang/String;)V", "getUrl", "()Ljava/lang/String;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
        Intrinsics.checkNotNullParameter(url, "url");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6733, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url);
            return;
        }
        this.url = url;
    }
}
