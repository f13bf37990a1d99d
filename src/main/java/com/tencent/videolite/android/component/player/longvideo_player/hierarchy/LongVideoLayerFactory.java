/*
 * Builds the long-video player's view hierarchy on demand. It makes one root layer, plus one layer
 * for each LayerType asked for. Each layer is inflated from its own layout resource, given panels
 * bound to view ids inside that layout, and each panel is given units. createLayer routes each
 * type through a switch to one private builder and returns null for types it does not list, while
 * isSupport reports which types this factory claims. Every builder except the DLNA one wraps its
 * work in a LogTools metric call before construction and an event call after, both keyed by the
 * context's vid. The only state is the video view wrapper passed to the constructor, and only the
 * player layer reads it.
 */
package com.tencent.videolite.android.component.player.longvideo_player.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.adlayer.ADLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer.CutImageLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer.CutImagePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer.CutVideoLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer.CutVideoPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroduceLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroducePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaBackUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaPlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.LandscapeLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.PortraitSWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorCodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.lazyWebLayer.LazyWebViewLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.lazyWebLayer.LazyWebViewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.loginlayer.LoginNewLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.loginlayer.LoginNewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MoreLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MorePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockBottomProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockCenterUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.AudioPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.FeedBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightCenterPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightCutImageCenterPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PauseAdPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.RelatedLiveNoticePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.SwitchDefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ActorFollowUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AudioIconUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BatteryStatusUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BrightnessUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CutImageSmallPanelUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CutImageUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CutVideoUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DigitalClockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.Dlna4KUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaChangeDeviceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaFullScreenUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStateUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.EpisodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedFullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedVolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MarqueeTitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MatchDataUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MatchScheduleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.NetTypeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitPlayContinueUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShareUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShoppingEntranceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SimpleControllerClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SpeedPlayEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SwitchDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TimeLimitUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TopicEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VideoPortraitDlnaCastViewUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VideoPortraitDlnaEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VipMoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrDaulVisionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrTagUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootBackPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.share.ShareLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.share.SharePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer.PlayerSkipVideoPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer.ShowNextVideoTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer.SkipToastTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer.SkipVideoLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer.SkipVideoTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.welsaren.WelsaRenGuideBubbleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.welsaren.WelsaRenUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.BuyVipUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.DefinitionToastTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Dlna4KBubbleTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.FeedDefinitionGuideBubbleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.ToastTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Vr360TipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipPanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.hierarchy.controller_layer.PlayNextUnit;
import com.tencent.videolite.android.component.player.longvideo_player.hierarchy.root_layer.panel.LongPlayerRootViewPanel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModeGesturePanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModePanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLongPressModePanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCPanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCTopicEntryUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ClearFullScreenUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ClearPlayBtnUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ClearPortraitSeekBarUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ExitClearModeUnit;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * Holds no state apart from the wrapper field, so one instance can build layers repeatedly. Every
 * create call makes new layer, panel and unit objects and keeps no reference to any of them
 * afterwards.
 */
public class LongVideoLayerFactory implements LayerFactory {

    /**
     * Public and mutable, and read only inside createPlayerLayer. Replacing it changes the view
     * used by player layers built later, but not one already returned.
     */
    public VideoViewWrapper mVideoViewWrapper;

    /**
     * Stores the wrapper exactly as given. Nothing is checked here, so a null wrapper is only
     * found when createPlayerLayer calls getView on it.
     */
    public LongVideoLayerFactory(VideoViewWrapper mVideoViewWrapper) {
        this.mVideoViewWrapper = mVideoViewWrapper;
    }

    /**
     * Each call builds a brand-new layer. Asking twice for the same type gives two separate
     * layers, each with its own panels and units, so callers that want one instance per player
     * must cache the result themselves.
     */
    @Override
    public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
        // The overlay cases here must stay in step with isSupport. A new overlay type needs both a
        // case in this switch and a clause there, or a caller that checks isSupport first gets
        // null back, or never reaches the new builder.
        switch (layerType) {
            case PLAYER:
                return createPlayerLayer(playerContext);
            case CONTROLLER:
                return createControllerLayer(playerContext);
            case AD:
                return createADLayer(playerContext);
            case CARRIER:
                return createCarrierLayer(playerContext);
            case ERROR:
                return createErrorLayer(playerContext);
            case VIP:
                return createVipLayer(playerContext);
            // The two definition types map to different builders. OVERLAY_DEFINITION builds the
            // definition chooser, and OVERLAY_DEFINITION_INTRODUCE builds the separate
            // introduction page.
            case OVERLAY_DEFINITION:
                return createDefinitionLayer(playerContext);
            case OVERLAY_DEFINITION_INTRODUCE:
                return createDefinitionIntroduceLayer(playerContext);
            case OVERLAY_SHARE_MORE:
                return createShareLayer(playerContext);
            case OVERLAY_MORE:
                return createMoreLayer(playerContext);
            case OVERLAY_SPEED_PLAY:
                return createSpeedPlayLayer(playerContext);
            // TIPS builds a layer with two panels, not one. See createTipsLayer for the default
            // tips units and the feed bottom controls.
            case TIPS:
                return createTipsLayer(playerContext);
            case SKIP_VIDEO:
                return createSkipVideoLayer(playerContext);
            case CUT_IMAGE:
                return createCutImageLayer(playerContext);
            case CUT_VIDEO:
                return createCutVideoLayer(playerContext);
            case OVERLAY_LOGIN:
                return createLoginLayer(playerContext);
            // Match data and match schedule both become a LazyWebViewLayer. They differ only in
            // the LayerType passed in and the URL field their panel callback reads.
            case OVERLAY_MATCH_DATA_PLAY:
                return createMatchDataLayer(playerContext);
            case OVERLAY_MATCH_SCHEDULE_PLAY:
                return createMatchScheduleLayer(playerContext);
            case PIP:
                return createPipLayer(playerContext);
            // DLNA is the one builder that records no trace metric or event.
            case DLNA:
                return createDlnaLayer(playerContext);
            // Any LayerType not listed above ends here. The caller gets null instead of an
            // exception and must handle a missing layer.
            default:
                return null;
        }
    }

    /**
     * Accepts every type that LayerType.isMainLayer reports, plus eight named overlay types. Each
     * of those eight has its own case in createLayer's switch, so a supported overlay never falls
     * to the null default.
     */
    @Override
    public boolean isSupport(LayerType layerType) {
        // 仅支持MainLayer 皮肤相关layer， 以及一部分可支持的overlay层
        return LayerType.isMainLayer(layerType)
                || layerType == LayerType.OVERLAY_DEFINITION
                || layerType == LayerType.OVERLAY_DEFINITION_INTRODUCE
                || layerType == LayerType.OVERLAY_SPEED_PLAY
                || layerType == LayerType.OVERLAY_SHARE_MORE
                || layerType == LayerType.OVERLAY_MORE
                || layerType == LayerType.OVERLAY_LOGIN
                || layerType == LayerType.OVERLAY_MATCH_DATA_PLAY
                || layerType == LayerType.OVERLAY_MATCH_SCHEDULE_PLAY;
    }

    /**
     * Builds the base layer that the other layers are placed under. It is not reached through
     * createLayer and logs no trace. The RootLayer it makes is returned as the LayerList type the
     * interface requires.
     */
    @Override
    public LayerList createRootLayer(PlayerContext playerContext) {
        // The root layout must contain both the root view id and the back id that the two panels
        // below bind to.
        RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_player_root_layer);
        // The root view panel for this player type is bound to the root view id inside the layout
        // just inflated.
        LongPlayerRootViewPanel rootViewPanel = new LongPlayerRootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer);
        RootBackPanel backPanel = new RootBackPanel(playerContext, R.id.root_back, rootLayer);
        // addPanel returns the layer, so the two calls chain. The view panel is added before the
        // back panel.
        rootLayer.addPanel(rootViewPanel).addPanel(backPanel);
        return rootLayer;
    }

    /**
     * The only builder with no layout resource. PlayerLayer is given the view from
     * mVideoViewWrapper, which is why this factory needs the wrapper at all. No panels or units
     * are added.
     */
    private Layer createPlayerLayer(PlayerContext playerContext) {
        // The metric before construction and the event after it use the same tag, vid and message.
        // Together the pair brackets the moment the layer was created for this video.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        // getView is called on every build. A second player layer from the same factory is handed
        // the same wrapper's view again.
        PlayerLayer playerLayer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return playerLayer;
    }

    /**
     * Builds the main control surface: eighteen panels on one layer. All panels are constructed
     * first, each given the layer, and then attached in one addPanel chain at the end. Build order
     * and attach order differ: the switch-definition panel is built fifth but attached
     * seventeenth, just before the lock panel. Any code that depends on panel order must follow
     * the addPanel chain, not the order of construction.
     */
    private Layer createControllerLayer(PlayerContext playerContext) {
        // Opening trace for the controller layer; it pairs with the event sent just before the
        // return.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");

        // <editor-fold defaultstate="collapsed" desc="构建Controller Layer">
        playerContext.getVideoInfo();
        // Typed as BaseLayer so the panels can take it as their parent. Every panel below gets
        // this layer in its constructor and is also passed to addPanel at the end. A new panel
        // needs both steps, as every existing one gets.
        BaseLayer controllerLayer = new ControllerLayer(playerContext, R.layout.player_module_player_controller_layer);

        // 背景层
        BasePanel controllerGesturePanel = new ControllerGesturePanel(playerContext, R.id.controller_layer_bg, controllerLayer);
        // The chain's result is thrown away because the panel was already assigned. addUnit only
        // fills in the same object, which is attached later through this variable.
        controllerGesturePanel
                .addUnit(new ToastTipsUnit(playerContext, R.id.player_toast_view))             // 吐司
                .addUnit(new DefinitionToastTipsUnit(playerContext, R.id.player_definition_toast_view));   // 吐司

        // 音频
        AudioPanel audioPanelLayout = new AudioPanel(playerContext, R.id.long_video_audio_panel_root_view, controllerLayer);

        // 显示背景界面，最低层
        BasePanel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, controllerLayer)
                .addUnit(new LoadingAnimUnit(playerContext, 0, R.id.loading_anim))             // loading
                .addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg, R.color.c1));     // 背景

        // 暂停广告
        PauseAdPanel gestureAdjustLayout = new PauseAdPanel(playerContext, R.id.video_pause_ad_panel_root_view, controllerLayer);

        // 切换清晰度
        BasePanel switchDefinitionPanel = new SwitchDefinitionPanel(playerContext, R.id.switch_definition_view, controllerLayer)
                .addUnit(new SwitchDefinitionUnit(playerContext, R.id.switch_definition_panel));  // 切换清晰度Unit

        // 各种调节效果
        BasePanel gestureAdjust = new GestureAdjustPanel(playerContext, R.id.gesture_adjust_view, controllerLayer)
                .addUnit(new VolumeUnit(playerContext, R.id.volume_adjust_view))             // 调音量Unit
                .addUnit(new BrightnessUnit(playerContext, R.id.brightness_adjust_view))     // 调亮度Unit
                .addUnit(new QuickSeekUnit(playerContext, R.id.indicator_tv, R.id.indicator_pb, R.id.preview_root_frame_layout)); // 快进快退Unit

        // 竖屏小窗口-顶部
        BasePanel portraitRect = new PortraitSWTitlePanel(playerContext, R.id.portrait_sw_title_view, controllerLayer)
                .addUnit(new AudioIconUnit(playerContext, R.id.player_audio))      // 音频Icon
                .addUnit(new DlnaEntryUnit(playerContext, R.id.icon_dlna_entry))   // 高清投屏icon
                .addUnit(new TimeLimitUnit(playerContext, R.id.time_limit_iv))     // 限免Icon
                .addUnit(new MoreUnit(playerContext, true, R.id.more_iv))          // 更多
                .addUnit(new MarqueeTitleUnit(playerContext, R.id.video_title_tv));

        // 竖屏小窗口-底部
        BasePanel portraitRectBottom = new PortraitSWBottomPanel(playerContext, R.id.portrait_sw_bottom_view, controllerLayer)
                .addUnit(new PlayBtnUnit(playerContext, R.id.play_btn))                // 播放/暂停 Btn
                .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)) // SeekBar
                .addUnit(new PipEntryUnit(playerContext, R.id.pip_entry_iv))   //画中画
                .addUnit(new FullScreenClickUnit(playerContext, R.id.full_btn));   //全屏

        // The two boolean arguments are read by PortraitUGCPanel itself. PortraitUGCUnit takes a
        // long list of view ids by position, so the order must match its constructor exactly, and
        // one id out of place silently binds the wrong view. Several of these ids are used again
        // below: seek_bar, rl_time, tv_current_time and tv_total_time go to the long-press and
        // clear-mode seek units, full_screen goes to ClearFullScreenUnit, and icon_dlna_entry also
        // appears in both title panels.
        BasePanel ugcPanel = new PortraitUGCPanel(playerContext, R.id.portrait_lw_ugc_view, controllerLayer, true, false)
                .addUnit(new PortraitPlayContinueUnit(playerContext, R.id.iv_play_continue)) // 续播
                .addUnit(new PortraitUGCTopicEntryUnit(playerContext, R.id.shopping_entry))  // 底部话题入口
                .addUnit(new VideoPortraitDlnaEntryUnit(playerContext, R.id.icon_dlna_entry))  // 投屏
                .addUnit(new VideoPortraitDlnaCastViewUnit(playerContext, R.id.portrait_detail_cast_view))  // 投屏
                .addUnit(new PortraitUGCUnit(playerContext, R.id.iv_back, R.id.iv_search, R.id.iv_more, R.id.tv_nickname,
                        R.id.tv_content, R.id.iv_down, R.id.tv_design_provider, R.id.tv_look_time, R.id.iv_head, R.id.iv_focus, R.id.lottie_follow_btn,
                        R.id.ll_like, R.id.iv_like, R.id.lv_like, R.id.tv_likecount, R.id.ll_comment, R.id.iv_comment,
                        R.id.tv_commentcount, R.id.ll_share, R.id.iv_share, R.id.tv_sharecount,
                        R.id.seek_bar, R.id.tv_bottom_comment, R.id.tv_progress, R.id.rl_time, R.id.tv_current_time,
                        R.id.tv_total_time, R.id.root, R.id.iv_play, R.id.content_layout, R.id.poster_img,
                        R.id.portrait_loading, R.id.like_view, R.id.cp_cid_rl, R.id.full_screen, R.id.tv_full_screen, R.id.cp_cid_ll, R.id.cp_ai_next, R.id.video_game_item,
                        R.id.cp_cid_rl_bg, R.id.ugc_collect, R.id.news_724_entry, R.id.guide_watch_full_entry));

        // Holds only a seek bar unit, built from the same four ids that the clear-mode panel's
        // seek unit uses. The two panels each create their own ClearPortraitSeekBarUnit, so the
        // units share no state even though they point at the same id names.
        BasePanel longPressPanel = new PortraitLongPressModePanel(playerContext, R.id.portrait_lw_long_press_panel_view, controllerLayer)
                .addUnit(new ClearPortraitSeekBarUnit(playerContext, R.id.seek_bar, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time));

        // Clear mode gets its own play button, full-screen and seek units instead of reusing the
        // UGC panel's units. The gesture panel that follows takes its id from PortraitClears, not
        // from R.id, so it cannot be found by searching the layout resources.
        BasePanel clearModePanel = new PortraitClearModePanel(playerContext, R.id.portrait_lw_clear_panel_view, controllerLayer)
                .addUnit(new ExitClearModeUnit(playerContext, R.id.iv_exit_clear_mode, R.id.tv_exit_clear_mode))
                .addUnit(new ClearPlayBtnUnit(playerContext, R.id.play_btn))
                .addUnit(new ClearFullScreenUnit(playerContext, R.id.full_screen))
                .addUnit(new ClearPortraitSeekBarUnit(playerContext, R.id.seek_bar, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time));


        // 清屏模式手势面板
        BasePanel clearModeGesturePanel = new PortraitClearModeGesturePanel(playerContext, PortraitClears.ID_CLEAR_MODE_GESTURE, controllerLayer);

        // 横屏大窗口-顶部
        BasePanel landscapeRect = new LandscapeLWTitlePanel(playerContext, R.id.landscape_lw_title_view, controllerLayer)
                .addUnit(new NetTypeUnit(playerContext, R.id.mTvNetType)) //网络类型
                .addUnit(new DigitalClockUnit(playerContext, R.id.mDigitalClockWidget)) //系统时间
                .addUnit(new BatteryStatusUnit(playerContext, R.id.mBatteryWidget)) //电池电量
                .addUnit(new SimpleControllerClickUnit(playerContext, R.id.lw_back, new BackClickEvent()))   // 返回箭头
                .addUnit(new ActorFollowUnit(playerContext, R.id.actor_follow_view))   // 关注明星
                .addUnit(new AudioIconUnit(playerContext, R.id.player_audio))      // 音频
                .addUnit(new TimeLimitUnit(playerContext, R.id.time_limit_iv))     // 限免
                .addUnit(new TopicEntryUnit(playerContext, R.id.topic_entry_view)) //话题入口
                .addUnit(new DlnaEntryUnit(playerContext, R.id.icon_dlna_entry))    // 高清投屏icon
                .addUnit(new VrTagUnit(playerContext, R.id.vr_tag))                      // VR（VR-TAG）
                .addUnit(new MoreUnit(playerContext, false, R.id.more_iv))          // 更多
                .addUnit(new ShareUnit(playerContext, false, R.id.share_iv))        // share
                .addUnit(new TitleUnit(playerContext, R.id.video_title));

        // 横屏大窗口-底部
        BasePanel landscapeRectBottom = new LandscapeLWBottomPanel(playerContext, R.id.landscape_lw_bottom_view, controllerLayer)
                .addUnit(new PlayBtnUnit(playerContext, R.id.play_btn))                // 播放/暂停 Btn
                .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)) // SeekBar
                .addUnit(new DefinitionUnit(playerContext, R.id.definition_rl, R.id.definition_btn, R.id.definition_btn_iv, R.id.definition_btn_tv))        // 清晰度Btn
                .addUnit(new SpeedPlayEntryUnit(playerContext, R.id.speed_play_entry))       // 倍速
                .addUnit(new MatchDataUnit(playerContext, R.id.match_data_btn))
                .addUnit(new MatchScheduleUnit(playerContext, R.id.match_schedule_btn))
                .addUnit(new EpisodeUnit(playerContext, R.id.episode_btn))
                .addUnit(new VrDaulVisionUnit(playerContext, R.id.vr_pattern))
                .addUnit(new PlayNextUnit(playerContext, R.id.play_next_btn))    // 播放下一个
                .addUnit(new ShoppingEntranceUnit(playerContext, R.id.shopping_rl)); // 购物入口

        /** 横屏右下角 Layout */
        BasePanel landscapeRightCenterPanel = new LandscapeLWRightCenterPanel(playerContext, R.id.landscape_lw_right_center_view, controllerLayer);
        // Units are added one per statement here, not chained. The effect is the same, because
        // each call adds to the same panel object held in the variable.
        landscapeRightCenterPanel.addUnit(new CutImageUnit(playerContext, R.id.cut_image_unit));
        // The cut video entry goes on the same right-center panel as the cut image entry, after
        // it.
        landscapeRightCenterPanel.addUnit(new CutVideoUnit(playerContext, R.id.cut_video_unit));

        /** 图集时右下角layout */
        BasePanel cutImageLandscapeRightCenterPanel = new LandscapeLWRightCutImageCenterPanel(playerContext, R.id.cut_image_landscape_lw_right_center_view, controllerLayer);
        // This panel for picture sets holds only the small-panel unit. The cut image and cut video
        // entry units above sit on a different panel with its own root id, so changes to one set
        // of entries do not affect the other.
        cutImageLandscapeRightCenterPanel.addUnit(new CutImageSmallPanelUnit(playerContext, R.id.cut_image_small_panel));

        /** 时间航道, 是时间轴（新） */
        BasePanel liveNoticePanel = new RelatedLiveNoticePanel(playerContext, R.id.related_live_notice_view, controllerLayer);

        /** 锁屏界面 */
        BasePanel lockPanel = new LockPanel(playerContext, R.id.lock_panel, controllerLayer, 5000)
                .addUnit(new LockUnit(playerContext, R.id.lock_view))   // LOCK Icon
                .addUnit(new LockBottomProgressUnit(playerContext, R.id.bottom_seek_bar))
                .addUnit(new LockCenterUnit(playerContext, R.id.lock_center_button));  // LOCK Mask

        // 加入到Controller Layer
        controllerLayer
                .addPanel(controllerGesturePanel)
                .addPanel(audioPanelLayout)
                .addPanel(loadingPanel)
                .addPanel(gestureAdjustLayout)
                .addPanel(gestureAdjust)
                .addPanel(portraitRect)
                .addPanel(portraitRectBottom)
                .addPanel(ugcPanel)
                .addPanel(longPressPanel)
                .addPanel(clearModePanel)
                .addPanel(clearModeGesturePanel)
                .addPanel(landscapeRect)
                .addPanel(landscapeRectBottom)
                .addPanel(liveNoticePanel)
                .addPanel(landscapeRightCenterPanel)
                .addPanel(cutImageLandscapeRightCenterPanel)
                .addPanel(switchDefinitionPanel)
                .addPanel(lockPanel);

        // Sent only after all eighteen panels are attached, so the metric and event pair brackets
        // the whole assembly of the controller layer.
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        // Returned as a Layer even though it was built as a BaseLayer; callers see only the
        // interface.
        return controllerLayer;
        // </editor-fold>
    }

    /**
     * The AD layer is only the inflated layout. No panels or units are added here, so anything it
     * shows comes from ADLayer itself.
     */
    private Layer createADLayer(PlayerContext playerContext) {
        // Opening trace for the AD layer, with its own tag, separate from the overlay layers.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_AdLayer", playerContext.getVid(), "initUploadLog");
        // The layout resource given here is the AD layer's entire structure as far as this factory
        // is concerned.
        ADLayer adLayer = new ADLayer(playerContext, R.layout.player_module_player_ad_layer);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_AdLayer", playerContext.getVid(), "initUploadLog");
        return adLayer;
    }

    /**
     * Builds one layer with two panels. The default tips panel holds four units (VR tips, 4K
     * bubble, buy-VIP and definition guide bubble), and the feed bottom panel holds three (volume,
     * full-screen and progress).
     */
    private Layer createTipsLayer(PlayerContext playerContext) {
        // Uses the shared overlay trace tag; the message text is what tells this layer apart from
        // the other overlays in the logs.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips layer initUploadLog");
        BaseLayer playerTipsLayer = new PlayerTipsLayer(playerContext, R.layout.player_module_player_tips_layer);

        BasePanel defaultPanel = new PlayerTipsPanel(playerContext, R.id.tips_player, playerTipsLayer)
                .addUnit(new Vr360TipsUnit(playerContext, R.id.vr_360_tips))   //顶部tips（vr）
                .addUnit(new Dlna4KBubbleTipsUnit(playerContext, R.id.dlna_4k_guide_bubble)) //4k高清引导气泡
                .addUnit(new BuyVipUnit(playerContext, R.id.vipTipView))
                .addUnit(new FeedDefinitionGuideBubbleUnit(playerContext, R.id.definition_guide_bubble)); // 清晰度引导气泡

        // The default panel is attached as soon as it is built, before the bottom panel exists.
        // Unlike the controller layer, here build order and attach order are the same.
        playerTipsLayer.addPanel(defaultPanel);
        // FeedFullScreenClickUnit is given two ids, the full-screen icon and the controller bar.
        // The other two bottom units each take one.
        BasePanel bottomPanel =
                new FeedBottomPanel(playerContext, R.id.feed_bottom_layout, playerTipsLayer)
                        .addUnit(new FeedVolumeUnit(playerContext, R.id.feed_volume_icon))
                        .addUnit(new FeedFullScreenClickUnit(playerContext, R.id.feed_full_screen_icon, R.id.feed_controller_bar))
                        .addUnit(new FeedProgressUnit(playerContext, R.id.feed_progress));
        // The bottom panel is attached second, after the default tips panel.
        playerTipsLayer.addPanel(bottomPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips  layer initUploadLog");
        return playerTipsLayer;
    }

    /**
     * One panel with three units: skip intro/outro tips, a jump toast, and the play-next hint near
     * the end of a video.
     */
    private Layer createSkipVideoLayer(PlayerContext playerContext) {
        // Opening trace for the skip layer, keyed by the same vid as every other layer.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_SkipVideoLayer", playerContext.getVid(), "skipVideo layer initUploadLog");
        // Typed as BaseLayer, while the panel below is typed only as the Panel interface. The
        // chained addUnit calls still work because Panel declares addUnit.
        BaseLayer skipVideoLayer = new SkipVideoLayer(playerContext, R.layout.player_module_player_skip_video_layer);
        // SkipToastTipsUnit binds player_toast_view, the same id name that ToastTipsUnit binds in
        // the controller layer. The two units live in layers inflated from different layout
        // resources.
        Panel skipVideoPanel = new PlayerSkipVideoPanel(playerContext, R.id.skip_video_player, skipVideoLayer)
                .addUnit(new SkipVideoTipsUnit(playerContext, R.id.skip_tips_view))  //跳过片头/片尾
                .addUnit(new SkipToastTipsUnit(playerContext, R.id.player_toast_view))   //跳转吐司
                .addUnit(new ShowNextVideoTipsUnit(playerContext, R.id.show_next_video_view)); //片尾播放下一个提示
        // The single panel is attached only after all three units are on it.
        skipVideoLayer.addPanel(skipVideoPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_SkipVideoLayer", playerContext.getVid(), "skipVideo layer initUploadLog");
        return skipVideoLayer;
    }

    /**
     * The VIP layer is typed as the Layer interface, which provides addPanel.
     */
    private Layer createVipLayer(PlayerContext playerContext) {
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        // Built from its own layout resource; the vip_panel id below must exist in it.
        Layer vipLayer = new VipLayer(playerContext, R.layout.player_module_player_vip_layer);

        // The back arrow reuses SimpleControllerClickUnit with a new BackClickEvent, the same
        // pattern as the landscape title panel. Each unit gets its own event instance, not a
        // shared one.
        BasePanel vipPanel = new VipPanel(playerContext, R.id.vip_panel, vipLayer)
                .addUnit(new SimpleControllerClickUnit(playerContext, R.id.vip_back, new BackClickEvent()))   // 返回箭头
                .addUnit(new VipMoreUnit(playerContext, R.id.vip_more));   // 显示更多

        // The layer has exactly one panel, holding the back and more units.
        vipLayer.addPanel(vipPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        return vipLayer;
    }

    /**
     * The share layer is one panel with no units. Like most overlays, it binds R.id.overlay_panel
     * inside its own layout, so that id must stay in each overlay layout.
     */
    private Layer createShareLayer(PlayerContext playerContext) {
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more layer initUploadLog");
        Layer shareLayer = new ShareLayer(playerContext, R.layout.player_module_player_overlay_share_more_layer);
        // The panel gets no units here; whatever it shows is set up inside SharePanel.
        BasePanel sharePanel = new SharePanel(playerContext, R.id.overlay_panel, shareLayer);
        shareLayer.addPanel(sharePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more  layer initUploadLog");
        return shareLayer;
    }

    // 倍速底层
    private Layer createSpeedPlayLayer(PlayerContext playerContext) {
        // Opening trace for the speed overlay under the shared overlay tag, told apart by its
        // message.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play layer initUploadLog");
        // The layer is inflated from the speed choice layout; the overlay_panel id below must be
        // present in it.
        Layer speedPlayLayer = new SpeedPlayLayer(playerContext, R.layout.player_module_overlay_speed_choice_panel);
        // One panel, no units, the same shape as the share and definition overlays.
        BasePanel speedPlayPanel = new SpeedPlayPanel(playerContext, R.id.overlay_panel, speedPlayLayer);
        speedPlayLayer.addPanel(speedPlayPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play  layer initUploadLog");
        return speedPlayLayer;
    }

    /** 播放器的更多层 */
    private Layer createMoreLayer(PlayerContext playerContext) {
        // Opening trace for the more overlay, under the shared overlay tag.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more layer initUploadLog");
        MoreLayer playerMoreLayer = new MoreLayer(playerContext, R.layout.player_module_player_overlay_more_layer);
        // Unlike the other overlay panels, MorePanel is given PlayerStyle.LONG_VIDEO. This is the
        // one place this factory tells a panel which player style it belongs to.
        BasePanel basePanel = new MorePanel(playerContext, R.id.overlay_panel, playerMoreLayer, PlayerStyle.LONG_VIDEO);
        playerMoreLayer.addPanel(basePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more  layer initUploadLog");
        return playerMoreLayer;
    }

    /** 播放器错误层初始化 */
    private Layer createErrorLayer(PlayerContext playerContext) {
        // Opening trace for the error layer. The same tag also appears in createPlayerLayer, so
        // log lines alone do not show which of the two builders sent them.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        // The error layout must contain error_panel and the four ids its unit binds.
        Layer errorLayer = new ErrorLayer(playerContext, R.layout.player_module_player_error_layer);
        // ErrorCodeUnit is given four ids: error code, tip, retry and lw_back. lw_back is the same
        // id name that the landscape title panel uses for its back arrow, but in a different
        // layout.
        BasePanel errorPanel = new ErrorPanel(playerContext, R.id.error_panel, errorLayer)
                .addUnit(new ErrorCodeUnit(playerContext, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back));     // 错误提示、错误码、返回箭头
        // The error layer has just this one panel.
        errorLayer.addPanel(errorPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return errorLayer;
    }

    // 运营商流量层
    private Layer createCarrierLayer(PlayerContext playerContext) {
        // Opening trace for the carrier data-usage layer.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "initUploadLog");
        // The layer is inflated from its own layout, and carrier_layout must exist in that layout.
        Layer carrierLayer = new CarrierLayer(playerContext, R.layout.player_module_feed_player_carrier_layer);
        // CarrierUnit takes three ids, given to it in a fixed order. Swapping any of them would
        // bind the wrong view.
        BasePanel panel = new CarrierPanel(playerContext, R.id.carrier_layout, carrierLayer)
                .addUnit(new CarrierUnit(playerContext, R.id.play_flow_size, R.id.tv_go_play, R.id.tv_free_flow));
        // One panel with a single unit.
        carrierLayer.addPanel(panel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "initUploadLog");
        return carrierLayer;
    }

    /**
     * The cut image layer holds one panel and no units. Its entry button is the CutImageUnit on
     * the controller layer's right-center panel.
     */
    private Layer createCutImageLayer(PlayerContext playerContext) {
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", playerContext.getVid(), "initUploadLog");
        // Built from the cut image layout, which must contain cut_image_panel.
        Layer cutImageLayer = new CutImageLayer(playerContext, R.layout.player_module_player_cut_image_layer);
        // No units are added; the panel handles its own content.
        BasePanel cutImagePanel = new CutImagePanel(playerContext, R.id.cut_image_panel, cutImageLayer);
        cutImageLayer.addPanel(cutImagePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", playerContext.getVid(), "initUploadLog");
        return cutImageLayer;
    }

    /**
     * Mirrors the cut image layer: one panel, no units. Its entry is the CutVideoUnit in the
     * controller layer.
     */
    private Layer createCutVideoLayer(PlayerContext playerContext) {
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", playerContext.getVid(), "initUploadLog");
        // Built from the cut video layout, which must contain cut_video_panel.
        Layer cutVideoLayer = new CutVideoLayer(playerContext, R.layout.player_module_player_cut_video_layer);
        // No units are added; the panel handles its own content.
        BasePanel cutVideoPanel = new CutVideoPanel(playerContext, R.id.cut_video_panel, cutVideoLayer);
        cutVideoLayer.addPanel(cutVideoPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", playerContext.getVid(), "initUploadLog");
        return cutVideoLayer;
    }

    /** 清晰度*/
    private Layer createDefinitionLayer(PlayerContext playerContext) {
        // Opening trace for the definition chooser overlay under the shared overlay tag.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer initUploadLog");
        // Built from the definition overlay layout, which must contain overlay_panel.
        Layer definitionLayer = new DefinitionLayer(playerContext, R.layout.player_module_player_overlay_definition_layer);
        // One panel with no units on the shared overlay_panel id.
        BasePanel definitionPanel = new DefinitionPanel(playerContext, R.id.overlay_panel, definitionLayer);
        definitionLayer.addPanel(definitionPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer initUploadLog");
        return definitionLayer;
    }

    /** 清晰度引导介绍页*/
    private Layer createDefinitionIntroduceLayer(PlayerContext playerContext) {
        // Uses the shared overlay tag, and its message is "init" rather than the "initUploadLog"
        // wording most builders use.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");
        // Built from the definition introduce layout, which must contain overlay_panel.
        Layer layer = new DefinitionIntroduceLayer(playerContext, R.layout.player_module_player_overlay_definition_introduce_layer);
        // One panel with no units, like the chooser.
        BasePanel definitionIntroducePanel = new DefinitionIntroducePanel(playerContext, R.id.overlay_panel, layer);
        layer.addPanel(definitionIntroducePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");
        return layer;
    }

    // 登录层
    private Layer createLoginLayer(PlayerContext playerContext) {
        // Opening trace for the login overlay.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "login layer initUploadLog");
        // Built from the login layout, which must contain overlay_panel.
        Layer loginLayer = new LoginNewLayer(playerContext, R.layout.player_module_player_overlay_login_new_layer);  // 新登录层
        // One panel with no units on the shared overlay id.
        BasePanel loginPanel = new LoginNewPanel(playerContext, R.id.overlay_panel, loginLayer);
        loginLayer.addPanel(loginPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "login layer initUploadLog");
        return loginLayer;
    }

    // 比赛数据
    private Layer createMatchDataLayer(PlayerContext playerContext) {
        // Uses its own match-data tag, not the shared overlay tag that the other overlay layers
        // use.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_MatchDataLayer", playerContext.getVid(), "MatchData layer initUploadLog");
        // The same LazyWebViewLayer class also backs the schedule overlay. The LayerType passed
        // here is what tells the two apart, so it must match the case that routed here.
        Layer matchDataLayer = new LazyWebViewLayer(playerContext, R.layout.player_module_player_overlay_lazy_webview_layer, LayerType.OVERLAY_MATCH_DATA_PLAY);
        // The anonymous DataConfigApi captures playerContext and reads the URL each time the panel
        // asks, not when the layer is built. A video info that arrives after construction is still
        // picked up.
        BasePanel loginPanel = new LazyWebViewPanel(playerContext, R.id.overlay_panel, matchDataLayer, new LazyWebViewPanel.DataConfigApi() {
            @Override
            public String getWebUrl() {
                // Returns null when the context, its video info, or the match info is missing. For
                // example, if getVideoInfo() returns an object whose getDetailMatchInfo() is null,
                // the result is null. When the match info is present, matchDataUrl is returned
                // as-is and may itself be null. getVideoInfo is called up to three times per
                // request.
                return playerContext != null && playerContext.getVideoInfo() != null &&
                        playerContext.getVideoInfo().getDetailMatchInfo() != null ?
                        playerContext.getVideoInfo().getDetailMatchInfo().matchDataUrl : null;
            }
        });
        // The panel variable is named loginPanel, but it is the web view panel just built. It is
        // this layer's only panel.
        matchDataLayer.addPanel(loginPanel);
        // Closing trace under the match-data tag, paired with the metric above.
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_MatchDataLayer", playerContext.getVid(), "MatchData layer initUploadLog");
        return matchDataLayer;
    }

    // 赛程
    private Layer createMatchScheduleLayer(PlayerContext playerContext) {
        // Same structure as the match-data builder, with its own schedule trace tag.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_MatchScheduleLayer", playerContext.getVid(), "MatchSchedule layer initUploadLog");
        // Same layout and layer class as match data. The OVERLAY_MATCH_SCHEDULE_PLAY type is what
        // separates the two.
        Layer matchScheduleLayer = new LazyWebViewLayer(playerContext, R.layout.player_module_player_overlay_lazy_webview_layer, LayerType.OVERLAY_MATCH_SCHEDULE_PLAY);
        // The callback again reads the URL lazily at request time, through the captured
        // playerContext.
        BasePanel loginPanel = new LazyWebViewPanel(playerContext, R.id.overlay_panel, matchScheduleLayer, new LazyWebViewPanel.DataConfigApi() {
            @Override
            public String getWebUrl() {
                // The same null chain as match data, returning matchScheduleUrl instead. If the
                // match info is missing, the result is null.
                return playerContext != null && playerContext.getVideoInfo() != null &&
                        playerContext.getVideoInfo().getDetailMatchInfo() != null ?
                        playerContext.getVideoInfo().getDetailMatchInfo().matchScheduleUrl : null;
            }
        });
        // The single web view panel is attached to the schedule layer.
        matchScheduleLayer.addPanel(loginPanel);
        // Closing trace under the schedule tag.
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_MatchScheduleLayer", playerContext.getVid(), "MatchSchedule layer initUploadLog");
        return matchScheduleLayer;
    }

    /**
     * The picture-in-picture layer has one panel with a single progress unit.
     */
    private Layer createPipLayer(PlayerContext playerContext) {
        // Opening trace under the PiP tag.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        // Built from the PiP layout, which must contain pip_panel_view.
        Layer pipLayer = new PipLayer(playerContext, R.layout.player_module_player_pip_layer);
        // Only PipProgressUnit is added. The PiP entry button itself is PipEntryUnit, on the
        // controller layer's portrait bottom panel.
        BasePanel panel = new PipPanel(playerContext, R.id.pip_panel_view, pipLayer)
                .addUnit(new PipProgressUnit(playerContext, R.id.progress_bar_pip));
        // The layer has just this one panel.
        pipLayer.addPanel(panel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        return pipLayer;

    }

    /**
     * The only layer builder with no LogTools calls. It puts a portrait root panel and a landscape
     * root panel on one layer, each with its own full set of units.
     */
    private Layer createDlnaLayer(PlayerContext playerContext) {
        // Both root panels below take this layer as their parent, and both root ids must exist in
        // the DLNA layout.
        Layer dlnaLayer = new DlnaLayer(playerContext, R.layout.player_module_player_dlna_layer);

        // Eleven units: state, 4K, definition, stop, change device, play, full-screen, more (with
        // true), back, seek, and the sync-listen guide bubble. The bubble unit takes two ids, the
        // bubble and its arrow.
        BasePanel portraitPanel =
                new PortraitSWDlnaRootPanel(playerContext, R.id.portrait_sw_dlna_root_view, dlnaLayer)
                        .addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))
                        .addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))
                        .addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition))
                        .addUnit(new DlnaStopUnit(playerContext, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))
                        .addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device))
                        .addUnit(new DlnaPlayBtnUnit(playerContext, R.id.play))
                        .addUnit(new DlnaFullScreenUnit(playerContext, R.id.full_screen))
                        .addUnit(new MoreUnit(playerContext, true, R.id.dlna_more))
                        .addUnit(new DlnaBackUnit(playerContext, R.id.dlna_back))
                        .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
                        .addUnit(new WelsaRenGuideBubbleUnit(playerContext, R.id.sync_listen_bubble, R.id.sync_listen_arrow));
        // The landscape panel differs from the portrait one. Its back arrow posts a BackClickEvent
        // instead of using DlnaBackUnit. It adds title, play next, episode and WelsaRenUnit, and
        // it has no full-screen unit and no sync-listen guide bubble. MoreUnit gets false here and
        // true in portrait.
        BasePanel landPanel =
                new LandscapeLWDlnaRootPanel(playerContext, R.id.landscape_lw_dlna_root_view, dlnaLayer)
                        .addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))
                        .addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))
                        .addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition))
                        .addUnit(new DlnaStopUnit(playerContext, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))
                        .addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device))
                        .addUnit(new DlnaPlayBtnUnit(playerContext, R.id.play))
                        .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
                        .addUnit(new SimpleControllerClickUnit(playerContext, R.id.dlna_back, new BackClickEvent()))
                        .addUnit(new TitleUnit(playerContext, R.id.title))
                        .addUnit(new PlayNextUnit(playerContext, R.id.play_next))
                        .addUnit(new EpisodeUnit(playerContext, R.id.episode_btn))
                        .addUnit(new MoreUnit(playerContext, false, R.id.dlna_more))
                        .addUnit(new WelsaRenUnit(playerContext, R.id.sync_listen_landscape_operate_view));
        // Portrait is attached before landscape. Unit types used by both panels, such as
        // DlnaStateUnit and Dlna4KUnit, are created separately for each, so each panel owns
        // separate unit objects even though the view id names are the same.
        dlnaLayer.addPanel(portraitPanel);
        // Landscape is attached second, so this layer ends up with exactly two panels.
        dlnaLayer.addPanel(landPanel);
        // Returned without a closing trace event, because this builder never sent an opening one.
        return dlnaLayer;
    }
}
