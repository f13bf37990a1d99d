/*
 * Root view panel for the multi-live player that adds nothing to RootViewPanel's behaviour: the
 * superclass constructor always runs first, and a redirector returned by PatchRedirectCenter for
 * id 7821 then also receives the same constructor arguments.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.panel;

import androidx.annotation.LayoutRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class QuataVanPlayerRootViewPanel extends RootViewPanel {

    public QuataVanPlayerRootViewPanel(
            PlayerContext context, @LayoutRes int layoutId, Layer layer) {
        super(context, layoutId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7821, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, Integer.valueOf(layoutId), layer});
        }
    }
}
