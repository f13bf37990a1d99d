/*
 * Builds the player's view hierarchy: for each requested LayerType it creates a Layer from a
 * layout resource, attaches panels bound to view ids inside it, and fills those panels with units
 * bound to individual views. createLayer dispatches on the type to one private builder per layer.
 * createRootLayer supplies the root layer, and isSupport reports which types callers may ask for.
 * Every method first asks PatchRedirectCenter for a redirector under group 7797 and, when one
 * exists, returns its result instead of running the body. The only shared state is the video view
 * wrapper given to the constructor, which only the player layer uses.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.changecameralayer.ChangeCameraLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.changecameralayer.ChangeCameraPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.changecameralayer.ChangeCameraUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroduceLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroducePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaPlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaReturnLiveUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.LandscapeLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.PortraitSWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.PortraitErrorCodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MoreLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MorePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockBottomProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockCenterUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.AudioPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.SwitchDefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ActorFollowUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BatteryStatusUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BrightnessUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DigitalClockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.Dlna4KUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaChangeDeviceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaFullScreenUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStateUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.NetTypeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShareUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SimpleControllerClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SpeedPlayEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SwitchDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VipMoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.share.ShareLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.share.SharePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.BuyVipUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.DefinitionToastTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Dlna4KBubbleTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PortraitLiveDefinitionGuideBubbleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.ToastTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Vr360TipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipPanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveShiftProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.LiveLandscapeLwTitleMarkUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSeekUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.panel.MomentBookPanel;
import com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.unit.MomentJumpUnit;
import com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.unit.MomentLoadingBgUnit;
import com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.unit.MomentLoadingTitleUnit;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * 时刻直播Layer层
 */
public class DranoZoLayerFactory implements LayerFactory {

    /**
     * Set by the constructor and read only by createPlayerLayer, which hands its view to the
     * PlayerLayer. Every other layer is built purely from layout resources and view ids, so it
     * does not depend on this field.
     */
    public VideoViewWrapper mVideoViewWrapper;

    /**
     * Keeps the wrapper whose view later becomes the content of the player layer; no other
     * construction work happens here.
     */
    public DranoZoLayerFactory(VideoViewWrapper wrapper) {
        // hot-patch redirection: a patched implementation takes over when present
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 1);
        // Each method in this class looks up its redirector with group 7797 and its own short id,
        // 1 through 17 with no repeats. It passes that same id to redirect. A new method needs an
        // unused id, kept equal in both calls.
        if (redirector != null) {
            redirector.redirect((short) 1, this, wrapper);
            // Returning here skips the assignment below. mVideoViewWrapper then stays null unless
            // the redirected code sets it, and a createPlayerLayer that is not itself redirected
            // would throw on getView.
            return;
        }
        mVideoViewWrapper = wrapper;
    }

    /**
     * Builds the layer for one LayerType by handing the context to the matching private builder.
     * Each call constructs fresh layer, panel and unit objects; nothing is cached between calls,
     * so asking twice for the same type gives two separate layers.
     */
    @Override
    public Layer createLayer(LayerType type, PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 3);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 3, this, type, context);
        }
        // Thirteen types are mapped here. Switching on a null type throws a NullPointerException
        // before any case is tried.
        switch (type) {
            case PLAYER:
                return createPlayerLayer(context);
            case CONTROLLER:
                return createControllerLayer(context);
            case CARRIER:
                return createCarrierLayer(context);
            case CHANGE_CAMERA:
                return createChangeCameraLayer(context);
            case VIP:
                return createVipLayer(context);
            case ERROR:
                return createErrorLayer(context);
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
            case DLNA:
                return createDlnaLayer(context);
            // Unmapped types end here, and the caller receives null rather than an exception, so a
            // type that isSupport accepts but this switch lacks would silently produce no layer.
            default:
                return null;
        }
    }

    /**
     * Builds the DLNA layer from one layout with two root panels, one for portrait and one for
     * landscape. Each panel gets its own complete set of units rather than sharing instances.
     */
    private Layer createDlnaLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 4);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 4, this, context);
        }
        // Both panels below reuse the same view ids for state, 4K, definition, stop, change
        // device, play and seek, under different root ids, and each creates new unit instances.
        // Portrait adds full screen and a MoreUnit flagged true. Landscape adds back, title,
        // return-to-live and a MoreUnit flagged false, the same true/false split the controller
        // layer uses for its portrait and landscape units.
        Layer layer = new DlnaLayer(context, R.layout.player_module_player_dlna_layer);

        // portrait dlna panel
        Panel panel1 = new PortraitSWDlnaRootPanel(context, R.id.portrait_sw_dlna_root_view, layer)
                .addUnit(new DlnaStateUnit(context, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))
                .addUnit(new Dlna4KUnit(context, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))
                .addUnit(new DlnaDefinitionUnit(context, R.id.text_view_definition))
                .addUnit(new DlnaStopUnit(context, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))
                .addUnit(new DlnaChangeDeviceUnit(context, R.id.text_view_change_device))
                .addUnit(new DlnaPlayBtnUnit(context, R.id.play))
                .addUnit(new DlnaFullScreenUnit(context, R.id.full_screen))
                .addUnit(new MoreUnit(context, true, R.id.dlna_more))
                .addUnit(new PlayerSeekUnit(context, R.id.current_time, R.id.total_time, R.id.play_seek_bar));

        // landscape dlna panel
        Panel panel2 = new LandscapeLWDlnaRootPanel(context, R.id.landscape_lw_dlna_root_view, layer)
                .addUnit(new DlnaStateUnit(context, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))
                .addUnit(new Dlna4KUnit(context, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))
                .addUnit(new DlnaDefinitionUnit(context, R.id.text_view_definition))
                .addUnit(new DlnaStopUnit(context, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))
                .addUnit(new DlnaChangeDeviceUnit(context, R.id.text_view_change_device))
                .addUnit(new DlnaPlayBtnUnit(context, R.id.play))
                .addUnit(new PlayerSeekUnit(context, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
                .addUnit(new SimpleControllerClickUnit(context, R.id.dlna_back, new BackClickEvent()))
                .addUnit(new TitleUnit(context, R.id.title))
                .addUnit(new DlnaReturnLiveUnit(context, R.id.return_live))
                .addUnit(new MoreUnit(context, false, R.id.dlna_more));

        // Portrait is added before landscape. Unlike the other layer builders, this one logs no
        // trace metric or event around construction.
        layer.addPanel(panel1);
        layer.addPanel(panel2);
        return layer;
    }

    /**
     * Wraps the view taken from mVideoViewWrapper in a PlayerLayer instead of inflating a layout.
     * It is the only builder that depends on the constructor argument and adds no panels.
     */
    private Layer createPlayerLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 6);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 6, this, context);
        }
        // The vid is read once and passed both to the metric before construction and to the event
        // after it, so the pair of records for one build share a key.
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", vid, "initUploadLog");
        // getView is called directly on the field, so a null wrapper throws here, after the
        // opening metric has been sent and before the closing event.
        PlayerLayer layer = new PlayerLayer(context, mVideoViewWrapper.getView());
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", vid, "initUploadLog");
        return layer;
    }

    /**
     * Builds a layer with one panel on carrier_layout holding a single CarrierUnit bound to the
     * play_flow_size, tv_go_play and tv_free_flow views.
     */
    private Layer createCarrierLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 7);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 7, this, context);
        }
        String vid = context.getVid();
        // Uses the bracket pattern shared by the builders: metric first, then construction, then
        // the event. An exception thrown while constructing leaves the metric without its matching
        // event.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", vid, "initUploadLog");
        CarrierLayer layer = new CarrierLayer(context, R.layout.player_module_feed_player_carrier_layer);
        layer.addPanel(new CarrierPanel(context, R.id.carrier_layout, layer)
                .addUnit(new CarrierUnit(context, R.id.play_flow_size, R.id.tv_go_play, R.id.tv_free_flow)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", vid, "initUploadLog");
        return layer;
    }

    /**
     * Builds a layer with one panel holding a single ChangeCameraUnit bound to the tvSure view. It
     * is traced with the same metric-then-event bracket as the other builders.
     */
    private Layer createChangeCameraLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 9);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 9, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", vid, "initUploadLog");
        ChangeCameraLayer layer = new ChangeCameraLayer(context, R.layout.player_module_player_change_camera_layer);
        layer.addPanel(new ChangeCameraPanel(context, R.id.change_camera_panel, layer)
                .addUnit(new ChangeCameraUnit(context, R.id.tvSure)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", vid, "initUploadLog");
        return layer;
    }

    /**
     * Builds the controller layer from its own layout. It creates eleven panels for gestures,
     * adjustments, loading, audio, definition switching, booking, portrait and landscape title and
     * bottom bars, and screen lock, then adds them all in one chain.
     */
    private Layer createControllerLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 8);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 8, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", vid, "initUploadLog");
        ControllerLayer layer = new ControllerLayer(context, R.layout.player_module_moment_live_player_controller_layer);
        // Sits on the layer background view and carries the general toast unit and the definition
        // toast unit, so both toast views belong to the gesture panel.
        Panel panel_gestures = new ControllerGesturePanel(context, R.id.controller_layer_bg, layer)
                .addUnit(new ToastTipsUnit(context, R.id.player_toast_view))
                .addUnit(new DefinitionToastTipsUnit(context, R.id.player_definition_toast_view));

        // Groups the volume, quick seek and brightness units. Quick seek binds three ids: the
        // indicator text, the indicator progress bar and the preview frame.
        Panel panel_gesture_adjust = new GestureAdjustPanel(context, R.id.gesture_adjust_view, layer)
                .addUnit(new VolumeUnit(context, R.id.volume_adjust_view))
                .addUnit(new QuickSeekUnit(context, R.id.indicator_tv, R.id.indicator_pb, R.id.preview_root_frame_layout))
                .addUnit(new BrightnessUnit(context, R.id.brightness_adjust_view));

        // Combines the shared loading animation unit with two units from this package. One is
        // bound to loading_bg. The other is bound to both the title and title_layout ids.
        Panel panel_loading = new LoadingPanel(context, R.id.loading_view, layer)
                .addUnit(new LoadingAnimUnit(context, 0, R.id.loading_anim))
                .addUnit(new MomentLoadingBgUnit(context, R.id.loading_bg))
                .addUnit(new MomentLoadingTitleUnit(context, R.id.title, R.id.title_layout));

        // Added to the layer with no units of its own.
        Panel panel_audio = new AudioPanel(context, R.id.long_video_audio_panel_root_view, layer);

        // Holds one SwitchDefinitionUnit bound to the switch_definition_panel view inside the
        // switch_definition_view root.
        Panel panel_switch_definition = new SwitchDefinitionPanel(context, R.id.switch_definition_view, layer)
                .addUnit(new SwitchDefinitionUnit(context, R.id.switch_definition_panel));

        // This variable holds the MomentBookPanel on subscribe_panel_view, added without units.
        // The screen-lock panel is the separate panel_lock built with LockPanel below. In the bars
        // that follow, MomentJumpUnit goes into both bottom panels with the same join ids. The
        // landscape bottom puts LiveProgressBarUnit and LiveShiftProgressBarUnit on the same
        // mLiveSeekView and live time views, so both units act on one set of views.
        Panel lockPanel = new MomentBookPanel(context, R.id.subscribe_panel_view, layer);

        // portrait title
        Panel panel_portrait_title = new PortraitSWTitlePanel(context, R.id.portrait_sw_title_view, layer)
                .addUnit(new MoreUnit(context, true, R.id.more_iv))
                .addUnit(new DlnaEntryUnit(context, R.id.icon_dlna_entry, R.id.dlna_entry_lottie));

        // portrait bottom
        Panel panel_portrait_bottom = new PortraitSWBottomPanel(context, R.id.portrait_sw_bottom_view, layer)
                .addUnit(new PlayBtnUnit(context, R.id.play_btn))
                .addUnit(new MomentJumpUnit(context, R.id.join_view, R.id.join_tv))
                .addUnit(new FullScreenClickUnit(context, R.id.full_btn));

        // landscape title
        Panel panel_landscape_lw_title = new LandscapeLWTitlePanel(context, R.id.landscape_lw_title_view, layer)
                .addUnit(new NetTypeUnit(context, R.id.mTvNetType))
                .addUnit(new DigitalClockUnit(context, R.id.mDigitalClockWidget))
                .addUnit(new BatteryStatusUnit(context, R.id.mBatteryWidget))
                .addUnit(new SimpleControllerClickUnit(context, R.id.lw_back, new BackClickEvent()))
                .addUnit(new TitleUnit(context, R.id.video_title))
                .addUnit(new ShareUnit(context, false, R.id.share_iv))
                .addUnit(new MoreUnit(context, false, R.id.more_iv))
                .addUnit(new DlnaEntryUnit(context, R.id.icon_dlna_entry))
                .addUnit(new ActorFollowUnit(context, R.id.actor_follow_view))
                .addUnit(new LiveLandscapeLwTitleMarkUnit(context, R.id.title_marklabel));

        // landscape bottom
        Panel panel_landscape_lw_bottom = new LandscapeLWBottomPanel(context, R.id.landscape_lw_bottom_view, layer)
                .addUnit(new PlayBtnUnit(context, R.id.play_btn))
                //增加快进快退
                .addUnit(new LivePlayerSeekUnit(context, R.id.current_time, R.id.total_time, R.id.play_seek_bar))

                .addUnit(new SpeedPlayEntryUnit(context, R.id.speed_play_entry))

                //增加清晰度
                .addUnit(new DefinitionUnit(context, R.id.definition_rl, R.id.definition_btn, R.id.definition_btn_iv, R.id.definition_btn_tv))
                //增加时移
                .addUnit(new LiveProgressBarUnit(context, R.id.mLiveSeekView, R.id.mLiveBtnReturnLive, R.id.live_current_time, R.id.live_total_time))
                .addUnit(new LiveShiftProgressBarUnit(context, R.id.mLiveSeekView, R.id.live_current_time, R.id.live_total_time))

                .addUnit(new MomentJumpUnit(context, R.id.join_view, R.id.join_tv));

        //增加锁屏panel和unit
        Panel panel_lock = new LockPanel(context, R.id.lock_panel, layer, 5000)
                .addUnit(new LockUnit(context, R.id.lock_view))
                .addUnit(new LockBottomProgressUnit(context, R.id.bottom_seek_bar))
                .addUnit(new LockCenterUnit(context, R.id.lock_center_button));

        // All eleven panels built above are added here, in an order that differs from the build
        // order. Gestures and audio come first, then the portrait and landscape bars, gesture
        // adjust, loading, the book panel, switch definition, and the lock panel last. A panel
        // built but left out of this chain never reaches the layer.
        layer.addPanel(panel_gestures)
                .addPanel(panel_audio)
                .addPanel(panel_portrait_title)
                .addPanel(panel_portrait_bottom)
                .addPanel(panel_landscape_lw_title)
                .addPanel(panel_landscape_lw_bottom)
                .addPanel(panel_gesture_adjust)
                .addPanel(panel_loading)
                .addPanel(lockPanel)
                .addPanel(panel_switch_definition)
                .addPanel(panel_lock)
        ;

        // The closing event is sent only after every panel has been attached, so it marks a
        // completed controller layer.
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", vid, "initUploadLog");
        return layer;
    }

    /**
     * Builds a layer with one panel holding a back button and a VipMoreUnit. The back button posts
     * a BackClickEvent through SimpleControllerClickUnit, as in the DLNA landscape panel and the
     * landscape title bar.
     */
    private Layer createVipLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 11);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 11, this, context);
        }
        String vid = context.getVid();
        // The trace message here is "init", while most other builders pass "initUploadLog" or a
        // layer-specific text, so records for this layer are matched on that string.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", vid, "init");
        VipLayer layer = new VipLayer(context, R.layout.player_module_player_vip_layer);
        Panel panel = new VipPanel(context, R.id.vip_panel, layer)
                .addUnit(new SimpleControllerClickUnit(context, R.id.vip_back, new BackClickEvent()))
                .addUnit(new VipMoreUnit(context, R.id.vip_more));

        layer.addPanel(panel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", vid, "init");
        return layer;
    }

    /**
     * Builds a layer with one panel holding a single PortraitErrorCodeUnit. That unit receives the
     * error code, tip, retry and lw_back ids together, so back handling on this layer lives in
     * that unit rather than in a separate click unit.
     */
    private Layer createErrorLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 10);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 10, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", vid, "initUploadLog");
        Layer layer = new ErrorLayer(context, R.layout.player_module_player_error_layer);
        Panel panel = new ErrorPanel(context, R.id.error_panel, layer)
                .addUnit(new PortraitErrorCodeUnit(context, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back));

        layer.addPanel(panel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", vid, "initUploadLog");
        return layer;
    }

    /**
     * Builds the first of five overlay layers. Each overlay inflates its own layout and adds a
     * single panel on R.id.overlay_panel with no units. The id can repeat across overlays because
     * each panel belongs to a different layer and layout.
     */
    private Layer createDefinitionLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 12);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 12, this, context);
        }
        String vid = context.getVid();
        // Overlay builders all trace under the OverlayLayer tag, and only the message text tells
        // them apart, so a new overlay needs its own message to keep records distinct.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "definition layer initUploadLog");

        Layer layer = new DefinitionLayer(context, R.layout.player_module_player_overlay_definition_layer);
        layer.addPanel(new DefinitionPanel(context, R.id.overlay_panel, layer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "definition layer initUploadLog");
        return layer;
    }

    /**
     * Same pattern as the definition overlay, with the introduce layout and panel; its trace
     * message is "definition_introduce layer init".
     */
    private Layer createDefinitionIntroduceLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 13);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 13, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "definition_introduce layer init");

        Layer layer = new DefinitionIntroduceLayer(context, R.layout.player_module_player_overlay_definition_introduce_layer);
        layer.addPanel(new DefinitionIntroducePanel(context, R.id.overlay_panel, layer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "definition_introduce layer init");
        return layer;
    }

    /**
     * Builds the overlay behind the OVERLAY_SHARE_MORE type: one SharePanel on overlay_panel
     * inside the share-more layout, with no units.
     */
    private Layer createShareLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 14);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 14, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "share more layer initUploadLog");

        Layer layer = new ShareLayer(context, R.layout.player_module_player_overlay_share_more_layer);
        layer.addPanel(new SharePanel(context, R.id.overlay_panel, layer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "share more  layer initUploadLog");
        return layer;
    }

    /**
     * Builds the overlay behind OVERLAY_MORE. It differs from the other overlays only in that its
     * panel also receives a PlayerStyle.
     */
    private Layer createMoreLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 15);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 15, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "more layer initUploadLog");

        MoreLayer layer = new MoreLayer(context, R.layout.player_module_player_overlay_more_layer);
        // MorePanel is the only overlay panel given a style, and it is passed
        // PlayerStyle.MOMENT_LIVE here.
        layer.addPanel(new MorePanel(context, R.id.overlay_panel, layer, PlayerStyle.MOMENT_LIVE));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "more  layer initUploadLog");
        return layer;
    }

    /**
     * Builds the tips layer with one panel holding four tip units: 360 tips, the DLNA 4K bubble,
     * the VIP purchase tip and the portrait live definition guide bubble.
     */
    private Layer createTipsLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 16);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 16, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "tips layer initUploadLog");
        PlayerTipsLayer layer = new PlayerTipsLayer(context, R.layout.player_module_player_tips_layer);
        Panel panel = new PlayerTipsPanel(context, R.id.tips_player, layer);
        // The return value of addUnit is discarded here, unlike the chained calls elsewhere. The
        // units reach the layer through panel itself when it is added below.
        panel.addUnit(new Vr360TipsUnit(context, R.id.vr_360_tips));
        panel.addUnit(new Dlna4KBubbleTipsUnit(context, R.id.dlna_4k_guide_bubble));
        panel.addUnit(new BuyVipUnit(context, R.id.vipTipView));
        panel.addUnit(new PortraitLiveDefinitionGuideBubbleUnit(context, R.id.definition_guide_bubble));

        layer.addPanel(panel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "tips  layer initUploadLog");
        return layer;
    }

    /**
     * Builds the speed play overlay. Its layout resource is the speed choice panel layout, but the
     * panel is still bound through overlay_panel like the other overlays.
     */
    private Layer createSpeedPlayLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 17);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 17, this, context);
        }
        String vid = context.getVid();
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "speed play layer initUploadLog");

        Layer layer = new SpeedPlayLayer(context, R.layout.player_module_overlay_speed_choice_panel);
        layer.addPanel(new SpeedPlayPanel(context, R.id.overlay_panel, layer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", vid, "speed play  layer initUploadLog");
        return layer;
    }

    /**
     * Not reached through createLayer. It returns a RootLayer, typed as LayerList, with one
     * RootViewPanel on the player root view id. No trace metric or event is sent here.
     */
    @Override
    public LayerList createRootLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 2);
        if (redirector != null) {
            return (LayerList) redirector.redirect((short) 2, this, context);
        }
        // The root layout is specific to this factory, while the root panel id is looked up inside
        // that layout.
        RootLayer layer = new RootLayer(context, R.layout.player_module_dranozo_player_root_layer);
        Panel panel = new RootViewPanel(context, R.id.qqlive_player_root_view, layer);
        layer.addPanel(panel);
        return layer;
    }

    /**
     * Reports which types this factory accepts. It should stay in step with the createLayer
     * switch, since a type accepted here but missing there makes createLayer return null.
     */
    @Override
    public boolean isSupport(LayerType layerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7797, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, layerType);
        }
        // The five overlay types are listed explicitly and each has a builder in createLayer.
        // PLAYER, CONTROLLER, CARRIER, CHANGE_CAMERA, VIP, ERROR, TIPS and DLNA count as supported
        // only if LayerType.isMainLayer says so for them.
        return LayerType.isMainLayer(layerType)
                || layerType == LayerType.OVERLAY_DEFINITION
                || layerType == LayerType.OVERLAY_DEFINITION_INTRODUCE
                || layerType == LayerType.OVERLAY_SHARE_MORE
                || layerType == LayerType.OVERLAY_SPEED_PLAY
                || layerType == LayerType.OVERLAY_MORE
                ;
    }
}
