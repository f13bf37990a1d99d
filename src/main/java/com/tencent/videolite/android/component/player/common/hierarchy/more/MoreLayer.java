/*
 * Implements the player's "more" overlay layer, identified by LayerType.OVERLAY_MORE. Each method
 * first asks PatchRedirectCenter for a redirector under class id 6944 and its own index. When a
 * redirector is returned, the method hands its work to it and skips its own body. Without a
 * redirector, the layer reports OVERLAY_MORE, shows itself through the base overlay behaviour and
 * answers false to inflating with the host context.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.more;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class MoreLayer extends BaseOverlayLayer {
    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6944, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return LayerType.OVERLAY_MORE;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6944, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.show();
    }

    public MoreLayer(PlayerContext playerContext, int stubId) {
        // Java requires the super call first, so base construction always runs; the redirector at
        // index 1 runs afterwards with the same arguments and cannot skip it.
        super(playerContext, stubId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6944, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, stubId);
        }
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6944, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // The default answer is false; only a redirector at index 4 can return a different value.
        return false;
    }
}
