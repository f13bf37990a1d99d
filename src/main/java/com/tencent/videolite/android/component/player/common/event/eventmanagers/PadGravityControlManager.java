/*
 * Gravity control manager that intercepts gravity rotation and builds a PadOrientationDetector as
 * its orientation detector.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PadGravityControlManager extends GravityControlMgr {
    public PadGravityControlManager(@NotNull PlayerContext playerContext) {
        super(playerContext);
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6663, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
        }
    }

    /**
     * Returns true without a redirector, so every call reports that gravity control is
     * intercepted.
     */
    @Override
    public boolean interceptGravityControl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6663, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return true;// 拦截重力旋转
    }

    /**
     * Builds the detector with rate 3 and this manager as its controller. The activity null check
     * runs only when no redirector handles the call.
     */
    @Override
    @NotNull
    public OrientationDetector createOrientationDetector(@NotNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6663, (short) 2);
        if (redirector != null) {
            return (OrientationDetector) redirector.redirect((short) 2, this, activity);
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new PadOrientationDetector(activity, 3, this);
    }
}
