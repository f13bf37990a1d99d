/*
 * Defines the overlay layer that hosts the definition introduction and reports
 * OVERLAY_DEFINITION_INTRODUCE as its type. It only opens when the current video has a non-empty
 * supported-definition list, checked with Utils.isEmpty. Each method first asks
 * PatchRedirectCenter for a redirector under its own key. When one is returned, the call is handed
 * to it and the local logic is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 清晰度介绍层
 */
public class DefinitionIntroduceLayer extends BaseOverlayLayer {

    /**
     * The redirector is consulted after super, so the base layer is built whether or not the call
     * is redirected.
     */
    public DefinitionIntroduceLayer(PlayerContext playerContext, int priority) {
        super(playerContext, priority);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, priority);
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return LayerType.OVERLAY_DEFINITION_INTRODUCE;
    }

    /**
     * Without a redirector this returns false. A redirector's result is unboxed, so it must return
     * a Boolean.
     */
    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 4);
        return redirector != null ? ((Boolean) redirector.redirect((short) 4, this)).booleanValue() : false;
    }

    /**
     * With no video info, or an empty definition list, the call returns without opening the layer.
     */
    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else if (mPlayerContext.getVideoInfo() != null && !Utils.isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
            super.show();
        }
    }
}
