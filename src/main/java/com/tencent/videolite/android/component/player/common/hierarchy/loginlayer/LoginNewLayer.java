/*
 * An overlay layer fixed to the OVERLAY_LOGIN layer type, whose show and hide only defer to the
 * base layer and whose inflateWithHostContext reports false. Each method checks for a patch
 * redirector first and, when one is returned, passes the call to it instead of running the base
 * behaviour.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.loginlayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginNewLayer extends BaseOverlayLayer {
    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6936, (short) 4);
        return redirector != null ? (LayerType) redirector.redirect((short) 4, this) : LayerType.OVERLAY_LOGIN;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6936, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            super.hide();
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6936, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            super.show();
        }
    }

    /**
     * Here the redirector is consulted after the base constructor has already run and nothing
     * follows it, so construction is the same whether or not a redirector exists, apart from the
     * redirect call.
     */
    public LoginNewLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6936, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, Integer.valueOf(layoutId));
        }
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6936, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return false;
    }
}
