package com.tencent.videolite.android.component.player.portraitplayer.controller.longpress;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.NotNull;

public final class PortraitLongPressCommon {
    public static final int FAST_BACKWARD_STEP = 3000;
    @NotNull
    public static PortraitLongPressCommon INSTANCE;

    static {
        // An installed hot patch takes over the static initialisation.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7901, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            INSTANCE = new PortraitLongPressCommon();
        }
    }

    public PortraitLongPressCommon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7901, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public final boolean isThreeSpeedRatio(float speedRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7901, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, Float.valueOf(speedRatio))).booleanValue();
        }
        return speedRatio == ((float) 3) || speedRatio == ((float) 3);
    }

    public final boolean isOneSpeedRatio(float speedRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7901, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this, Float.valueOf(speedRatio))).booleanValue();
        }
        return speedRatio == 1.0f || speedRatio == 1.0f;
    }
}
