package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/UpdateClearFullScreenEvent;",
        "", "params", "Lcom/tencent/videolite/android/component/player/portraitplayer/event/ClearFullScreenParams;",
        "(Lcom/tencent/videolite/android/component/player/portraitplayer/event/ClearFullScreenParams;)V", "getParams",
        "()Lcom/tencent/videolite/android/component/player/portraitplayer/event/ClearFullScreenParams;",
        "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
