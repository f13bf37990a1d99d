/*
 * Player variant that assembles its own layer hierarchy and event managers on top of the reusable
 * player base. initPlayerHierarchy stacks the player, error and controller layers produced by
 * QuataVanVideoLayerFactory, then appends whatever layers and factories the builder's injectors
 * supply. registerEventMgr collects six event managers, all built on the same PlayerContext, into
 * one GlobalEventMgr. Both methods are overrides, and each defers to a patch redirector first when
 * one is registered for its index.
 */
package com.tencent.videolite.android.component.player.multiliveplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.GravityControlMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.QuataVanVideoLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class QuataVanPlayerImpl extends AbsReusablePlayer {

    /**
     * Passed to ControllerUIEventMgr as its auto-hide time for the controller UI.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8000;

    public QuataVanPlayerImpl(PlayerBuilder builder) {
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7815, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
        }
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7815, (short) 2);
        if (redirector != null) {
            return (PlayerHierarchy) redirector.redirect((short) 2, this, builder, playerContext);
        }
        // The built-in layers go in the order player, error, controller, and injected layer types
        // are only appended after them. The factory is bound to the context's video view wrapper
        // so that its player layer can wrap that view.
        PlayerHierarchyBuilder playerHierarchyBuilder
                = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new QuataVanVideoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER)
                .addLayer(LayerType.ERROR)
                .addLayer(LayerType.CONTROLLER);
        // A null injector list adds nothing. For each injector, every declared layer type is
        // added, and its factory is registered only when non-null, so an injector may add layer
        // types without supplying a factory of its own.
        if (builder.getLayerInjectors() != null) {
            for (LayerInjector layerInjector : builder.getLayerInjectors()) {
                for (LayerType layerType : layerInjector.getInjectLayerTypes()) {
                    playerHierarchyBuilder.addLayer(layerType);
                }
                if (layerInjector.getInjectLayerFactory() != null) {
                    playerHierarchyBuilder.addInjectLayerFactory(layerInjector.getInjectLayerFactory());
                }
            }
        }
        return playerHierarchyBuilder.build();
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7815, (short) 3);
        if (redirector != null) {
            return (GlobalEventMgr) redirector.redirect((short) 3, this, playerContext);
        }
        // Each manager is built from the same playerContext, and all six are grouped in this one
        // GlobalEventMgr, which is the value returned to the caller.
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        //屏幕方向
        globalEventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        //重力
        globalEventMgr.addEventMgr(new GravityControlMgr(playerContext));
        //控制器UI显示事件
        globalEventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        //层级事件
        globalEventMgr.addEventMgr(new LayerEventMgr(playerContext));
        //网络事件
        globalEventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new MediaEventMgr(playerContext));
        return globalEventMgr;
    }
}
