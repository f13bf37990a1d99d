/*
 * Builds the layer stack for a portrait live-feed player. createRootLayer builds the root.
 * createLayer switches on the layer type to one private builder each for the player, controller,
 * error and VIP layers, and returns null for any other type, while isSupport defers to
 * LayerType.isMainLayer. The only shared state is the video view wrapper passed to the
 * constructor, which the player layer builder uses. Every method first asks PatchRedirectCenter
 * for a redirector and, if one is returned, hands back its result instead of building anything.
 */
package com.tencent.videolite.android.component.player.portraitplayer.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorCodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitBackClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VipMoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipPanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.PortraitLoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitControllerLayer;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * 播放器Layer的生成工厂
 */
public class PortraitLiveFeedLayerFactory implements LayerFactory {
    /**
     * Supplies the view placed into the player layer; createPlayerLayer calls getView on it each
     * time, so it must be non-null by then.
     */
    public VideoViewWrapper mVideoViewWrapper;

    public PortraitLiveFeedLayerFactory(VideoViewWrapper videoViewWrapper) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 1);
        // A non-null redirector takes the construction call with the wrapper, and the else branch
        // that stores it is skipped, leaving the field null.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) videoViewWrapper);
        } else {
            this.mVideoViewWrapper = videoViewWrapper;
        }
    }

    private Layer createControllerLayer(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 6);
        // When present, a redirector returns the layer in place of the code below; every method in
        // this class opens with the same check.
        if (iPatchRedirector != null) {
            return (Layer) iPatchRedirector.redirect((short) 6, (Object) this, (Object) playerContext);
        }
        // The metric and event calls bracket construction under the PlayerTracer tag with the same
        // label and vid. playerContext must be non-null because getVid is called on it first.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        PortraitControllerLayer portraitControllerLayer = new PortraitControllerLayer(playerContext, R.layout.player_module_portrait_live_feed_player_controller_layer);
        ControllerGesturePanel controllerGesturePanel = new ControllerGesturePanel(playerContext, R.id.controller_layer_bg, portraitControllerLayer);
        // The loading panel gets two units, a background on loading_bg and an animation on
        // loading_anim, through chained addUnit calls before the panel itself is attached.
        BasePanel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, portraitControllerLayer).addUnit(new PortraitLoadingBgUnit(playerContext, 0, R.id.loading_bg)).addUnit(new LoadingAnimUnit(playerContext, 0, R.id.loading_anim));
        // The gesture panel is attached first, then the loading panel; both were built with a
        // reference to this same controller layer.
        portraitControllerLayer.addPanel(controllerGesturePanel).addPanel(loadingPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        return portraitControllerLayer;
    }

    /**
     * Builds a new error layer holding a single ErrorPanel, whose ErrorCodeUnit is wired to the
     * code, tip, retry and back view ids.
     */
    private Layer createErrorLayer(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 7);
        if (iPatchRedirector != null) {
            return (Layer) iPatchRedirector.redirect((short) 7, (Object) this, (Object) playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        ErrorLayer errorLayer = new ErrorLayer(playerContext, R.layout.player_module_player_error_layer);
        errorLayer.addPanel(new ErrorPanel(playerContext, R.id.error_panel, errorLayer).addUnit(new ErrorCodeUnit(playerContext, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return errorLayer;
    }

    /**
     * Wraps the view from mVideoViewWrapper in a new PlayerLayer; unlike the other builders, it
     * uses no layout resource.
     */
    private Layer createPlayerLayer(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 5);
        if (iPatchRedirector != null) {
            return (Layer) iPatchRedirector.redirect((short) 5, (Object) this, (Object) playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        PlayerLayer playerLayer = new PlayerLayer(playerContext, this.mVideoViewWrapper.getView());
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return playerLayer;
    }

    /**
     * Builds a new VIP layer with one VipPanel carrying a back-click unit on vip_back and a more
     * unit on vip_more; its trace calls use the init label rather than initUploadLog.
     */
    private Layer createVipLayer(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 8);
        if (iPatchRedirector != null) {
            return (Layer) iPatchRedirector.redirect((short) 8, (Object) this, (Object) playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        VipLayer vipLayer = new VipLayer(playerContext, R.layout.player_module_player_vip_layer);
        vipLayer.addPanel(new VipPanel(playerContext, R.id.vip_panel, vipLayer).addUnit(new PortraitBackClickUnit(playerContext, R.id.vip_back)).addUnit(new VipMoreUnit(playerContext, R.id.vip_more)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        return vipLayer;
    }

    /**
     * Each call builds a fresh layer, because the factory caches nothing and the only field it
     * holds is the view wrapper.
     */
    @Override // com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory
    public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 2);
        if (iPatchRedirector != null) {
            return (Layer) iPatchRedirector.redirect((short) 2, this, layerType, playerContext);
        }
        // Switching on a null layerType throws NullPointerException. A type outside PLAYER,
        // CONTROLLER, ERROR and VIP falls to default and yields null, so callers must handle a
        // null layer.
        switch (layerType) {
            case PLAYER:
                return createPlayerLayer(playerContext);
            case CONTROLLER:
                return createControllerLayer(playerContext);
            case ERROR:
                return createErrorLayer(playerContext);
            case VIP:
                return createVipLayer(playerContext);
            default:
                return null;
        }
    }

    /**
     * Builds the root apart from createLayer: a RootLayer from the portrait root layout with one
     * RootViewPanel, returned as a LayerList, which RootLayer must therefore be.
     */
    @Override // com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory
    public LayerList createRootLayer(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 4);
        if (iPatchRedirector != null) {
            return (LayerList) iPatchRedirector.redirect((short) 4, (Object) this, (Object) playerContext);
        }
        RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_portrait_root_layer);
        rootLayer.addPanel(new RootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer));
        return rootLayer;
    }

    /**
     * Answers with LayerType.isMainLayer alone; this answer does not depend on the switch in
     * createLayer, which alone decides what is actually built.
     */
    @Override // com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory
    public boolean isSupport(LayerType layerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8926, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, (Object) this, (Object) layerType)).booleanValue();
        }
        return LayerType.isMainLayer(layerType);
    }
}
