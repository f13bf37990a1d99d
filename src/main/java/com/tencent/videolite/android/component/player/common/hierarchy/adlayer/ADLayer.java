/*
 * Defines the AD layer of the player hierarchy; it adds no behaviour of its own, and show and hide
 * pass straight to BaseLayer. Every method first asks PatchRedirectCenter for a redirector keyed
 * by the class id and a per-method index, and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.adlayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ADLayer extends BaseLayer {
    public ADLayer(PlayerContext playerContext, int priority) {
        super(playerContext, priority);
        // The redirector runs after the base constructor and gets the same arguments; no early
        // return is needed because nothing follows it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6825, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, priority);
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6825, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.show();
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6825, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.hide();
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6825, (short) 4);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 4, this);
        }
        // This is the fixed type tag the hierarchy uses to identify this layer.
        return LayerType.AD;
    }
}
