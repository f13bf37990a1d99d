/*
 * Provides a panel that adds nothing to BasePanel beyond its constructor.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.pip;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PipPanel extends BasePanel {
    public PipPanel(PlayerContext playerContext, int layerType, Layer layer) {
        super(playerContext, layerType, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6960, (short) 1);
        if (redirector != null) {
            // After the base constructor has run, a redirector from PatchRedirectCenter under
            // class id 6960, when present, receives this panel with the context, the boxed layer
            // type and the layer in one array.
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(layerType), layer});
        }
    }
}
