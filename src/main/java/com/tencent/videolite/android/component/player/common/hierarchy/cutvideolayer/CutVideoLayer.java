/*
 * A layer that reports itself as CUT_VIDEO and adds nothing to BaseLayer's show and hide beyond a
 * redirect check. Before the local body runs, each method asks PatchRedirectCenter for a
 * redirector. When one is returned it handles the call and the body is skipped, except in the
 * constructor, whose redirect follows the base construction.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CutVideoLayer extends BaseLayer {
    public CutVideoLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        // playerContext is marked @Nullable and is handed to the base constructor and the
        // redirector as given, without a check here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(layoutId));
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 4);
        if (iPatchRedirector != null) {
            // A redirector must return a LayerType here, or the cast throws ClassCastException.
            return (LayerType) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return LayerType.CUT_VIDEO;
    }

    @Override
    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        super.hide();
    }

    @Override
    public void show() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        super.show();
    }
}
