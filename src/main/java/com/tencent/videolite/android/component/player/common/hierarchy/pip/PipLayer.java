/*
 * Defines a layer that reports LayerType.PIP as its type to the player's layer hierarchy.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.pip;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PipLayer extends BaseLayer {

    public PipLayer(PlayerContext playerContext, int priority) {
        super(playerContext, priority);
        // Both members ask PatchRedirectCenter for a redirector under class id 6959 and their own
        // index; here it is called after the base constructor has run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6959, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, priority);
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6959, (short) 2);
        // When a redirector exists, its result is cast to LayerType; otherwise the type is always
        // PIP.
        return redirector != null ? (LayerType) redirector.redirect((short) 2, this) : LayerType.PIP;
    }
}
