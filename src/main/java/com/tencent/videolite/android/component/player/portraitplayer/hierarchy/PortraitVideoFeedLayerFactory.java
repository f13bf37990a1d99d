/*
 * Builds the layer tree of the portrait video feed player on demand. A caller passes a LayerType
 * to createLayer, which hands off to one private builder per type. Each builder creates a layer
 * from its own layout resource, attaches panels bound to view ids inside that layout, and fills
 * the panels with units that each drive one control. The root container comes from createRootLayer
 * instead. The only state kept between calls is the video view wrapper given at construction,
 * which only the player layer reads; every other layer is built from the PlayerContext alone.
 */
package com.tencent.videolite.android.component.player.portraitplayer.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer.CutImageLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer.CutImagePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer.CutVideoLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer.CutVideoPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroduceLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroducePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaPlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.LandscapeLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorCodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.loginlayer.LoginNewLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.loginlayer.LoginNewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MoreLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MorePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockBottomProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockCenterUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.AudioPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightCenterPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightCutImageCenterPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.SwitchDefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ActorFollowUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AutoVolumeUnit;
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
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStateUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MatchDataUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MatchScheduleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.NetTypeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShareUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SimpleControllerClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SpeedPlayEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SwitchDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TimeLimitUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TopicEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VipMoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrDaulVisionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrTagUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.share.ShareLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.share.SharePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.BuyVipUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Dlna4KBubbleTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.FollowGuideTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsPanel;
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
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitControllerLayer;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * Implements LayerFactory for the portrait feed style. Nothing is cached, so two requests for the
 * same type return two separate layer trees, each with new panels and units.
 */
public class PortraitVideoFeedLayerFactory implements LayerFactory {

    /**
     * Source of the rendering view placed in the player layer. Only createPlayerLayer reads it, so
     * a null wrapper goes unnoticed until a PLAYER layer is requested; getView() then throws a
     * NullPointerException.
     */
    public VideoViewWrapper mVideoViewWrapper;

    /**
     * Stores the wrapper as given, without a check. It must be usable by the time createLayer is
     * called with PLAYER.
     */
    public PortraitVideoFeedLayerFactory(VideoViewWrapper videoViewWrapper) {
        mVideoViewWrapper = videoViewWrapper;
    }

    /**
     * Returns a newly built layer for the given type, or null for any type without a case below.
     * For example, createLayer(TIPS, ctx) reaches createTipsLayer and returns a PlayerTipsLayer
     * holding one panel with five units. A type with no case falls to default and yields null, so
     * callers must handle a null result.
     */
    @Override
    public Layer createLayer(LayerType layerType, PlayerContext context) {
        // LayerType is an enum, so the bare constant labels below are its values. Every case
        // returns at once, so no branch falls through into the next.
        switch (layerType) {
            // This is the only branch whose result depends on the wrapper field rather than on the
            // context alone.
            case PLAYER:
                return createPlayerLayer(context);
            case CONTROLLER:
                return createControllerLayer(context);
            case VIP:
                return createVipLayer(context);
            case ERROR:
                return createErrorLayer(context);
            case PIP:
                return createPipLayer(context);
            case DLNA:
                return createDlnaLayer(context);
            // The overlay types from here down to OVERLAY_SPEED_PLAY each build a layer holding
            // exactly one panel bound to the same overlay_panel id.
            case OVERLAY_DEFINITION:
                return createDefinitionLayer(context);
            case OVERLAY_DEFINITION_INTRODUCE:
                return createDefinitionIntroduceLayer(context);
            case OVERLAY_SHARE_MORE:
                return createShareLayer(context);
            case OVERLAY_MORE:
                return createMoreLayer(context);
            case OVERLAY_SPEED_PLAY:
                return createSpeedPlayLayer(context);
            case TIPS:
                return createTipsLayer(context);
            case CUT_IMAGE:
                return createCutImageLayer(context);
            case CUT_VIDEO:
                return createCutVideoLayer(context);
            case OVERLAY_LOGIN:
                return createLoginLayer(context);
            // Any LayerType without a case above ends here and yields null rather than an
            // exception.
            default:
                return null;
        }
    }

    /**
     * Reports which types this factory claims: every type that LayerType.isMainLayer accepts, plus
     * seven overlays named one by one. OVERLAY_SPEED_PLAY, for instance, returns true from its own
     * comparison, whatever isMainLayer says about it.
     */
    @Override
    public boolean isSupport(LayerType layerType) {
        // The isMainLayer check runs first and short-circuits the chain. The == comparisons are
        // exact because LayerType constants are enum singletons.
        return LayerType.isMainLayer(layerType)
            || layerType == LayerType.OVERLAY_DEFINITION
            || layerType == LayerType.OVERLAY_DEFINITION_INTRODUCE
            || layerType == LayerType.OVERLAY_SPEED_PLAY
            || layerType == LayerType.OVERLAY_SHARE_MORE
            || layerType == LayerType.OVERLAY_MORE
            || layerType == LayerType.OVERLAY_LOGIN
            || layerType == LayerType.OVERLAY_VIDEO_SELECTION;
    }

    /**
     * Builds the top-level container. It is returned as a LayerList, so RootLayer must be a
     * LayerList as well as a layer that takes panels.
     */
    @Override
    public LayerList createRootLayer(PlayerContext context) {
        // The root layout is the feed-specific one. The view id passed to the panel on the next
        // line is expected inside it, so renaming either one means updating both.
        RootLayer rootLayer = new RootLayer(context, R.layout.player_portrait_video_feed_root_layer);
        // The root panel is created with the root layer as its parent, like every panel in this
        // factory. It gets no units.
        rootLayer.addPanel(new RootViewPanel(context, R.id.qqlive_player_root_view, rootLayer));
        return rootLayer;
    }

    /**
     * Wraps the wrapper's view in a PlayerLayer with no panels of its own. This is the one builder
     * that depends on instance state.
     */
    private Layer createPlayerLayer(PlayerContext context) {
        // Most builders put two identical trace dispatches around construction, each carrying the
        // current vid. The pair marks where building this layer began and ended for that video.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", context.getVid(), "initUploadLog");
        // getView() is called on every PLAYER build, so each new layer gets whatever view the
        // wrapper exposes at that moment.
        PlayerLayer playerLayer = new PlayerLayer(context, mVideoViewWrapper.getView());
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", context.getVid(), "initUploadLog");
        return playerLayer;
    }

    /**
     * Builds the controller overlay in three stages. Each panel binds a region of the controller
     * layout by id. Units are chained onto each panel through addUnit, which returns the panel so
     * the calls can be strung together. Last, all panels are attached to the layer in one addPanel
     * chain.
     */
    private Layer createControllerLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", context.getVid(), "initUploadLog");
        // Every panel below receives this instance as its parent, so the layer must exist before
        // any panel is built. Its layout must contain every id used in this method.
        PortraitControllerLayer controllerLayer = new PortraitControllerLayer(context,
            R.layout.player_portrait_video_feed_controller_layer);

        // Bound to the layer's background id and built without units. It is the first panel in the
        // attach chain.
        ControllerGesturePanel controllerGesturePanel = new ControllerGesturePanel(context,
            R.id.controller_layer_bg, controllerLayer);

        // Also has no units. It is attached second, right after the gesture panel.
        AudioPanel audioPanel = new AudioPanel(context,
            R.id.long_video_audio_panel_root_view, controllerLayer);

        // Both loading units target ids inside the loading view. The background unit also receives
        // a color resource in addition to its id.
        BasePanel loadingPanel = new LoadingPanel(context, R.id.loading_view, controllerLayer)
            .addUnit(new LoadingAnimUnit(context, 0, R.id.loading_anim))
            .addUnit(new LoadingBgUnit(context, R.id.loading_bg, R.color.c1));

        // Built here but attached only after the bottom panel. The attach order comes from the
        // addPanel chain below, not from the order of construction.
        BasePanel switchDefinitionPanel = new SwitchDefinitionPanel(context, R.id.switch_definition_view,
            controllerLayer)
            .addUnit(new SwitchDefinitionUnit(context,
                R.id.switch_definition_panel));

        // Holds three gesture feedback units. The quick-seek unit takes three ids at once: a text
        // view, a progress view and a preview container.
        BasePanel gestureAdjustPanel = new GestureAdjustPanel(context, R.id.gesture_adjust_view,
            controllerLayer)
            .addUnit(new VolumeUnit(context, R.id.volume_adjust_view))
            .addUnit(new BrightnessUnit(context, R.id.brightness_adjust_view))
            .addUnit(new QuickSeekUnit(context, R.id.indicator_tv, R.id.indicator_pb,
                R.id.preview_root_frame_layout));

        // The title panel carries ten units. The back control is a generic click unit given a new
        // BackClickEvent, and the VIP and DLNA layers reuse the same pattern for their own back
        // ids.
        BasePanel titlePanel = new LandscapeLWTitlePanel(context, R.id.landscape_lw_title_view, controllerLayer)
            .addUnit(new SimpleControllerClickUnit(context, R.id.lw_back,
                new BackClickEvent()))
            .addUnit(new ActorFollowUnit(context, R.id.actor_follow_view))
            .addUnit(new NetTypeUnit(context, R.id.mTvNetType))
            .addUnit(new TimeLimitUnit(context, R.id.time_limit_iv))
            .addUnit(new TopicEntryUnit(context, R.id.topic_entry_view))
            .addUnit(new DlnaEntryUnit(context, R.id.icon_dlna_entry))
            .addUnit(new VrTagUnit(context, R.id.vr_tag))
            .addUnit(new MoreUnit(context, false, R.id.more_iv))
            .addUnit(new ShareUnit(context, false, R.id.share_iv))
            .addUnit(new TitleUnit(context, R.id.video_title));

        // The bottom panel holds eight units. PlayerSeekUnit takes the current-time, total-time
        // and seek-bar ids together, and the DLNA layer reuses those same three ids in its own
        // layout. PlayNextUnit is imported from the long video player package.
        BasePanel bottomPanel = new LandscapeLWBottomPanel(context, R.id.landscape_lw_bottom_view,
            controllerLayer)
            .addUnit(new PlayBtnUnit(context, R.id.play_btn))
            .addUnit(new PlayerSeekUnit(context, R.id.current_time, R.id.total_time,
                R.id.play_seek_bar))
            .addUnit(new DefinitionUnit(context, R.id.definition_rl, R.id.definition_btn,
                R.id.definition_btn_iv, R.id.definition_btn_tv))
            .addUnit(new SpeedPlayEntryUnit(context, R.id.speed_play_entry))
            .addUnit(new MatchDataUnit(context, R.id.match_data_btn))
            .addUnit(new MatchScheduleUnit(context, R.id.match_schedule_btn))
            .addUnit(new VrDaulVisionUnit(context, R.id.vr_pattern))
            .addUnit(new PlayNextUnit(context, R.id.play_next_btn));

        // Two entry units, one for cutting an image and one for cutting a video, share one
        // center-right container.
        BasePanel landscapeRightCenterPanel = new LandscapeLWRightCenterPanel(context,
            R.id.landscape_lw_right_center_view, controllerLayer)
            .addUnit(new CutImageUnit(context, R.id.cut_image_unit))
            .addUnit(new CutVideoUnit(context, R.id.cut_video_unit));

        // A second center-right container with its own id. It holds only the small cut-image panel
        // unit, kept apart from the container above.
        BasePanel landscapeRightStyleCutImageCenterPanel = new LandscapeLWRightCutImageCenterPanel(context,
            R.id.cut_image_landscape_lw_right_center_view, controllerLayer)
            .addUnit(new CutImageSmallPanelUnit(context, R.id.cut_image_small_panel));

        // The lock panel is the only controller panel that takes an extra numeric argument after
        // its parent; 5000 is passed through as written. Its three units cover the lock control, a
        // bottom progress bar and a center button.
        BasePanel lockPanel = new LockPanel(context, R.id.lock_panel, controllerLayer, 5000)
            .addUnit(new LockUnit(context, R.id.lock_view))
            .addUnit(new LockBottomProgressUnit(context, R.id.bottom_seek_bar))
            .addUnit(new LockCenterUnit(context, R.id.lock_center_button));

        // The ten panels are attached in this order: gesture, audio, loading, gesture adjust,
        // title, bottom, switch definition, the two center-right panels, then lock. Anything that
        // depends on panel order follows this list, not the construction order above.
        controllerLayer.addPanel(controllerGesturePanel)
            .addPanel(audioPanel)
            .addPanel(loadingPanel)
            .addPanel(gestureAdjustPanel)
            .addPanel(titlePanel)
            .addPanel(bottomPanel)
            .addPanel(switchDefinitionPanel)
            .addPanel(landscapeRightCenterPanel)
            .addPanel(landscapeRightStyleCutImageCenterPanel)
            .addPanel(lockPanel);
        // The closing trace runs only after all ten panels are attached, so it marks a fully
        // assembled controller.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", context.getVid(), "initUploadLog");
        return controllerLayer;
    }

    /**
     * The VIP layer has one panel with two units: a back click unit bound to its own id and a
     * "more" unit.
     */
    private Layer createVipLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", context.getVid(), "init");
        Layer vipLayer = new VipLayer(context, R.layout.player_module_player_vip_layer);
        // The panel gets its units before it is handed to addPanel, so it arrives at the layer
        // complete.
        vipLayer.addPanel(new VipPanel(context, R.id.vip_panel, vipLayer)
            .addUnit(new SimpleControllerClickUnit(context, R.id.vip_back, new BackClickEvent()))
            .addUnit(new VipMoreUnit(context, R.id.vip_more)));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", context.getVid(), "init");
        return vipLayer;
    }

    /**
     * The error layer has one panel with a single ErrorCodeUnit. That unit receives the code, tip,
     * retry and back ids together. The back id matches the one in the controller's title panel but
     * resolves against this layer's separate layout.
     */
    private Layer createErrorLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", context.getVid(), "initUploadLog");
        Layer errorLayer = new ErrorLayer(context, R.layout.player_module_player_error_layer);
        errorLayer.addPanel(new ErrorPanel(context, R.id.error_panel, errorLayer)
            .addUnit(new ErrorCodeUnit(context, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back)));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", context.getVid(), "initUploadLog");
        return errorLayer;
    }

    /**
     * The PiP layer has one panel with one progress unit.
     */
    private Layer createPipLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", context.getVid(), "initUploadLog");
        Layer pipLayer = new PipLayer(context, R.layout.player_module_player_pip_layer);
        pipLayer.addPanel(new PipPanel(context, R.id.pip_panel_view, pipLayer)
            .addUnit(new PipProgressUnit(context, R.id.progress_bar_pip)));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", context.getVid(), "initUploadLog");
        return pipLayer;
    }

    /**
     * The DLNA layer has one root panel with fourteen units. They cover status items (network,
     * clock, battery), casting state, 4K and definition, stop, device change, playback and seek,
     * back, title, next and more. This builder sends no trace dispatches.
     */
    private Layer createDlnaLayer(PlayerContext context) {
        Layer dlnaLayer = new DlnaLayer(context, R.layout.player_module_player_dlna_layer);
        // NetTypeUnit, PlayerSeekUnit, TitleUnit, PlayNextUnit and MoreUnit are new instances
        // here, separate from the controller's. Most are bound to ids named for this layout, while
        // the network and seek ids match the controller's.
        dlnaLayer.addPanel(new LandscapeLWDlnaRootPanel(context, R.id.landscape_lw_dlna_root_view, dlnaLayer)
            .addUnit(new NetTypeUnit(context, R.id.mTvNetType))
            .addUnit(new DigitalClockUnit(context, R.id.mDigitalClockWidget))
            .addUnit(new BatteryStatusUnit(context, R.id.mBatteryWidget))
            .addUnit(new DlnaStateUnit(context, R.id.iv_dlna_state_view, R.id.dlna_state_text_view,
                R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))
            .addUnit(new Dlna4KUnit(context, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k,
                R.id.text_4k_definition_tips))
            .addUnit(new DlnaDefinitionUnit(context, R.id.text_view_definition))
            .addUnit(new DlnaStopUnit(context, R.id.text_view_close, R.id.text_view_close_container,
                R.id.text_view_close_text))
            .addUnit(new DlnaChangeDeviceUnit(context, R.id.text_view_change_device))
            .addUnit(new DlnaPlayBtnUnit(context, R.id.play))
            .addUnit(new PlayerSeekUnit(context, R.id.current_time, R.id.total_time,
                R.id.play_seek_bar))
            .addUnit(new SimpleControllerClickUnit(context, R.id.dlna_back,
                new BackClickEvent()))
            .addUnit(new TitleUnit(context, R.id.title))
            .addUnit(new PlayNextUnit(context, R.id.play_next))
            .addUnit(new MoreUnit(context, false, R.id.dlna_more)));
        return dlnaLayer;
    }

    /**
     * The definition overlay's panel is bound to overlay_panel, the same id used by the introduce,
     * share, more, speed and login overlays. Each overlay has its own layout resource, so that id
     * must appear in every one of those layouts.
     */
    private Layer createDefinitionLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "definition layer initUploadLog");
        Layer definitionLayer = new DefinitionLayer(context, R.layout.player_module_player_overlay_definition_layer);
        // The panel gets no units; overlay panels in this factory are used as built.
        definitionLayer.addPanel(new DefinitionPanel(context, R.id.overlay_panel, definitionLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "definition layer initUploadLog");
        return definitionLayer;
    }

    /**
     * Built for OVERLAY_DEFINITION_INTRODUCE with its own layout. Otherwise it has the same
     * one-panel structure as the definition overlay.
     */
    private Layer createDefinitionIntroduceLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "definition_introduce layer init");
        Layer definitionIntroduceLayer = new DefinitionIntroduceLayer(context,
            R.layout.player_module_player_overlay_definition_introduce_layer);
        definitionIntroduceLayer.addPanel(new DefinitionIntroducePanel(context, R.id.overlay_panel, definitionIntroduceLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "definition_introduce layer init");
        return definitionIntroduceLayer;
    }

    /**
     * Built for the OVERLAY_SHARE_MORE type, with one share panel on overlay_panel.
     */
    private Layer createShareLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "share more layer initUploadLog");
        Layer shareLayer = new ShareLayer(context, R.layout.player_module_player_overlay_share_more_layer);
        shareLayer.addPanel(new SharePanel(context, R.id.overlay_panel, shareLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "share more  layer initUploadLog");
        return shareLayer;
    }

    /**
     * Kept as MoreLayer rather than Layer. Its panel is the only panel in this factory that also
     * receives a player style, PORTRAIT_FEED_VIDEO, as an extra argument.
     */
    private Layer createMoreLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "more layer initUploadLog");
        MoreLayer moreLayer = new MoreLayer(context, R.layout.player_module_player_overlay_more_layer);
        moreLayer.addPanel(new MorePanel(context, R.id.overlay_panel, moreLayer, PlayerStyle.PORTRAIT_FEED_VIDEO));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "more  layer initUploadLog");
        return moreLayer;
    }

    /**
     * The speed choice overlay has one panel on overlay_panel, built from its own speed choice
     * layout resource.
     */
    private Layer createSpeedPlayLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "speed play layer initUploadLog");
        Layer speedPlayLayer = new SpeedPlayLayer(context, R.layout.player_module_overlay_speed_choice_panel);
        speedPlayLayer.addPanel(new SpeedPlayPanel(context, R.id.overlay_panel, speedPlayLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "speed play  layer initUploadLog");
        return speedPlayLayer;
    }

    /**
     * In the tips layer, units are added through separate statements on a Panel reference instead
     * of a chain. The panel is attached to the layer only after all five units are in place.
     */
    private Layer createTipsLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "tips layer initUploadLog");
        // Typed as BaseLayer and passed as the tips panel's parent before the panel is attached to
        // it.
        BaseLayer tipsLayer = new PlayerTipsLayer(context, R.layout.player_module_player_tips_layer);
        Panel tipsPanel = new PlayerTipsPanel(context, R.id.tips_player, tipsLayer);
        tipsPanel.addUnit(new Vr360TipsUnit(context, R.id.vr_360_tips));
        tipsPanel.addUnit(new Dlna4KBubbleTipsUnit(context, R.id.dlna_4k_guide_bubble));
        tipsPanel.addUnit(new AutoVolumeUnit(context, R.id.auto_volume_icon));
        tipsPanel.addUnit(new BuyVipUnit(context, R.id.vipTipView));
        tipsPanel.addUnit(new FollowGuideTipsUnit(context, R.id.follow_guide_view));
        // This is the only builder that attaches a panel to a layer after filling it through
        // separate calls. It runs after the last unit is added.
        tipsLayer.addPanel(tipsPanel);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "tips  layer initUploadLog");
        return tipsLayer;
    }

    /**
     * The cut image layer has one panel with no units, bound to cut_image_panel in its own layout.
     */
    private Layer createCutImageLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", context.getVid(), "initUploadLog");
        Layer cutImageLayer = new CutImageLayer(context, R.layout.player_module_player_cut_image_layer);
        cutImageLayer.addPanel(new CutImagePanel(context, R.id.cut_image_panel, cutImageLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", context.getVid(), "initUploadLog");
        return cutImageLayer;
    }

    /**
     * The cut video layer mirrors the cut image layer: one panel without units, bound to
     * cut_video_panel.
     */
    private Layer createCutVideoLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", context.getVid(), "initUploadLog");
        Layer cutVideoLayer = new CutVideoLayer(context, R.layout.player_module_player_cut_video_layer);
        cutVideoLayer.addPanel(new CutVideoPanel(context, R.id.cut_video_panel, cutVideoLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", context.getVid(), "initUploadLog");
        return cutVideoLayer;
    }

    /**
     * The login overlay is built for OVERLAY_LOGIN, with its panel also on the shared
     * overlay_panel id.
     */
    private Layer createLoginLayer(PlayerContext context) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "login layer initUploadLog");
        Layer loginNewLayer = new LoginNewLayer(context, R.layout.player_module_player_overlay_login_new_layer);
        loginNewLayer.addPanel(new LoginNewPanel(context, R.id.overlay_panel, loginNewLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", context.getVid(), "login layer initUploadLog");
        return loginNewLayer;
    }
}
