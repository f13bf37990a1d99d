/*
 * Builds the view hierarchy of a portrait video player on demand: each supported LayerType becomes
 * a layer inflated from its own layout, holding panels bound to view ids, which in turn hold units
 * bound to child view ids. createLayer routes a type to one private builder, createRootLayer makes
 * the outer container, and isSupport reports which types this factory accepts. Every method first
 * asks PatchRedirectCenter for a redirector and, if one is returned, hands its arguments over and
 * returns that result instead of running its own body. The only shared state is the video view
 * wrapper given to the constructor, read when the player layer is built.
 */
package com.tencent.videolite.android.component.player.portraitplayer.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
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
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.PortraitLWDlnaRootPanel;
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
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.EpisodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MatchDataUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MatchScheduleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.NetTypeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitBackClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitDlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitPlayContinueUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShareUnit;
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
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.share.ShareLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.share.SharePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlayPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.BuyVipUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Dlna4KBubbleTipsUnit;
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
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.episode.PortraitVideoEpisodePanel;
import com.tencent.videolite.android.component.player.longvideo_player.hierarchy.controller_layer.PlayNextUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModeGesturePanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModePanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitControllerLayer;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLongPressModePanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCPanel;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCTopicEntryUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ClearFullScreenUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ClearPlayBtnUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ClearPortraitSeekBarUnit;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unit.ExitClearModeUnit;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

import app.videodetail.layer.VideoSelectionOverlayLayer;

/**
 * Implements LayerFactory without caching: every builder call constructs fresh layer, panel and
 * unit objects, so asking createLayer twice for the same type yields two distinct layers with
 * their own units.
 */
public class PortraitVideoLayerFactory implements LayerFactory {

    /**
     * Holds the wrapper whose view createPlayerLayer hands to PlayerLayer. It is public and read
     * at build time rather than at construction, so replacing it later changes which view
     * subsequent player layers receive, and a null here makes createPlayerLayer throw a
     * NullPointerException.
     */
    public VideoViewWrapper mVideoViewWrapper;


    /**
     * Stores the wrapper only; nothing is inflated or built until createLayer or createRootLayer
     * is called.
     */
    public PortraitVideoLayerFactory(VideoViewWrapper videoViewWrapper) {
        // Redirector check used by every method in this class: getRedirector is keyed by the same
        // class number and a per-method short index, and that same index is passed again to
        // redirect. The methods here use indices 1 to 20, each exactly once, so a new method needs
        // an index none of them uses.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 1);
        // When a redirector exists, the call is handed over with this and the argument and the
        // constructor returns at once, so the assignment below is skipped and the field stays null
        // unless something else sets it.
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoViewWrapper);
            return;
        }

        this.mVideoViewWrapper = videoViewWrapper;
    }

    /**
     * Dispatches on the enum to exactly one builder per handled type; each branch returns
     * directly, so no case falls through into the next. Switching on a null enum throws a
     * NullPointerException in Java, so a null type fails here, after the redirector check.
     */
    @Override
    public Layer createLayer(LayerType type, PlayerContext playerContext) {
        // The redirected value is cast to Layer, so whatever the redirector returns must be a
        // Layer or null, or this line throws a ClassCastException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 2);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 2, this, type, playerContext);
        }
        // Sixteen types are handled; for example OVERLAY_VIDEO_SELECTION is served by
        // createEpisodeLayer, which pairs VideoSelectionOverlayLayer with
        // PortraitVideoEpisodePanel, and DLNA by createDlnaLayer.
        switch (type) {
            case PLAYER:
                return createPlayerLayer(playerContext);
            case CONTROLLER:
                return createControllerLayer(playerContext);
            case ERROR:
                return createErrorLayer(playerContext);
            case VIP:
                return createVipLayer(playerContext);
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
            case TIPS:
                return createTipsLayer(playerContext);
            case CUT_IMAGE:
                return createCutImageLayer(playerContext);
            case CUT_VIDEO:
                return createCutVideoLayer(playerContext);
            case OVERLAY_LOGIN:
                return createLoginLayer(playerContext);
            case OVERLAY_VIDEO_SELECTION:
                return createEpisodeLayer(playerContext);
            case PIP:
                return createPipLayer(playerContext);
            case DLNA:
                return createDlnaLayer(playerContext);
        }

        // Reached for any LayerType not listed in the switch; callers receive null rather than an
        // exception and must check for it before using the result.
        return null;
    }

    /**
     * Builds the outermost container, returned as a LayerList: a RootLayer inflated from the
     * portrait root layout with exactly one panel. createLayer never calls this method, and no
     * LayerType in its switch leads here.
     */
    @Override
    public LayerList createRootLayer(PlayerContext playerContext) {
        // Same redirector pattern as every other method, here with the result cast to LayerList
        // instead of Layer.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 6);
        if (redirector != null) {
            return (LayerList) redirector.redirect((short) 6, this, playerContext);
        }
        // The layout resource handed to RootLayer is the one the panel below takes its root view
        // id from.
        RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_portrait_root_layer);

        // The panel is constructed with the layer as its owner and bound to the root view id from
        // that layout.
        RootViewPanel rootViewPanel = new RootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer);

        // Attaching the panel is the last step of the build; the RootLayer itself is what the
        // interface receives as the LayerList.
        rootLayer.addPanel(rootViewPanel);
        return rootLayer;
    }

    /**
     * Answers true for every type that LayerType.isMainLayer accepts, plus seven named overlay
     * types; any other type gives false. For example OVERLAY_LOGIN yields true through its own
     * comparison whatever isMainLayer says about it. The redirected Boolean is unboxed on return,
     * so a redirector returning null would throw a NullPointerException here.
     */
    @Override
    public boolean isSupport(LayerType layerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, layerType);
        }
        // The || chain short-circuits: isMainLayer is consulted first and the comparisons run only
        // when it returns false. Comparing enum constants with == is sound because each constant
        // exists as a single instance.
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
     * Wraps the wrapper's view in a PlayerLayer. It is the only builder that reads the instance
     * field and the only one whose layer constructor takes a view instead of a layout resource id.
     */
    private Layer createPlayerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 7);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 7, this, playerContext);
        }
        // Trace pair: dispatchMetric before construction and dispatchEventWithId after it, with
        // the same tag, name, video id and text, the pattern most builders in this class follow
        // around their construction steps.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        // getView is called on the wrapper at this moment, so the view returned now is the one
        // captured by the layer; a null wrapper throws a NullPointerException before any layer is
        // created.
        PlayerLayer playerLayer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());
        // Closes the pair opened above, using the same four arguments as the opening call.
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return playerLayer;
    }

    /**
     * Assembles the largest layer: a PortraitControllerLayer from the portrait controller layout,
     * fifteen panels and their units. Each panel is constructed with the layer passed as owner,
     * then all fifteen are attached in one chained addPanel sequence near the end, so a panel
     * built here but left out of that sequence is not attached by this method.
     */
    private Layer createControllerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 8);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 8, this, playerContext);
        }
        // Opens the trace pair that closes just before the return, keyed by the video id taken
        // from playerContext.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        // Typed as BaseLayer because addPanel is chained on it below; each addPanel call must
        // therefore return the layer for the next call to compile.
        BaseLayer baseLayer = new PortraitControllerLayer(playerContext, R.layout.player_module_portrait_player_controller_layer);
        // Background gesture panel on the controller layer's background view; it carries no units
        // and is the first panel attached.
        BasePanel panel_controller_bg = new ControllerGesturePanel(playerContext, R.id.controller_layer_bg, baseLayer);
        BasePanel audioPanel = new AudioPanel(playerContext, R.id.long_video_audio_panel_root_view, baseLayer);
        // addUnit returns a BasePanel, which is why units are chained onto each panel's
        // constructor and the final result is stored as BasePanel. The loading panel gets an
        // animation unit and a background unit that receives a colour resource along with its view
        // id.
        BasePanel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, baseLayer)
                .addUnit(new LoadingAnimUnit(playerContext, 0, R.id.loading_anim))
                .addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg, R.color.c1));
        // Built fourth but attached twelfth, after the bottom panel, so construction order and
        // attach order differ; only the attach sequence below sets the order in which the layer
        // receives panels.
        BasePanel switchDefinitionPanel = new SwitchDefinitionPanel(playerContext, R.id.switch_definition_view, baseLayer)
                .addUnit(new SwitchDefinitionUnit(playerContext, R.id.switch_definition_panel));
        // Gesture adjustment panel with three units: volume, brightness, and a quick-seek unit
        // bound to an indicator text, an indicator progress view and a preview frame.
        BasePanel gestureAdjustPanel = new GestureAdjustPanel(playerContext, R.id.gesture_adjust_view, baseLayer)
                .addUnit(new VolumeUnit(playerContext, R.id.volume_adjust_view))
                .addUnit(new BrightnessUnit(playerContext, R.id.brightness_adjust_view))
                .addUnit(new QuickSeekUnit(playerContext, R.id.indicator_tv, R.id.indicator_pb, R.id.preview_root_frame_layout));

        // Portrait DLNA panel. Its state, 4K, definition and change-device units use the same view
        // ids as their counterparts in createDlnaLayer, but the stop unit here is
        // PortraitDlnaStopUnit with two ids where createDlnaLayer uses DlnaStopUnit with three.
        BasePanel dlnaRootPanel = new PortraitLWDlnaRootPanel(playerContext, R.id.portrait_lw_dlna_root_view, baseLayer)
                .addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view,
                        R.id.rename_device, R.id.dlna_device_connect_refresh))
                .addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips)
                        )
                .addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition))
                .addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device))
                .addUnit(new PortraitDlnaStopUnit(playerContext, R.id.text_view_close_container, R.id.text_view_close_text));


        // Main portrait panel. Its last unit receives forty-three view ids positionally, so their
        // order must follow that unit's constructor parameters; swapping two of them still
        // compiles, because every R.id value is an int, but binds the wrong views. icon_dlna_entry
        // here is also bound by DlnaEntryUnit in the title panel.
        BasePanel portraitPanel = new PortraitUGCPanel(playerContext, R.id.portrait_lw_ugc_view, baseLayer, false, false)
                .addUnit(new PortraitPlayContinueUnit(playerContext, R.id.iv_play_continue))
                .addUnit(new PortraitUGCTopicEntryUnit(playerContext, R.id.shopping_entry))
                .addUnit(new VideoPortraitDlnaEntryUnit(playerContext, R.id.icon_dlna_entry))
                .addUnit(new VideoPortraitDlnaCastViewUnit(playerContext, R.id.portrait_detail_cast_view))
                .addUnit(new PortraitUGCUnit(playerContext,
                        R.id.iv_back,
                        R.id.iv_search,
                        R.id.iv_more,
                        R.id.tv_nickname,
                        R.id.tv_content,
                        R.id.iv_down,
                        R.id.tv_design_provider,
                        R.id.tv_look_time,
                        R.id.iv_head,
                        R.id.iv_focus,
                        R.id.lottie_follow_btn,
                        R.id.ll_like,
                        R.id.iv_like,
                        R.id.lv_like,
                        R.id.tv_likecount,
                        R.id.ll_comment,
                        R.id.iv_comment,
                        R.id.tv_commentcount,
                        R.id.ll_share,
                        R.id.iv_share,
                        R.id.tv_sharecount,
                        R.id.seek_bar,
                        R.id.tv_bottom_comment,
                        R.id.tv_progress,
                        R.id.rl_time,
                        R.id.tv_current_time,
                        R.id.tv_total_time,
                        R.id.root,
                        R.id.iv_play,
                        R.id.content_layout,
                        R.id.poster_img,
                        R.id.portrait_loading,
                        R.id.like_view,
                        R.id.cp_cid_rl,
                        R.id.full_screen,
                        R.id.tv_full_screen,
                        R.id.cp_cid_ll,
                        R.id.cp_ai_next,
                        R.id.video_game_item,
                        R.id.cp_cid_rl_bg,
                        R.id.ugc_collect,
                        R.id.news_724_entry,
                        R.id.guide_watch_full_entry));

        // Long-press panel holds only a seek-bar unit on seek_bar, rl_time, tv_current_time and
        // tv_total_time, the same four ids passed to PortraitUGCUnit above and to the clear-mode
        // seek unit below, so renaming any of them in the layout affects all three units.
        BasePanel portraitLongPressPanel = new PortraitLongPressModePanel(playerContext, R.id.portrait_lw_long_press_panel_view, baseLayer)
                .addUnit(new ClearPortraitSeekBarUnit(playerContext, R.id.seek_bar, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time));

        // Clear-mode panel: an exit control with icon and text, a play button, a full-screen
        // control and a second ClearPortraitSeekBarUnit instance. play_btn is also bound by
        // PlayBtnUnit in the bottom panel, and full_screen by PortraitUGCUnit.
        BasePanel clear_panel = new PortraitClearModePanel(playerContext, R.id.portrait_lw_clear_panel_view, baseLayer)
                .addUnit(new ExitClearModeUnit(playerContext, R.id.iv_exit_clear_mode, R.id.tv_exit_clear_mode))
                .addUnit(new ClearPlayBtnUnit(playerContext, R.id.play_btn))
                .addUnit(new ClearFullScreenUnit(playerContext, R.id.full_screen))
                .addUnit(new ClearPortraitSeekBarUnit(playerContext, R.id.seek_bar, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time));

        // Clear-mode gesture panel with no units; it is built after the clear panel but attached
        // before both the long-press and clear panels.
        BasePanel clear_gesture = new PortraitClearModeGesturePanel(playerContext, R.id.portrait_lw_clear_gesture_view, baseLayer);

        // Title bar panel. The back control is a SimpleControllerClickUnit given a freshly created
        // BackClickEvent, so this unit and the back unit in createDlnaLayer each hold their own
        // event instance. MoreUnit and ShareUnit each take a boolean before their view id, passed
        // as false here.
        BasePanel landscapeLWTitlePanel = new LandscapeLWTitlePanel(playerContext, R.id.landscape_lw_title_view, baseLayer)
                .addUnit(new SimpleControllerClickUnit(playerContext, R.id.lw_back, new BackClickEvent()))
                .addUnit(new ActorFollowUnit(playerContext, R.id.actor_follow_view))
                .addUnit(new NetTypeUnit(playerContext, R.id.mTvNetType))
                .addUnit(new TimeLimitUnit(playerContext, R.id.time_limit_iv))
                .addUnit(new TopicEntryUnit(playerContext, R.id.topic_entry_view))
                .addUnit(new DlnaEntryUnit(playerContext, R.id.icon_dlna_entry))
                .addUnit(new VrTagUnit(playerContext, R.id.vr_tag))
                .addUnit(new MoreUnit(playerContext, false, R.id.more_iv))
                .addUnit(new ShareUnit(playerContext, false, R.id.share_iv))
                .addUnit(new TitleUnit(playerContext, R.id.video_title));


        // Bottom bar: play button, a seek unit on current time, total time and seek bar, a
        // definition unit on four views, and entries for speed, match data, match schedule,
        // episodes, a VrDaulVisionUnit and play-next, in that order.
        BasePanel landscapeLWBottomPanel = new LandscapeLWBottomPanel(playerContext, R.id.landscape_lw_bottom_view, baseLayer)
                .addUnit(new PlayBtnUnit(playerContext, R.id.play_btn))
                .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
                .addUnit(new DefinitionUnit(playerContext, R.id.definition_rl, R.id.definition_btn,R.id.definition_btn_iv,R.id.definition_btn_tv))
                .addUnit(new SpeedPlayEntryUnit(playerContext, R.id.speed_play_entry))
                .addUnit(new MatchDataUnit(playerContext, R.id.match_data_btn))
                .addUnit(new MatchScheduleUnit(playerContext, R.id.match_schedule_btn))
                .addUnit(new EpisodeUnit(playerContext, R.id.episode_btn))
                .addUnit(new VrDaulVisionUnit(playerContext, R.id.vr_pattern))
                .addUnit(new PlayNextUnit(playerContext, R.id.play_next_btn));
        // Named cutImagePanel but built as the right-centre panel holding both the image-cut unit
        // and the video-cut unit.
        BasePanel cutImagePanel = new LandscapeLWRightCenterPanel(playerContext, R.id.landscape_lw_right_center_view, baseLayer)
                .addUnit(new CutImageUnit(playerContext, R.id.cut_image_unit))
                .addUnit(new CutVideoUnit(playerContext, R.id.cut_video_unit));

        // Separate panel on its own container id, holding one small-panel unit for image cutting.
        BasePanel cutImageSmallPanel = new LandscapeLWRightCutImageCenterPanel(playerContext, R.id.cut_image_landscape_lw_right_center_view, baseLayer)
                .addUnit(new CutImageSmallPanelUnit(playerContext, R.id.cut_image_small_panel));

        // Lock panel with three units: the lock toggle, a bottom progress bar and a centre button;
        // its constructor takes an extra int after the owner layer, unlike the other panels built
        // here.
        BasePanel lockPanel =  new LockPanel(playerContext, R.id.lock_panel, baseLayer,5000)
                .addUnit(new LockUnit(playerContext, R.id.lock_view))
                .addUnit(new LockBottomProgressUnit(playerContext, R.id.bottom_seek_bar))
                .addUnit(new LockCenterUnit(playerContext, R.id.lock_center_button));

        // Attach sequence: the layer receives panels in exactly this order, which differs from
        // construction order; for example clear_gesture is built tenth but attached seventh, and
        // switchDefinitionPanel moves from fourth to twelfth. Preserve this order when adding or
        // moving panels.
        baseLayer
                .addPanel(panel_controller_bg)
                .addPanel(audioPanel)
                .addPanel(loadingPanel)
                .addPanel(gestureAdjustPanel)
                .addPanel(dlnaRootPanel)
                .addPanel(portraitPanel)
                .addPanel(clear_gesture)
                .addPanel(portraitLongPressPanel)
                .addPanel(clear_panel)
                .addPanel(landscapeLWTitlePanel)
                .addPanel(landscapeLWBottomPanel)
                .addPanel(switchDefinitionPanel)
                .addPanel(cutImagePanel)
                .addPanel(cutImageSmallPanel)
                .addPanel(lockPanel);

        // Closes the trace pair only after every panel has been attached, so the traced span
        // covers the whole controller build.
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        return baseLayer;
    }


    /**
     * Builds the error layer: one ErrorPanel with one ErrorCodeUnit bound to the error code text,
     * tip text, retry control and back control, traced by the same pair pattern as the other
     * builders.
     */
    private Layer createErrorLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 9);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 9, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        ErrorLayer errorLayer = new ErrorLayer(playerContext, R.layout.player_module_player_error_layer);

        BasePanel errorPanel = new ErrorPanel(playerContext, R.id.error_panel, errorLayer)
                .addUnit(new ErrorCodeUnit(playerContext, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back));

        errorLayer.addPanel(errorPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return errorLayer;
    }

    /**
     * Builds the VIP layer with a single panel holding a back unit and a more unit; its trace pair
     * uses the text init rather than initUploadLog.
     */
    private Layer createVipLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 10);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 10, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        VipLayer vipLayer = new VipLayer(playerContext, R.layout.player_module_player_vip_layer);

        BasePanel vipPanel = new VipPanel(playerContext, R.id.vip_panel, vipLayer)
                .addUnit(new PortraitBackClickUnit(playerContext, R.id.vip_back))
                .addUnit(new VipMoreUnit(playerContext, R.id.vip_more));

        vipLayer.addPanel(vipPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        return vipLayer;
    }

    /**
     * The overlay builders from here on share one shape: a layer built from its own layout
     * resource, one panel bound to a container id with the layer as owner, the panel added, and
     * the layer returned. Several reuse the id overlay_panel, but each passes a different layout
     * resource to its layer constructor.
     */
    private Layer createDefinitionLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 11);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 11, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer initUploadLog");
        DefinitionLayer definitionLayer = new DefinitionLayer(playerContext, R.layout.player_module_player_overlay_definition_layer);
        DefinitionPanel definitionPanel = new DefinitionPanel(playerContext, R.id.overlay_panel, definitionLayer);
        definitionLayer.addPanel(definitionPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer initUploadLog");
        return definitionLayer;
    }

    /**
     * Same shape as the definition builder with the introduce layout; the locals are named
     * definitionLayer and definitionPanel but hold the introduce types.
     */
    private Layer createDefinitionIntroduceLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 12);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 12, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");
        DefinitionIntroduceLayer definitionLayer = new DefinitionIntroduceLayer(playerContext, R.layout.player_module_player_overlay_definition_introduce_layer);
        DefinitionIntroducePanel definitionPanel = new DefinitionIntroducePanel(playerContext, R.id.overlay_panel, definitionLayer);
        definitionLayer.addPanel(definitionPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");
        return definitionLayer;
    }


    /**
     * Share overlay, returned for OVERLAY_SHARE_MORE; the closing trace text differs from the
     * opening one only in spacing.
     */
    private Layer createShareLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 13);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 13, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more layer initUploadLog");
        ShareLayer shareLayer = new ShareLayer(playerContext, R.layout.player_module_player_overlay_share_more_layer);
        SharePanel sharePanel = new SharePanel(playerContext, R.id.overlay_panel, shareLayer);
        shareLayer.addPanel(sharePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more  layer initUploadLog");
        return shareLayer;
    }

    /**
     * More overlay; MorePanel is the only panel in this class that also receives a PlayerStyle,
     * here PORTRAIT_VIDEO.
     */
    private Layer createMoreLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 14);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 14, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more layer initUploadLog");
        MoreLayer moreLayer = new MoreLayer(playerContext, R.layout.player_module_player_overlay_more_layer);
        MorePanel panel = new MorePanel(playerContext, R.id.overlay_panel, moreLayer, PlayerStyle.PORTRAIT_VIDEO);
        moreLayer.addPanel(panel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more  layer initUploadLog");
        return moreLayer;
    }

    /**
     * Speed overlay, returned for OVERLAY_SPEED_PLAY; its layout is the speed choice panel
     * resource.
     */
    private Layer createSpeedPlayLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 15);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 15, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play layer initUploadLog");
        SpeedPlayLayer speedPlayLayer = new SpeedPlayLayer(playerContext, R.layout.player_module_overlay_speed_choice_panel);
        // The local is named sharePanel but holds a SpeedPlayPanel.
        SpeedPlayPanel sharePanel = new SpeedPlayPanel(playerContext, R.id.overlay_panel, speedPlayLayer);
        speedPlayLayer.addPanel(sharePanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play  layer initUploadLog");
        return speedPlayLayer;
    }

    /**
     * Tips layer: one panel with four units added by separate statements rather than a chain, with
     * each addUnit return value discarded: a VR 360 tip, a DLNA 4K guide bubble, an auto-volume
     * icon and a buy-VIP tip.
     */
    private Layer createTipsLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 16);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 16, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips layer initUploadLog");
        PlayerTipsLayer playerTipsLayer = new PlayerTipsLayer(playerContext, R.layout.player_module_player_tips_layer);
        PlayerTipsPanel playerTipsPanel = new PlayerTipsPanel(playerContext, R.id.tips_player, playerTipsLayer);
        playerTipsPanel.addUnit(new Vr360TipsUnit(playerContext, R.id.vr_360_tips));
        playerTipsPanel.addUnit(new Dlna4KBubbleTipsUnit(playerContext,R.id.dlna_4k_guide_bubble));
        playerTipsPanel.addUnit(new AutoVolumeUnit(playerContext,R.id.auto_volume_icon));
        playerTipsPanel.addUnit(new BuyVipUnit(playerContext,R.id.vipTipView));
        // The panel is attached only after all four units have been added to it.
        playerTipsLayer.addPanel(playerTipsPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips  layer initUploadLog");
        return playerTipsLayer;
    }

    /**
     * Cut-image layer, typed through the Layer and Panel interfaces rather than the concrete
     * classes, so only interface members such as addPanel are used on them.
     */
    private Layer createCutImageLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 19);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 19, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", playerContext.getVid(), "initUploadLog");


        Layer layer = new CutImageLayer(playerContext, R.layout.player_module_player_cut_image_layer);
        Panel layerPanel = new CutImagePanel(playerContext, R.id.cut_image_panel, layer);
        layer.addPanel(layerPanel);

        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", playerContext.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Mirrors createCutImageLayer with the video-cut layout, panel id and trace name.
     */
    private Layer createCutVideoLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 20);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 20, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", playerContext.getVid(), "initUploadLog");


        Layer layer = new CutVideoLayer(playerContext, R.layout.player_module_player_cut_video_layer);
        Panel layerPanel = new CutVideoPanel(playerContext, R.id.cut_video_panel, layer);
        layer.addPanel(layerPanel);

        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", playerContext.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Login overlay pairing LoginNewLayer with LoginNewPanel on overlay_panel, returned for
     * OVERLAY_LOGIN.
     */
    private Layer createLoginLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 18);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 18, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "login layer initUploadLog");
        Layer loginLayer = new LoginNewLayer(playerContext, R.layout.player_module_player_overlay_login_new_layer);
        Panel loginPanel = new LoginNewPanel(playerContext, R.id.overlay_panel, loginLayer);
        loginLayer.addPanel(loginPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "login layer initUploadLog");
        return loginLayer;
    }

    /**
     * Serves OVERLAY_VIDEO_SELECTION by combining VideoSelectionOverlayLayer from the app's video
     * detail package with PortraitVideoEpisodePanel from the live player package.
     */
    private Layer createEpisodeLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 4);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 4, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "video selection layer initUploadLog");
        Layer videoSelectionOverlayLayer = new VideoSelectionOverlayLayer(playerContext, R.layout.layer_full_screen_video_selection);
        // Binds to episode_overlay_panel rather than the overlay_panel id used by the other
        // overlay builders.
        Panel selectionPanel = new PortraitVideoEpisodePanel(playerContext, R.id.episode_overlay_panel, videoSelectionOverlayLayer);
        videoSelectionOverlayLayer.addPanel(selectionPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "video selection layer initUploadLog");
        return videoSelectionOverlayLayer;
    }

    /**
     * PIP layer with one panel whose single unit is bound to the progress bar view.
     */
    private Layer createPipLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 17);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 17, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        PipLayer pipLayer = new PipLayer(playerContext, R.layout.player_module_player_pip_layer);
        BasePanel pipPanel = new PipPanel(playerContext, R.id.pip_panel_view, pipLayer)
                .addUnit(new PipProgressUnit(playerContext, R.id.progress_bar_pip));
        pipLayer.addPanel(pipPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        return pipLayer;
    }

    /**
     * Builds the landscape DLNA layer: one root panel with fifteen units covering network type,
     * clock, battery, DLNA state, 4K, definition, stop and device change, then play, seek, back,
     * title, play-next, episodes and more. No trace calls are made in this builder.
     */
    private Layer createDlnaLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7935, (short) 3);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 3, this, playerContext);
        }
        DlnaLayer dlnaLayer = new DlnaLayer(playerContext, R.layout.player_module_player_dlna_layer);
        // Several units repeat ones from the controller layer, such as NetTypeUnit on mTvNetType
        // and PlayerSeekUnit on the same three ids as the bottom bar, but each is a new instance
        // added to this panel.
        BasePanel landscapeLWDlnaRootPanel = new LandscapeLWDlnaRootPanel(playerContext, R.id.landscape_lw_dlna_root_view, dlnaLayer)
                .addUnit(new NetTypeUnit(playerContext, R.id.mTvNetType))
                .addUnit(new DigitalClockUnit(playerContext, R.id.mDigitalClockWidget))
                .addUnit(new BatteryStatusUnit(playerContext, R.id.mBatteryWidget))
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
                .addUnit(new MoreUnit(playerContext, false, R.id.dlna_more));
        // The single panel is attached and the layer returned with no further setup.
        dlnaLayer.addPanel(landscapeLWDlnaRootPanel);
        return dlnaLayer;
    }

}
