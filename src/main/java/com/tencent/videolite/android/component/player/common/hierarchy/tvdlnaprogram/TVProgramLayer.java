/*
 * A player layer that adds one thing to BaseLayer: it reports LayerType.TV_PROGRAM. The player
 * context and layout id go straight to the BaseLayer constructor. Each member first asks
 * PatchRedirectCenter for a redirector and, when one is returned, uses that redirector's result
 * instead.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvdlnaprogram;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVProgramLayer extends BaseLayer {
    public TVProgramLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        // The redirector check runs only after super() has completed, so BaseLayer is always set
        // up, whether or not the call is redirected.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8089, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(layoutId));
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8089, (short) 2);
        return iPatchRedirector != null ? (LayerType) iPatchRedirector.redirect((short) 2, this) : LayerType.TV_PROGRAM;
    }
}
