/*
 * Overlay layer of type OVERLAY_H5 that hosts the H5 panel. It declines inflating with the host
 * context, and its show just defers to the base overlay layer.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.h5;

import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class H5Layer extends BaseOverlayLayer {

    public H5Layer(PlayerContext playerContext, int viewId) {
        super(playerContext, viewId);
    }

    @Override
    public LayerType getLayerType() {
        return LayerType.OVERLAY_H5;
    }

    @Override
    public boolean inflateWithHostContext() {
        return false;
    }

    @Override
    public void show() {
        super.show();
    }
}
