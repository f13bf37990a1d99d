package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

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
