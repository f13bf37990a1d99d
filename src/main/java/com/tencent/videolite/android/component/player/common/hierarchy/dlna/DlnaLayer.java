/*
 * Declares the player layer for DLNA casting. Its only specialisation is reporting LayerType.DLNA,
 * unless a PatchRedirectCenter redirector supplies the value instead.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DlnaLayer extends BaseLayer {
    public DlnaLayer(PlayerContext playerContext, int id) {
        super(playerContext, id);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6903, (short)1);
        if (redirector == null) return;
        redirector.redirect((short)1, new Object[]{this, playerContext, id});
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6903, (short)2);
        // The result is constant; the id given to the constructor is handled by BaseLayer.
        if (redirector == null) return LayerType.DLNA;
        return (LayerType)redirector.redirect((short)2, new Object[]{this});
    }
}
