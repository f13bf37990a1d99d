/*
 * Builds the layer hierarchy and the event-manager set for a reusable player used for cut videos.
 * initPlayerHierarchy starts from a PLAYER layer made by QuataVanVideoLayerFactory over the
 * context's video view wrapper. It then appends every layer type and extra layer factory supplied
 * by the builder's injectors, in injector order. registerEventMgr builds a GlobalEventMgr with
 * controller-UI, layer, network and media managers, adding a screen-style manager first only for
 * styles other than CUT_VIDEO.
 */
package com.tencent.videolite.android.component.player.common;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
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
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.QuataVanVideoLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

import java.util.Iterator;

/**
 * A reusable player whose layers come from QuataVanVideoLayerFactory and whose event managers
 * leave out screen-style handling for CUT_VIDEO.
 */
public class CutVideoPlayerImpl extends AbsReusablePlayer {

    //显示/隐藏控制悬浮框时间
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8 * 1000;

    /**
     * super(builder) runs before the redirector lookup; the redirector here does not return early,
     * but nothing follows it, so the effect is the same.
     */
    public CutVideoPlayerImpl(PlayerBuilder builder) {
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6606, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
        }
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext){
        // A registered redirector supplies the hierarchy itself, and none of the building below
        // runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6606, (short)2);
        if (redirector != null) {
            return (PlayerHierarchy)redirector.redirect((short)2, this, builder, playerContext);
        } else {
            QuataVanVideoLayerFactory layerFactory = new QuataVanVideoLayerFactory(playerContext.getVideoViewWrapper());
            // The rebuild flag comes from isRebuild(), and PLAYER is added before any injected
            // layer, so it is always first in add order.
            PlayerHierarchyBuilder builder1 = PlayerHierarchyBuilder.newBuilder(playerContext).layerFactory(layerFactory).layerInflater(playerContext.getLayerInflater()).rebuild(this.isRebuild()).addLayer(LayerType.PLAYER);
            // A null injector list leaves PLAYER as the only layer; each injector's
            // getInjectLayerTypes() must be non-null, since it is iterated without a check.
            if (builder.getLayerInjectors() != null) {
                Iterator injectorIterator = builder.getLayerInjectors().iterator();

                while(injectorIterator.hasNext()) {
                    LayerInjector injector = (LayerInjector)injectorIterator.next();
                    Iterator typeIterator = injector.getInjectLayerTypes().iterator();

                    while(typeIterator.hasNext()) {
                        LayerType injectLayerType = (LayerType)typeIterator.next();
                        builder1.addLayer(injectLayerType);
                    }

                    // Layer types are added even when an injector has no factory; only a non-null
                    // factory is registered.
                    if (injector.getInjectLayerFactory() != null) {
                        builder1.addInjectLayerFactory(injector.getInjectLayerFactory());
                    }
                }
            }
            return builder1.build();
        }
    }

    /**
     * 注册事件管理器到事件调度器
     */
    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6606, (short)3);
        if (redirector != null) {
            return (GlobalEventMgr)redirector.redirect((short)3, this, playerContext);
        } else {
            GlobalEventMgr eventMgr = new GlobalEventMgr();
            PlayerStyle style;
            // A null context skips only the screen-style manager; the four managers below still
            // receive the null context.
            if (playerContext != null) {
                style = playerContext.getPlayerStyle();
                // Example: style CUT_VIDEO gives four managers; any other style gives five, with
                // the screen-style manager added first.
                if (style != PlayerStyle.CUT_VIDEO) {
                    eventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
                }
            }

            // The 8 * 1000 constant, 8000, is passed as the controller's auto-hide time.
            eventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
            eventMgr.addEventMgr(new LayerEventMgr(playerContext));
            eventMgr.addEventMgr(new NetworkEventMgr(playerContext));
            eventMgr.addEventMgr(new MediaEventMgr(playerContext));
            return eventMgr;
        }
    }
}
