/*
 * Creates the layers of the pure player's view hierarchy: a root layer from its own layout holding
 * one root view panel, a player layer that hosts the wrapped video view, and a feed controller
 * layer carrying a loading panel with a background unit. isSupport accepts every main layer type,
 * while createLayer builds only PLAYER and CONTROLLER and returns null for any other type.
 */
package com.tencent.videolite.android.component.player.pureplayer.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.FeedControllerLayer;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

public class PureVideoLayerFactory implements LayerFactory {

    public VideoViewWrapper mVideoViewWrapper;

    public PureVideoLayerFactory(VideoViewWrapper videoViewWrapper) {
        mVideoViewWrapper = videoViewWrapper;
    }

    @Override
    public boolean isSupport(LayerType layerType) {
        // A main layer type other than PLAYER or CONTROLLER passes this check but still gets null
        // from createLayer.
        return LayerType.isMainLayer(layerType);
    }

    @Override
    public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
        switch (layerType) {
            case PLAYER:
                return createPlayerLayer(playerContext);
            case CONTROLLER:
                return createControllerLayer(playerContext);
            default:
                return null;
        }
    }

    private Layer createPlayerLayer(PlayerContext playerContext) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        // The video view is read from the wrapper at the moment the layer is built, so the wrapper
        // must already hold its view.
        PlayerLayer playerLayer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return playerLayer;
    }

    @Override
    public LayerList createRootLayer(PlayerContext playerContext) {
        // The root panel is bound to the root view id inside this layout, so the layout must
        // contain that id.
        RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_pure_player_root_layer);
        RootViewPanel rootViewPanel = new RootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer);

        rootLayer.addPanel(rootViewPanel);

        return rootLayer;
    }

    private Layer createControllerLayer(PlayerContext playerContext) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        BaseLayer controllerLayer = new FeedControllerLayer(playerContext, R.layout.player_module_pure_player_contrller_layer);
        // The controller layer is passed as the panel's parent, tying the loading panel to it.
        controllerLayer.addPanel(createLoadingPanel(playerContext, controllerLayer));
        return controllerLayer;
    }

    private LoadingPanel createLoadingPanel(PlayerContext playerContext, BaseLayer parent) {
        // The cast works only because addUnit hands back the LoadingPanel it was called on, which
        // already carries the background unit bound to the loading_bg view.
        return (LoadingPanel) new LoadingPanel(playerContext, R.id.loading_view, parent)
                .addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg));
    }
}
