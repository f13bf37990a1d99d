/*
 * Overlay layer of type OVERLAY_HIGHLIGHT. Its show goes ahead only when the player context holds
 * video info with a non-empty supported-definitions list; otherwise the call returns without
 * showing anything. Each method hands off to a redirector from PatchRedirectCenter when one
 * exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.highlight;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class HighlightLayer extends BaseOverlayLayer {

    public HighlightLayer(PlayerContext playerContext, int i) {
        super(playerContext, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6928, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(i));
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6928, (short) 2);
        return redirector != null ? (LayerType)redirector.redirect((short) 2, (Object) this) : LayerType.OVERLAY_HIGHLIGHT;
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6928, (short) 4);
        // Returns false locally, so the layer does not inflate with the host context unless a
        // redirector says otherwise.
        return redirector != null ? ((Boolean) redirector.redirect((short) 4, (Object) this)).booleanValue() : false;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6928, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
        } else if (this.mPlayerContext.getVideoInfo() != null && !Utils.isEmpty(this.mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
            super.show();
        }
    }
}
