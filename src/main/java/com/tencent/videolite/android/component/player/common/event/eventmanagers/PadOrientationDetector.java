/*
 * Orientation detector whose landscape callback does nothing unless a redirector handles it.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

public final class PadOrientationDetector extends GravityControlMgr.OrientationDetector {
    public PadOrientationDetector(@Nullable Activity activity, int rate, @Nullable GravityControlMgr mgr) {
        super(activity, rate, mgr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6664, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, activity, Integer.valueOf(rate), mgr});
        }
    }

    /**
     * Without a redirector this override has no body, so this detector sends no landscape
     * orientation to the controller.
     */
    @Override
    public void sendLandscapeOrientation(@Nullable GravityControlMgr controller, int orientation, int landscapeOrientation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6664, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, controller, Integer.valueOf(orientation), Integer.valueOf(landscapeOrientation)});
        }
    }
}
