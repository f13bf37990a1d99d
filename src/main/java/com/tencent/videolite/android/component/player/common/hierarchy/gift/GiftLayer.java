/*
 * Player layer of type GIFT built on BaseLayer from a player context and layout id; each of its
 * three methods first asks PatchRedirectCenter for a redirector keyed by this class and a method
 * index, and defers to it when one exists, otherwise running its own default.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.gift;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftLayer extends BaseLayer {

    public GiftLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        // The lookup runs only after super has finished, so BaseLayer's construction is complete
        // before any redirector sees the instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7709, (short) 1);
        if (redirector != null) {
            redirector.redirect(
                (short) 1,
                this,
                playerContext,
                layoutId
            );
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7709, (short) 2);
        // Without a redirector the type is fixed at LayerType.GIFT; a redirected value is cast, so
        // it must be a LayerType.
        return redirector != null ? (LayerType) redirector.redirect(
            (short) 2,
            this
        ) : LayerType.GIFT;
    }

    /**
     * super.hide() is not called, so without a redirector this override performs no hiding of its
     * own.
     */
    @Override
    public void hide() {
    	IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7709, (short) 3);
    	if (redirector != null) {
    	    redirector.redirect((short) 3, this);
    	}
    }
}
