package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/OnCheerMaskVisibilityEvent;", "Lcom/elvomex/icc/event/Event;", "visibility", "", "needAnimation", "", "(IZ)V", "getNeedAnimation", "()Z", "getVisibility", "()I", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class OnCheerMaskVisibilityEvent implements Event {
    public boolean needAnimation;

    public int visibility;

    public final boolean getNeedAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18713, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) this)).booleanValue();
        }
        return this.needAnimation;
    }

    public final int getVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18713, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, (Object) this)).intValue();
        }
        return this.visibility;
    }

    // Default-argument constructor: bit 2 of the mask selects the default for needAnimation.
    public OnCheerMaskVisibilityEvent(int visibility, boolean needAnimation, int mask, DefaultConstructorMarker marker) {
        this(visibility, (mask & 2) != 0 ? false : needAnimation);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18713, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(visibility), Boolean.valueOf(needAnimation), Integer.valueOf(mask), marker);
        }
    }

    public OnCheerMaskVisibilityEvent(int visibility, boolean needAnimation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18713, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(visibility), Boolean.valueOf(needAnimation)});
            return;
        }
        this.visibility = visibility;
        this.needAnimation = needAnimation;
    }
}
