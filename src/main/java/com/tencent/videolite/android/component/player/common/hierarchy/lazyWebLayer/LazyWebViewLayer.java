/*
 * An overlay layer whose layer type is chosen by the caller rather than fixed: the constructor
 * stores it and getLayerType returns it. Each method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.lazyWebLayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 延时初始化WebView的Layer
 */
public class LazyWebViewLayer extends BaseOverlayLayer {

    /**
     * Assigned only in the constructor and returned as-is by getLayerType.
     */
    public LayerType mLayerType;

    /**
     * When a redirector takes over construction, mLayerType stays null, so an unredirected
     * getLayerType would then return null.
     */
    public LazyWebViewLayer(PlayerContext playerContext, int layoutId, LayerType layerType) {
        super(playerContext, layoutId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6932, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(layoutId), layerType});
            return;
        }
        mLayerType = layerType;
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6932, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return mLayerType;
    }
}
