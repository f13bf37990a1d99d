/*
 * A final BaseLayer subclass whose only behavior of its own is reporting LayerType.TV_PROGRAM;
 * showing, hiding and layout handling come from BaseLayer, built from the given PlayerContext and
 * layout id.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvprogram;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 播单浮层
 *
 */
public final class TVProgramLayer extends BaseLayer {

    public TVProgramLayer(PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7241, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layoutId);
        }
    }

    @Override
    public LayerType getLayerType() {
        // When a redirector is registered, its result is cast to LayerType, so it must return one;
        // otherwise TV_PROGRAM is the fixed answer.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7241, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return LayerType.TV_PROGRAM;
    }
}
