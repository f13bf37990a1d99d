package com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer;

import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * Layer of the opening/ending skip tips, the skip toast and the next-video tip.
 */
public class SkipVideoLayer extends BaseLayer {

    public SkipVideoLayer(PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
    }

    @Override
    public LayerType getLayerType() {
        return LayerType.SKIP_VIDEO;
    }
}
