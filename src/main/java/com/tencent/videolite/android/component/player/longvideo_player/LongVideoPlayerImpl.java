/*
 * Sets up the long-video player on top of AbsReusablePlayer through two overrides: one builds the
 * layer hierarchy and one builds the event managers. initPlayerHierarchy configures a
 * PlayerHierarchyBuilder from the shared PlayerContext and registers a fixed list of layer types.
 * It then adds any layer types and factories carried by the PlayerBuilder's injectors.
 * registerEventMgr collects event managers, each built on that same PlayerContext, into one
 * GlobalEventMgr. Every method first asks PatchRedirectCenter for a redirector under class id
 * 7739; when one is returned, the method delegates to it and skips its own body.
 */
package com.tencent.videolite.android.component.player.longvideo_player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.DialogEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.HeadsetEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.KeyDownEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PipControllerMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.WelsaRenMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.hierarchy.LongVideoLayerFactory;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

/**
 * Keeps no state of its own beyond the constant below; each layer and event manager gets what it
 * needs from the PlayerContext passed to the override.
 */
public class LongVideoPlayerImpl extends AbsReusablePlayer {
    /**
     * Used only as the auto-hide time handed to ControllerUIEventMgr in registerEventMgr.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8000;

    public LongVideoPlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
        // The redirector check runs only after super(playerBuilder) has already built the base
        // player, so a redirector can add to construction but cannot replace it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7739, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerBuilder);
        }
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder playerBuilder, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7739, (short) 2);
        if (redirector != null) {
            // When redirected, the redirector's result is cast to PlayerHierarchy and none of the
            // layers below are registered.
            return (PlayerHierarchy) redirector.redirect((short) 2, this, playerBuilder, playerContext);
        }
        // The factory's video view wrapper and the layer inflater both come from playerContext,
        // and rebuild passes on the base class's isRebuild() flag. The built-in layer types are
        // added in this fixed order, and injected types are added after all of them.
        PlayerHierarchyBuilder builder = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new LongVideoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER) // 播放器、
                .addLayer(LayerType.CONTROLLER) // 控制器、
                .addLayer(LayerType.AD)// 广告
                .addLayer(LayerType.CARRIER)//运营商
                .addLayer(LayerType.SKIP_VIDEO) // 是否跳过片头片尾的弹窗
                .addLayer(LayerType.ERROR)// 异常
                .addLayer(LayerType.VIP)  // 购买vip
                .addLayer(LayerType.TIPS)
                .addLayer(LayerType.DLNA)// dlan
                .addLayer(LayerType.PIP) // 画中画
                .addLayer(LayerType.CUT_VIDEO)
                .addLayer(LayerType.CUT_IMAGE) // 截图
                .addLayer(LayerType.OVERLAY_LOGIN)// overlay 相关
                .addLayer(LayerType.OVERLAY_DEFINITION)
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE)
                .addLayer(LayerType.OVERLAY_SPEED_PLAY)
                .addLayer(LayerType.OVERLAY_SHARE_MORE)
                .addLayer(LayerType.OVERLAY_MORE)
                .addLayer(LayerType.OVERLAY_MATCH_DATA_PLAY)
                .addLayer(LayerType.OVERLAY_MATCH_SCHEDULE_PLAY)
        ;
        // 注入层的
        if (playerBuilder.getLayerInjectors() != null) {
            // A null injector list skips this block, leaving only the built-in layers. Each
            // injector contributes all of its layer types, but its factory is added only when it
            // is non-null.
            for (LayerInjector injectLayer : playerBuilder.getLayerInjectors()) {
                for (LayerType layerType : injectLayer.getInjectLayerTypes()) {
                    builder.addLayer(layerType);
                }
                if (injectLayer.getInjectLayerFactory() != null) {
                    builder.addInjectLayerFactory(injectLayer.getInjectLayerFactory());
                }
            }
        }
        // build() is called only once, after both the built-in and the injected layers have been
        // queued.
        return builder.build();
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7739, (short) 3);
        if (redirector != null) {
            return (GlobalEventMgr) redirector.redirect((short) 3, this, playerContext);
        }
        // Every manager receives the same playerContext; ControllerUIEventMgr also gets
        // CONTROLLER_AUTO_HIDE_TIME, and the gravity controller manager comes from AESplitPlayers
        // rather than a direct constructor.
        GlobalEventMgr eventMgr = new GlobalEventMgr();
        eventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        eventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        eventMgr.addEventMgr(new WelsaRenMgr(playerContext));
        eventMgr.addEventMgr(new LayerEventMgr(playerContext));
        eventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        eventMgr.addEventMgr(new HeadsetEventMgr(playerContext));
        eventMgr.addEventMgr(new MediaEventMgr(playerContext));
        eventMgr.addEventMgr(new AccountEventMgr(playerContext));
        eventMgr.addEventMgr(new DialogEventMgr(playerContext));
        eventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        eventMgr.addEventMgr(new KeyDownEventMgr(playerContext));
        eventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        // PipControllerMgr is registered only when AndroidUtils.hasOreo() is true; otherwise the
        // returned GlobalEventMgr holds one manager fewer.
        if (AndroidUtils.hasOreo()) {
            eventMgr.addEventMgr(new PipControllerMgr(playerContext));
        }
        return eventMgr;
    }
}
