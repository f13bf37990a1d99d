/*
 * Pairs a support check with creating a Layer for a given LayerType and PlayerContext.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

import com.tencent.videolite.android.component.player.meta.PlayerContext;

public interface InjectLayerFactory {
    boolean isSupport(LayerType type);

    Layer createLayer(LayerType type, PlayerContext context);
}
