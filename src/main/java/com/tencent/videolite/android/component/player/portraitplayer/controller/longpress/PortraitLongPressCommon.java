package com.tencent.videolite.android.component.player.portraitplayer.controller.longpress;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0007\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ\u000e\u0010\t\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\n"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/longpress/PortraitLongPressCommon;", "", "()V", "FAST_BACKWARD_STEP", "", "isOneSpeedRatio", "", "speedRatio", "", "isThreeSpeedRatio", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
