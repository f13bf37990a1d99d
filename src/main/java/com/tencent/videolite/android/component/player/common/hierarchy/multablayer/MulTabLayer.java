/*
 * Defines an overlay layer that reports LayerType.OVERLAY_MUL_TAB and otherwise keeps
 * BaseOverlayLayer's behaviour.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.multablayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class MulTabLayer extends BaseOverlayLayer {

    public MulTabLayer(PlayerContext playerContext, int priority) {
        super(playerContext, priority);
        // Each method asks PatchRedirectCenter for a redirector under class id 6954 and its own
        // index; in the constructor it is called only after the base constructor has run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, priority);
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6954, (short) 2);
        return redirector != null ? (LayerType) redirector.redirect((short) 2, this) : LayerType.OVERLAY_MUL_TAB;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6954, (short) 3);
        // When a redirector is returned, the base show() is skipped in this call and only the
        // redirector runs.
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            super.show();
        }
    }

}
