/*
 * Player layer that reports itself as LayerType.TIPS so the player places it among its tip layers.
 * It also overrides hide so that, with no redirector, hiding the layer has no effect.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PlayerTipsLayer extends BaseLayer {

    public PlayerTipsLayer(PlayerContext playerContext, int layerId) {
        super(playerContext, layerId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7229, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layerId);
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7229, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        // The base layer uses this type to place the layer; returning a different type would move
        // the tips elsewhere.
        return LayerType.TIPS;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7229, (short) 3);
        if (redirector != null) {
            // The base hide is never called here, so with no redirector the layer stays as it is
            // when asked to hide.
            redirector.redirect((short) 3, this);
        }
    }
}
