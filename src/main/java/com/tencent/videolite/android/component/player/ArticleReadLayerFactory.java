/*
 * Supplies layers for the article player's hierarchy: it reports support only for main layer
 * types, builds no layer objects itself, and creates the root from an empty player layout.
 */
package com.tencent.videolite.android.component.player;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ArticleReadLayerFactory implements LayerFactory {
    @Override
    public boolean isSupport(LayerType type) {
        // The support decision is delegated entirely to LayerType.isMainLayer.
        return LayerType.isMainLayer(type);
    }

    @Override
    public Layer createLayer(LayerType type, PlayerContext playerContext) {
        // Returns null for every type, including the main types that isSupport accepts.
        return null;
    }

    @Override
    public LayerList createRootLayer(PlayerContext playerContext) {
        // The root layer receives the player context and the empty_player layout resource ID.
        return new RootLayer(playerContext, R.layout.empty_player);
    }

}
