/*
 * A player layer that adds one thing to BaseLayer: it reports LayerType.TV_DLNA_CHANNEL. The
 * player context and layout id go straight to the BaseLayer constructor. Each member first asks
 * PatchRedirectCenter for a redirector. When one is returned, the call is handed to it and its
 * result replaces the built-in one.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvdlnachannel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVDlnaChannelLayer extends BaseLayer {
    public TVDlnaChannelLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        // The redirector check can only run after super() returns, so BaseLayer setup happens even
        // when this constructor is redirected.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8074, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(layoutId));
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8074, (short) 2);
        return iPatchRedirector != null ? (LayerType) iPatchRedirector.redirect((short) 2, this) : LayerType.TV_DLNA_CHANNEL;
    }
}
