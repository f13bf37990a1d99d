/*
 * A portrait-player controller layer that passes its context and int argument straight to
 * ControllerLayer and adds no behavior of its own.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PortraitControllerLayer extends ControllerLayer {
    public PortraitControllerLayer(PlayerContext playerContext, int i) {
        super(playerContext, i);
        // The redirector check runs after the base layer is built, so it can add work but cannot
        // skip construction.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7858, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, i);
        }
    }
}
