package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.Orientation;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playeruievents/ForceUpdateScreenStyleEvent;", "", "orientation", "Lcom/tencent/videolite/android/component/player/meta/Orientation;", "(Lcom/tencent/videolite/android/component/player/meta/Orientation;)V", "getOrientation", "()Lcom/tencent/videolite/android/component/player/meta/Orientation;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6790, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, orientation);
            return;
        }
        this.orientation = orientation;
    }
}
