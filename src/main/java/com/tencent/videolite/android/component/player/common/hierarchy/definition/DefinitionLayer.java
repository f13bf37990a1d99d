/*
 * An overlay layer of type OVERLAY_DEFINITION for the definition picker. Its show() only shows the
 * overlay when the current video lists at least one supported definition.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DefinitionLayer extends BaseOverlayLayer {
    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6881, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return LayerType.OVERLAY_DEFINITION;
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6881, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this)).booleanValue();
        }
        // Returns false when no redirector is present.
        return false;
    }

    public DefinitionLayer(PlayerContext playerContext, int i) {
        super(playerContext, i);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6881, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, i);
        }
    }

    /**
     * Does nothing when the player context has no video info or its supported-definition list is
     * empty. In that case super.show() is never called, so no empty picker appears.
     */
    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6881, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else if (this.mPlayerContext.getVideoInfo() != null && !Utils.isEmpty(this.mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
            super.show();
        }
    }
}
