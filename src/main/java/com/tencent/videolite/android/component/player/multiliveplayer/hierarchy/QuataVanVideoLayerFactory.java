/*
 * Layer factory that builds a root layer plus the player, controller and error layers, each from
 * its own layout, with panels and units bound to view ids. createRootLayer and createLayer are the
 * LayerFactory entry points, and createLayer dispatches by type to three private builders. The
 * player layer wraps the view taken from the VideoViewWrapper given at construction, which is the
 * only state this factory keeps. Each private builder brackets construction with a trace metric
 * before and a trace event after, keyed by the current vid.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.panel.QuataVanPlayerRootViewPanel;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.panel.QuataVanPortraitSWTitlePanel;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.unit.QuataVanCloseUnit;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.unit.QuataVanErrorUnit;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.unit.QuataVanTitleUnit;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

public class QuataVanVideoLayerFactory implements LayerFactory {
    /**
     * Set once from the constructor. createPlayerLayer dereferences it, so it must be non-null by
     * the time a PLAYER layer is requested.
     */
    public VideoViewWrapper mVideoViewWrapper;

    public QuataVanVideoLayerFactory(VideoViewWrapper videoViewWrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoViewWrapper);
            return;
        }
        this.mVideoViewWrapper = videoViewWrapper;
    }

    @Override
    public LayerList createRootLayer(PlayerContext playerContext) {
        // Every member checks for a redirector first. When one exists, its return value is cast
        // and returned and nothing below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 2);
        if (redirector != null) {
            return (LayerList) redirector.redirect((short) 2, this, playerContext);
        }
        // The root panel is bound to qqlive_player_root_view, so that id must exist in the
        // quatavan root layout.
        RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_quatavan_player_root_layer);
        QuataVanPlayerRootViewPanel rootViewPanel =
                new QuataVanPlayerRootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer);
        // The root layer holds this single panel and is returned as the LayerList.
        rootLayer.addPanel(rootViewPanel);
        return rootLayer;
    }

    @Override
    public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 3);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 3, this, layerType, playerContext);
        }
        // Only PLAYER, CONTROLLER and ERROR are built here, and any other type falls through to
        // null. A null layerType would throw NullPointerException from the enum switch.
        switch (layerType) {
            case PLAYER:
                return createPlayerLayer(playerContext);
            case CONTROLLER:
                return createControllerLayer(playerContext);
            case ERROR:
                return createErrorLayer(playerContext);
        }
        return null;
    }

    private Layer createErrorLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 6);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 6, this, playerContext);
        }
        // The metric before the build and the event after it share the same tag and vid,
        // bracketing the error layer setup in the trace log.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer",
                playerContext.getVid(), "initUploadLog");
        Layer errorLayer
                = new ErrorLayer(playerContext, R.layout.player_module_quatavan_player_error_layer);
        // The error unit receives the left icon, tip, right icon and close ids in that order. All
        // of them must exist in the quatavan error layout.
        BasePanel errorPanel
                = new ErrorPanel(playerContext, R.id.error_panel, errorLayer).
                addUnit(new QuataVanErrorUnit(playerContext, R.id.error_iv_left, R.id.error_tip, R.id.error_iv_right, R.id.close_iv));
        // The error panel, with its single unit, is the only panel on this layer.
        errorLayer.addPanel(errorPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer",
                playerContext.getVid(), "initUploadLog");
        return errorLayer;
    }

    private Layer createControllerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 5);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 5, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(),
                "initUploadLog");
        // The controller layer gets two panels, a loading panel and a portrait title panel, both
        // looked up by id in the controller layout.
        ControllerLayer controllerLayer = new ControllerLayer(playerContext, R.layout.player_module_quatavan_player_controller_layer);

        // The loading panel combines an animation unit on loading_anim with a background unit on
        // loading_bg, which is given the c1 color resource.
        BasePanel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, controllerLayer)
                .addUnit(new LoadingAnimUnit(playerContext, 0, R.id.loading_anim))
                .addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg, R.color.c1));


        //竖屏顶部：标题、关闭按钮
        BasePanel portraitSWTitlePanel = new QuataVanPortraitSWTitlePanel(playerContext, R.id.portrait_sw_title_view, controllerLayer)
                .addUnit(new QuataVanTitleUnit(playerContext, R.id.video_title))
                .addUnit(new QuataVanCloseUnit(playerContext, R.id.close));


        controllerLayer.addPanel(loadingPanel);
        controllerLayer.addPanel(portraitSWTitlePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(),
                "initUploadLog");
        return controllerLayer;
    }

    private Layer createPlayerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 4);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 4, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer",
                playerContext.getVid(), "initUploadLog");
        // Unlike the other layers, the player layer is built from an existing view, the one held
        // by mVideoViewWrapper, rather than from a layout id.
        PlayerLayer playerLayer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer",
                playerContext.getVid(), "initUploadLog");
        return playerLayer;
    }

    @Override
    public boolean isSupport(LayerType layerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7820, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, layerType);
        }
        // Support is decided by LayerType.isMainLayer rather than by a list kept in this factory.
        return LayerType.isMainLayer(layerType);
    }
}
