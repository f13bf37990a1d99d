/*
 * Declares the speed-play overlay layer, which reports its layer type as OVERLAY_SPEED_PLAY and
 * does not inflate with the host context. Each method first asks PatchRedirectCenter for a
 * redirector under class id 7200 and its own method index; when one is returned, its result
 * replaces the method body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.speed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class SpeedPlayLayer extends BaseOverlayLayer {

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7200, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, (Object) this);
        }
        return LayerType.OVERLAY_SPEED_PLAY;
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7200, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) this)).booleanValue();
        }
        // Returns false, so the base layer inflates without the host context unless a redirector
        // answers instead.
        return false;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7200, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
        } else {
            super.show();
        }
    }

    /**
     * The base constructor always runs first, so any redirector found here acts on an initialised
     * layer and does not replace that setup.
     */
    public SpeedPlayLayer(PlayerContext playerContext, int resId) {
        super(playerContext, resId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7200, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) playerContext, resId);
        }
    }
}
