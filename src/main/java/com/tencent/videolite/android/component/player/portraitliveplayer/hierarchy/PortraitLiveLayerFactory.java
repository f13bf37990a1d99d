/*
 * Builds the view tree of a portrait live-video player as layers, each inflated from its own
 * layout and filled with panels that in turn hold units bound to view ids in that layout. A caller
 * takes the root from createRootLayer and then asks createLayer for each LayerType; createLayer
 * switches on the type and hands off to one private builder per layer, returning null for any type
 * it does not build. isSupport reports which types the factory answers for. Every method first
 * asks PatchRedirectCenter for a redirector under key 7837 and its own slot number, and if one
 * comes back the whole call goes to it instead of the body. The only state is the video view
 * wrapper, read when the player layer is built.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy;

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
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.PortraitErrorCodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.h5.H5Layer;
import com.tencent.videolite.android.component.player.common.hierarchy.h5.H5Panel;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.CloseJoinLotteryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.JoinIconUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.JoinLotteryLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.JoinLotteryPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MoreLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MorePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.multablayer.MulTabLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.multablayer.MulTabPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockBottomProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockCenterUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LargeRightInteractivePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.SwitchDefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ActorFollowUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AudioIconUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BatteryStatusUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BrightnessUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CloseInteractiveUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DigitalClockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.Dlna4KUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaChangeDeviceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaFullScreenUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaPlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStateUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LikeAnimatorUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LotteryEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.NetTypeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShareUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShoppingEntranceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SimpleControllerClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SpeedPlayEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SwitchDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VipMoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrDaulVisionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.product.ProductPanel;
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
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveControllerGesturePanel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveDecorPanel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveShiftProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveStatusPanel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.HighlightUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.LikeBtnUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.LiveLandscapeLwTitleMarkUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.MulTabBtnUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.MultiCameraEntryUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.WatchNumUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSWSeekUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSeekUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.PortraitLivePlayerDlnaSWSeekUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveAudioPanel;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveDlnaSWBottomPanel;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveLWDlnaPanel;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveSWBottomPanel;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveSWDlnaPanel;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * Implements LayerFactory for the portrait live style; apart from the wrapper it holds no state
 * between calls, so each builder run through its own body creates a new layer with new panels and
 * new unit instances rather than returning a cached one.
 */
public class PortraitLiveLayerFactory implements LayerFactory {
    /**
     * Source of the video view that becomes the player layer's content; it is assigned only in the
     * constructor's own body, so it stays null when the constructor call is redirected, and
     * createPlayerLayer calls getView on it, so it must be set before a PLAYER layer is built by
     * that body. Being public and non-final, outside code may also replace it between calls.
     */
    public VideoViewWrapper mVideoViewWrapper;

    public PortraitLiveLayerFactory(VideoViewWrapper videoViewWrapper) {
        // All 21 guards in this class use the slots 1 to 21 once each, so a slot number identifies
        // exactly one method; giving a new method a slot already in use would make two methods
        // indistinguishable to this lookup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoViewWrapper);
            // Returning here skips the assignment below, which is why the field can be left null.
            return;
        }
        this.mVideoViewWrapper = videoViewWrapper;
    }


    /**
     * Builds the outermost layer from the portrait-live root layout with a single RootViewPanel
     * bound to qqlive_player_root_view; it is the one builder typed as LayerList rather than
     * Layer, and unlike most builders here it sends no trace logs.
     */
    @Override // com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory
    public LayerList createRootLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 2);
        if (redirector != null) {
            // The redirected result is cast to LayerList, so a redirector returning any other type
            // fails here with a ClassCastException rather than later.
            return (LayerList) redirector.redirect((short) 2, this, playerContext);
        }
        RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_portraitlive_player_root_layer);
        rootLayer.addPanel(new RootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer));
        return rootLayer;
    }

    /**
     * Dispatches 17 LayerType cases to private builders; for example TIPS goes to createTipsLayer,
     * which returns a PlayerTipsLayer holding one panel with four units. A type outside these
     * cases yields null, so callers must check the result or consult isSupport first.
     */
    @Override // com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory
    public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 3);
        if (redirector != null) {
            // As elsewhere, the cast to Layer means a redirector must return a Layer or null.
            return (Layer) redirector.redirect((short) 3, this, layerType, playerContext);
        }
        // Switching on an enum reads its ordinal, so a null layerType throws NullPointerException
        // here before any case or the default is reached.
        switch (layerType) {
            // The first six cases and TIPS, PIP and DLNA are not in isSupport's explicit list, so
            // whether they count as supported rests on LayerType.isMainLayer.
            case PLAYER:
                return createPlayerLayer(playerContext);
            case CONTROLLER:
                return createControllerLayer(playerContext);
            case CARRIER:
                return createCarrierLayer(playerContext);
            case VIP:
                return createVipLayer(playerContext);
            case ERROR:
                return createErrorLayer(playerContext);
            case CHANGE_CAMERA:
                return createChangeCameraLayer(playerContext);
            // The eight OVERLAY cases handled in this switch are exactly the eight overlay types
            // isSupport names, so a new overlay needs an entry in both places to be both built and
            // reported.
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
            case PIP:
                return createPipLayer(playerContext);
            case OVERLAY_MUL_TAB:
                return createMulTabLayer(playerContext);
            case OVERLAY_H5:
                return createH5Layer(playerContext);
            case OVERLAY_JOIN_LOTTERY:
                return createJoinLotteryLayer(playerContext);
            case DLNA:
                return createDlnaLayer(playerContext);
            // Reached for every enum constant not listed above, which the caller sees only as a
            // null layer.
            default:
                return null;
        }
    }

    /**
     * Answers true for any type LayerType.isMainLayer accepts and for eight named overlay types.
     * For example OVERLAY_H5 is true through its explicit check whatever isMainLayer says, while
     * PIP or DLNA are true only if isMainLayer accepts them. A redirected answer is cast to
     * Boolean and unboxed, so a redirector returning null throws NullPointerException.
     */
    @Override
    // com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory
    public boolean isSupport(LayerType layerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, layerType);
        }
        // The chain short-circuits, so isMainLayer is asked first and the overlay comparisons run
        // only when it returns false; the comparisons use ==, which is exact for enum constants.
        return LayerType.isMainLayer(layerType) || layerType == LayerType.OVERLAY_DEFINITION || layerType == LayerType.OVERLAY_DEFINITION_INTRODUCE || layerType == LayerType.OVERLAY_SHARE_MORE || layerType == LayerType.OVERLAY_SPEED_PLAY || layerType == LayerType.OVERLAY_MORE || layerType == LayerType.OVERLAY_JOIN_LOTTERY || layerType == LayerType.OVERLAY_H5 || layerType == LayerType.OVERLAY_MUL_TAB;
    }

    /**
     * Builds the layer that hosts the video itself: it takes the view from mVideoViewWrapper and
     * passes it straight to PlayerLayer, adding no panels or units. It is the only builder that
     * reads the factory's field, so it is the one that depends on how the factory was constructed.
     */
    private Layer createPlayerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 6);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 6, this, playerContext);
        }
        // Like most builders, this sends a metric before construction and an event with the same
        // vid afterwards; if the constructor throws, only the first of the pair is sent.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        PlayerLayer playerLayer = new PlayerLayer(playerContext, this.mVideoViewWrapper.getView());
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return playerLayer;
    }


    /**
     * Builds the largest layer: one controller layout, 14 panels and their units. Each panel
     * receives controllerLayer in its constructor and is also attached through addPanel at the
     * end, so a new panel needs both steps. Several panels get units bound to ids such as play_btn
     * and current_time that other panels also use, each with its own unit instance.
     */
    private Layer createControllerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 8);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 8, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        ControllerLayer controllerLayer = new ControllerLayer(playerContext, R.layout.player_module_portraitlive_player_controller_layer);
        // The audio panel is attached with no units.
        PortraitLiveAudioPanel portraitLiveAudioPanel = new PortraitLiveAudioPanel(playerContext, R.id.long_video_audio_panel_root_view, controllerLayer);
        LiveControllerGesturePanel liveControllerGesturePanel = new LiveControllerGesturePanel(playerContext, R.id.controller_layer_bg, controllerLayer);
        // The two toast tip units live on the gesture panel of this layer, unlike the tip units of
        // the TIPS layer; the chained result is not stored, so the variable keeps its concrete
        // LiveControllerGesturePanel type.
        liveControllerGesturePanel.addUnit(new ToastTipsUnit(playerContext, R.id.player_toast_view)).addUnit(new DefinitionToastTipsUnit(playerContext, R.id.player_definition_toast_view));
        // addUnit returns the panel typed as BasePanel, which is why panels built in one chained
        // expression are held in BasePanel variables; this panel groups volume, quick seek and
        // brightness units.
        BasePanel gestureAdjustPanel = new GestureAdjustPanel(playerContext, R.id.gesture_adjust_view, controllerLayer).addUnit(new VolumeUnit(playerContext, R.id.volume_adjust_view)).addUnit(new QuickSeekUnit(playerContext, R.id.indicator_tv, R.id.indicator_pb, R.id.preview_root_frame_layout)).addUnit(new BrightnessUnit(playerContext, R.id.brightness_adjust_view));
        LiveDecorPanel liveDecorPanel = new LiveDecorPanel(playerContext, R.id.decor_panel_view, controllerLayer);
        // The loading panel carries the animation unit and a background unit from another player
        // package, both bound inside loading_view.
        BasePanel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, controllerLayer).addUnit(new LoadingAnimUnit(playerContext, 0, R.id.loading_anim)).addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg));
        // The definition-switch panel holds a single unit bound to switch_definition_panel.
        BasePanel switchDefinitionPanel = new SwitchDefinitionPanel(playerContext, R.id.switch_definition_view, controllerLayer).addUnit(new SwitchDefinitionUnit(playerContext, R.id.switch_definition_panel));
        LiveStatusPanel liveStatusPanel = new LiveStatusPanel(playerContext, null, R.id.status_panel_view, controllerLayer);
        // This bottom panel holds play, the SW seek variant and a full-screen unit; the landscape
        // bottom panel below binds the same play_btn, current_time, total_time and play_seek_bar
        // ids to separate units, including a different seek class.
        BasePanel portraitLiveSWBottomPanel = new PortraitLiveSWBottomPanel(playerContext, R.id.portrait_sw_bottom_view, controllerLayer).addUnit(new PlayBtnUnit(playerContext, R.id.play_btn)).addUnit(new LivePlayerSWSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)).addUnit(new FullScreenClickUnit(playerContext, R.id.full_btn));
        // The landscape title panel holds 12 units; its back button is a SimpleControllerClickUnit
        // given a new BackClickEvent, the same wiring used for the back buttons of the DLNA
        // landscape panel and the VIP panel.
        BasePanel landscapeLWTitlePanel = new LandscapeLWTitlePanel(playerContext, R.id.landscape_lw_title_view, controllerLayer).addUnit(new NetTypeUnit(playerContext, R.id.mTvNetType)).addUnit(new DigitalClockUnit(playerContext, R.id.mDigitalClockWidget)).addUnit(new BatteryStatusUnit(playerContext, R.id.mBatteryWidget)).addUnit(new SimpleControllerClickUnit(playerContext, R.id.lw_back, new BackClickEvent())).addUnit(new TitleUnit(playerContext, R.id.video_title)).addUnit(new AudioIconUnit(playerContext, R.id.player_audio)).addUnit(new WatchNumUnit(playerContext, R.id.live_on_num, R.id.review_on_num)).addUnit(new ShareUnit(playerContext, false, R.id.share_iv)).addUnit(new MoreUnit(playerContext, false, R.id.more_iv)).addUnit(new DlnaEntryUnit(playerContext, R.id.icon_dlna_entry)).addUnit(new ActorFollowUnit(playerContext, R.id.actor_follow_view)).addUnit(new LiveLandscapeLwTitleMarkUnit(playerContext, R.id.title_marklabel));
        // The landscape bottom panel holds 12 units, three of them for progress:
        // LivePlayerSeekUnit uses current_time, total_time and play_seek_bar, while
        // LiveProgressBarUnit and LiveShiftProgressBarUnit both bind mLiveSeekView,
        // live_current_time and live_total_time, and only the first of those two also takes the
        // return-to-live button id.
        BasePanel landscapeLWBottomPanel = new LandscapeLWBottomPanel(playerContext, R.id.landscape_lw_bottom_view, controllerLayer).addUnit(new PlayBtnUnit(playerContext, R.id.play_btn)).addUnit(new MulTabBtnUnit(playerContext, R.id.multab_btn)).addUnit(new MultiCameraEntryUnit(playerContext, R.id.multi_camera_entry)).addUnit(new LikeBtnUnit(playerContext, R.id.like_layout)).addUnit(new VrDaulVisionUnit(playerContext, R.id.vr_pattern)).addUnit(new LivePlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)).addUnit(new SpeedPlayEntryUnit(playerContext, R.id.speed_play_entry)).addUnit(new DefinitionUnit(playerContext, R.id.definition_rl, R.id.definition_btn, R.id.definition_btn_iv, R.id.definition_btn_tv)).addUnit(new LiveProgressBarUnit(playerContext, R.id.mLiveSeekView, R.id.mLiveBtnReturnLive, R.id.live_current_time, R.id.live_total_time)).addUnit(new LiveShiftProgressBarUnit(playerContext, R.id.mLiveSeekView, R.id.live_current_time, R.id.live_total_time)).addUnit(new HighlightUnit(playerContext, R.id.highlight_entry)).addUnit(new ShoppingEntranceUnit(playerContext, R.id.shopping_rl));
        // The right-side panel holds only the like animation unit.
        BasePanel landscapeLWRightPanel = new LandscapeLWRightPanel(playerContext, R.id.landscape_lw_right_view, controllerLayer).addUnit(new LikeAnimatorUnit(playerContext, R.id.lottie_view_parent));
        // The lock panel groups the lock toggle, a bottom progress bar and a centre button; 5000
        // is passed to it as given.
        BasePanel lockPanel = new LockPanel(playerContext, R.id.lock_panel, controllerLayer, 5000).addUnit(new LockUnit(playerContext, R.id.lock_view)).addUnit(new LockBottomProgressUnit(playerContext, R.id.bottom_seek_bar)).addUnit(new LockCenterUnit(playerContext, R.id.lock_center_button));
        // The interactive panel pairs a fold button with the lottery entry.
        BasePanel largeRightInteractivePanel = new LargeRightInteractivePanel(playerContext, R.id.large_right_interactive, controllerLayer).addUnit(new CloseInteractiveUnit(playerContext, R.id.iv_fold)).addUnit(new LotteryEntryUnit(playerContext, R.id.lottery_entry));
        // The product panel is attached with no units.
        ProductPanel productPanel = new ProductPanel(playerContext, R.id.product, controllerLayer);
        // Attachment order comes from this chain, not from the order of construction above: the
        // gesture panel, for example, is built second but attached fifth, and the lock and product
        // panels come last.
        controllerLayer.addPanel(portraitLiveAudioPanel).addPanel(portraitLiveSWBottomPanel).addPanel(landscapeLWTitlePanel).addPanel(landscapeLWBottomPanel).addPanel(liveControllerGesturePanel).addPanel(gestureAdjustPanel).addPanel(loadingPanel).addPanel(largeRightInteractivePanel).addPanel(landscapeLWRightPanel).addPanel(liveStatusPanel).addPanel(liveDecorPanel).addPanel(switchDefinitionPanel).addPanel(lockPanel).addPanel(productPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "initUploadLog");
        return controllerLayer;
    }


    /**
     * Builds the share overlay from its own layout with one SharePanel; this panel and those of
     * the more, H5, definition, definition-introduce and speed overlays all bind overlay_panel,
     * each inside its own layout.
     */
    private Layer createShareLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 16);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 16, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more layer initUploadLog");
        ShareLayer shareLayer = new ShareLayer(playerContext, R.layout.player_module_player_overlay_share_more_layer);
        shareLayer.addPanel(new SharePanel(playerContext, R.id.overlay_panel, shareLayer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more  layer initUploadLog");
        return shareLayer;
    }

    /**
     * Builds the more overlay; MorePanel is the only constructor in this class that is given a
     * PlayerStyle, here PORTRAIT_LIVE_VIDEO, so this is where the portrait live style reaches that
     * panel.
     */
    private Layer createMoreLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 17);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 17, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more layer initUploadLog");
        MoreLayer moreLayer = new MoreLayer(playerContext, R.layout.player_module_player_overlay_more_layer);
        moreLayer.addPanel(new MorePanel(playerContext, R.id.overlay_panel, moreLayer, PlayerStyle.PORTRAIT_LIVE_VIDEO));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more  layer initUploadLog");
        return moreLayer;
    }

    /**
     * Builds the multi-tab overlay; its panel binds overlay_mul_tab_panel rather than the
     * overlay_panel id shared by the other simple overlays.
     */
    private Layer createMulTabLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 14);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 14, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "mul tab layer initUploadLog");
        MulTabLayer mulTabLayer = new MulTabLayer(playerContext, R.layout.player_module_overlay_mul_tab);
        mulTabLayer.addPanel(new MulTabPanel(playerContext, R.id.overlay_mul_tab_panel, mulTabLayer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "mul tab layer initUploadLog");
        return mulTabLayer;
    }

    /**
     * Builds the H5 overlay with one panel; like the root and DLNA builders it sends no trace
     * logs.
     */
    private Layer createH5Layer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 15);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 15, this, playerContext);
        }
        H5Layer h5Layer = new H5Layer(playerContext, R.layout.player_module_player_overlay_h5_layer);
        h5Layer.addPanel(new H5Panel(playerContext, R.id.overlay_panel, h5Layer));
        return h5Layer;
    }

    /**
     * Builds the definition-introduce overlay with one panel on overlay_panel, traced under the
     * overlay tag.
     */
    private Layer createDefinitionIntroduceLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 13);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 13, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");
        DefinitionIntroduceLayer definitionIntroduceLayer = new DefinitionIntroduceLayer(playerContext, R.layout.player_module_player_overlay_definition_introduce_layer);
        definitionIntroduceLayer.addPanel(new DefinitionIntroducePanel(playerContext, R.id.overlay_panel, definitionIntroduceLayer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");
        return definitionIntroduceLayer;
    }

    /**
     * Builds the speed overlay, inflating the speed-choice panel layout as the layer's layout and
     * binding one SpeedPlayPanel inside it.
     */
    private Layer createSpeedPlayLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 19);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 19, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play layer initUploadLog");
        SpeedPlayLayer speedPlayLayer = new SpeedPlayLayer(playerContext, R.layout.player_module_overlay_speed_choice_panel);
        speedPlayLayer.addPanel(new SpeedPlayPanel(playerContext, R.id.overlay_panel, speedPlayLayer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play  layer initUploadLog");
        return speedPlayLayer;
    }

    /**
     * Builds the casting layer with three panels and no trace logs: two status panels with
     * matching unit sets and a bottom bar. The two status panels get the same eight units in the
     * same order, and the landscape one adds back, title and more units, giving it 11.
     */
    private Layer createDlnaLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 4);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 4, this, playerContext);
        }
        DlnaLayer dlnaLayer = new DlnaLayer(playerContext, R.layout.player_module_player_portrait_live_dlna_layer);
        // Separate instances of every unit are created for each panel even where the ids match, so
        // the two panels do not share unit objects.
        BasePanel portraitLiveSWDlnaPanel = new PortraitLiveSWDlnaPanel(playerContext, R.id.portrait_sw_dlna_root_view, dlnaLayer).addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh, R.id.second_layout)).addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips)).addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition)).addUnit(new DlnaStopUnit(playerContext, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text)).addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device)).addUnit(new DlnaFullScreenUnit(playerContext, R.id.full_container)).addUnit(new DlnaPlayBtnUnit(playerContext, R.id.play_btn)).addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar));
        // The extra units here repeat the title panel's pattern: a SimpleControllerClickUnit with
        // a new BackClickEvent on dlna_back, a TitleUnit and a MoreUnit given false.
        BasePanel portraitLiveLWDlnaPanel = new PortraitLiveLWDlnaPanel(playerContext, R.id.landscape_lw_dlna_root_view, dlnaLayer).addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh, R.id.second_layout)).addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips)).addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition)).addUnit(new DlnaStopUnit(playerContext, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text)).addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device)).addUnit(new DlnaFullScreenUnit(playerContext, R.id.full_container)).addUnit(new DlnaPlayBtnUnit(playerContext, R.id.play_btn)).addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)).addUnit(new SimpleControllerClickUnit(playerContext, R.id.dlna_back, new BackClickEvent())).addUnit(new TitleUnit(playerContext, R.id.title)).addUnit(new MoreUnit(playerContext, false, R.id.dlna_more));
        // This bottom bar binds portrait_sw_bottom_view, the same id the controller layer's bottom
        // panel uses in its own layout, but pairs the play button with a DLNA seek unit and uses
        // DlnaFullScreenUnit on full_btn where the controller layer uses FullScreenClickUnit.
        BasePanel portraitLiveDlnaSWBottomPanel = new PortraitLiveDlnaSWBottomPanel(playerContext, R.id.portrait_sw_bottom_view, dlnaLayer).addUnit(new PlayBtnUnit(playerContext, R.id.play_btn)).addUnit(new PortraitLivePlayerDlnaSWSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)).addUnit(new DlnaFullScreenUnit(playerContext, R.id.full_btn));
        // Panels are attached one call at a time in the order status SW, status LW, then bottom
        // bar.
        dlnaLayer.addPanel(portraitLiveSWDlnaPanel);
        dlnaLayer.addPanel(portraitLiveLWDlnaPanel);
        dlnaLayer.addPanel(portraitLiveDlnaSWBottomPanel);
        return dlnaLayer;
    }

    /**
     * Builds the tips layer with one panel whose four units are added by separate calls, since the
     * returned panel is not needed; the order of those calls is the order the units are added.
     */
    private Layer createTipsLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 18);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 18, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips layer initUploadLog");
        PlayerTipsLayer playerTipsLayer = new PlayerTipsLayer(playerContext, R.layout.player_module_player_tips_layer);
        PlayerTipsPanel playerTipsPanel = new PlayerTipsPanel(playerContext, R.id.tips_player, playerTipsLayer);
        playerTipsPanel.addUnit(new Vr360TipsUnit(playerContext, R.id.vr_360_tips));
        playerTipsPanel.addUnit(new Dlna4KBubbleTipsUnit(playerContext, R.id.dlna_4k_guide_bubble));
        playerTipsPanel.addUnit(new BuyVipUnit(playerContext, R.id.vipTipView));
        playerTipsPanel.addUnit(new PortraitLiveDefinitionGuideBubbleUnit(playerContext, R.id.definition_guide_bubble));
        playerTipsLayer.addPanel(playerTipsPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips  layer initUploadLog");
        return playerTipsLayer;
    }


    /**
     * Builds the picture-in-picture layer with one panel holding only a progress unit, traced
     * under its own PipLayer tag.
     */
    private Layer createPipLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 20);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 20, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        PipLayer pipLayer = new PipLayer(playerContext, R.layout.player_module_player_pip_layer);
        pipLayer.addPanel(new PipPanel(playerContext, R.id.pip_panel_view, pipLayer).addUnit(new PipProgressUnit(playerContext, R.id.progress_bar_pip)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        return pipLayer;
    }

    /**
     * Builds the lottery overlay with one panel holding the join icon and a close button, both
     * added in a single chain before the panel is attached.
     */
    private Layer createJoinLotteryLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 21);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 21, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");
        JoinLotteryLayer joinLotteryLayer = new JoinLotteryLayer(playerContext, R.layout.player_module_overlayer_join_lottery);
        JoinLotteryPanel joinLotteryPanel = new JoinLotteryPanel(playerContext, R.id.panel_join_lottery_view, joinLotteryLayer);
        joinLotteryPanel.addUnit(new JoinIconUnit(playerContext, R.id.liv_join)).addUnit(new CloseJoinLotteryUnit(playerContext, R.id.iv_close));
        joinLotteryLayer.addPanel(joinLotteryPanel);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "initUploadLog");
        return joinLotteryLayer;
    }

    /**
     * Builds the definition overlay with one panel on overlay_panel.
     */
    private Layer createDefinitionLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 12);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 12, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer initUploadLog");
        DefinitionLayer definitionLayer = new DefinitionLayer(playerContext, R.layout.player_module_player_overlay_definition_layer);
        definitionLayer.addPanel(new DefinitionPanel(playerContext, R.id.overlay_panel, definitionLayer));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer initUploadLog");
        return definitionLayer;
    }

    /**
     * Builds the error layer; one PortraitErrorCodeUnit receives the code, tip, retry and back
     * view ids together, so back handling here lives inside that unit instead of a separate
     * SimpleControllerClickUnit.
     */
    private Layer createErrorLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 9);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 9, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        ErrorLayer errorLayer = new ErrorLayer(playerContext, R.layout.player_module_player_error_layer);
        errorLayer.addPanel(new ErrorPanel(playerContext, R.id.error_panel, errorLayer).addUnit(new PortraitErrorCodeUnit(playerContext, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return errorLayer;
    }

    /**
     * Builds the carrier layer from the feed player's carrier layout, with one panel and one
     * CarrierUnit bound to the flow size, go-play and free-flow views.
     */
    private Layer createCarrierLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 7);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 7, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "initUploadLog");
        CarrierLayer carrierLayer = new CarrierLayer(playerContext, R.layout.player_module_feed_player_carrier_layer);
        carrierLayer.addPanel(new CarrierPanel(playerContext, R.id.carrier_layout, carrierLayer).addUnit(new CarrierUnit(playerContext, R.id.play_flow_size, R.id.tv_go_play, R.id.tv_free_flow)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "initUploadLog");
        return carrierLayer;
    }


    /**
     * Builds the VIP layer with one panel whose back button posts a new BackClickEvent and whose
     * more button uses VipMoreUnit.
     */
    private Layer createVipLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 10);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 10, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        VipLayer vipLayer = new VipLayer(playerContext, R.layout.player_module_player_vip_layer);
        vipLayer.addPanel(new VipPanel(playerContext, R.id.vip_panel, vipLayer).addUnit(new SimpleControllerClickUnit(playerContext, R.id.vip_back, new BackClickEvent())).addUnit(new VipMoreUnit(playerContext, R.id.vip_more)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");
        return vipLayer;
    }

    /**
     * Builds the camera-change layer with one panel holding a single unit bound to the tvSure
     * view.
     */
    private Layer createChangeCameraLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7837, (short) 11);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 11, this, playerContext);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", playerContext.getVid(), "initUploadLog");
        ChangeCameraLayer changeCameraLayer = new ChangeCameraLayer(playerContext, R.layout.player_module_player_change_camera_layer);
        changeCameraLayer.addPanel(new ChangeCameraPanel(playerContext, R.id.change_camera_panel, changeCameraLayer).addUnit(new ChangeCameraUnit(playerContext, R.id.tvSure)));
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", playerContext.getVid(), "initUploadLog");
        return changeCameraLayer;
    }
}
