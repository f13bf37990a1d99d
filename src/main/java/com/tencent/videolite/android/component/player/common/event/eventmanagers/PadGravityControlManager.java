package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import s.m2.w.f0;

import x.f.a.c_2;

/**
 * Gravity control where sensor rotation is always intercepted. Its detector sends no landscape
 * orientation of its own.
 */
public final class PadGravityControlManager extends GravityControlMgr {
    public PadGravityControlManager(@c_2 PlayerContext playerContext) {
        super(playerContext);
        f0.p(playerContext, "playerContext");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6663, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
        }
    }

    @Override
    public boolean interceptGravityControl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6663, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        // Returning true intercepts gravity rotation on every call.
        return true;// 拦截重力旋转
    }

    @Override
    @c_2
    public OrientationDetector createOrientationDetector(@c_2 Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6663, (short) 2);
        if (redirector != null) {
            return (OrientationDetector) redirector.redirect((short) 2, this, activity);
        }
        f0.p(activity, "activity");
        // The detector uses rate 3 and reports to this manager.
        return new PadOrientationDetector(activity, 3, this);
    }
}
