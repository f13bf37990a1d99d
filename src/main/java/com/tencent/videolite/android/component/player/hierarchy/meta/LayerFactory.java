/*
 * Like InjectLayerFactory, but also builds the root LayerList that other layers are added to.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

import com.tencent.videolite.android.component.player.meta.PlayerContext;

public interface LayerFactory {
    boolean isSupport(LayerType type);

    LayerList createRootLayer(PlayerContext context);

    Layer createLayer(LayerType type, PlayerContext context);
}
