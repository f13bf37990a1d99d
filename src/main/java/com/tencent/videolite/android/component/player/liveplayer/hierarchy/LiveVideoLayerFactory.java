/*
 * Builds the view hierarchy for the live-video player. It makes the root layer, and on request
 * each content, controller, tips and overlay layer. Each layer is inflated from a layout resource,
 * holds panels bound to container ids inside that layout, and each panel holds units bound to view
 * ids of their own. A caller asks isSupport whether a LayerType is handled, then calls
 * createLayer, which switches on the type and delegates to one private builder; a type without a
 * case gives null. The stored video view wrapper is the only shared state, and only the
 * player-layer builder reads it. Every method first asks PatchRedirectCenter for a redirector; if
 * one exists, it hands over its arguments and returns that result without running its own body.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy;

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
import com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer.CutImageLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer.CutImagePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer.CutVideoLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer.CutVideoPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.datastatisticslayer.DataStatisticsLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.datastatisticslayer.DataStatisticsPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroduceLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionIntroducePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaPlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaReturnLiveUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.LandscapeLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.PortraitSWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorCodeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.error_layer.ErrorPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.h5.H5Layer;
import com.tencent.videolite.android.component.player.common.hierarchy.h5.H5Panel;
import com.tencent.videolite.android.component.player.common.hierarchy.highlight.HighlightLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.highlight.HighlightPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.loginlayer.LoginNewLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.loginlayer.LoginNewPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.CloseJoinLotteryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.JoinIconUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.JoinLotteryLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.JoinLotteryPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MoreLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.more.MorePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.multablayer.MulTabLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.multablayer.MulTabPanel;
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
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWHighLightPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightCenterPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightCutImageCenterPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightMultiVideoPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWRightPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LargeRightInteractivePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PauseAdPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.SwitchDefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ActorFollowUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AudioIconUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BatteryStatusUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BrightnessUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CloseInteractiveUnit;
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
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.DefinitionGuideBubbleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.DefinitionToastTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Dlna4KBubbleTipsUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsPanel;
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
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveControllerGesturePanel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveDecorPanel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveShiftProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveStatusPanel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.DataStatisticsUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.HighlightDotUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.HighlightUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.LikeBtnUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.LiveLandscapeLwTitleMarkUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.LivePortraitSwTitleMarkUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.MulTabBtnUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.MultiCameraEntryUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.MultiVideoTipUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.WatchNumUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSWSeekUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSeekUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * LayerFactory for the live style. Apart from the wrapper field it keeps nothing between calls, so
 * every create call builds new layer, panel and unit objects and never returns one it built
 * before.
 */
public class LiveVideoLayerFactory implements LayerFactory {

    /**
     * Source of the video view that createPlayerLayer puts into the player layer. It is read on
     * each such call, so it must be non-null by then. Being public, it can be reassigned from
     * outside after construction, and later player layers then use the new wrapper.
     */
    public VideoViewWrapper mVideoViewWrapper;

    /**
     * Takes the wrapper whose view later becomes the content of the player layer; nothing else is
     * set up here.
     */
    public LiveVideoLayerFactory(VideoViewWrapper videoViewWrapper) {
        // hot-patch hook: when a patch is registered for this method, it runs instead of the body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 1);
        if (redirector != null) {
            // Being a constructor, it passes this and its one argument and discards whatever the
            // redirect returns.
            redirector.redirect((short) 1, this, videoViewWrapper);
            return;
        }
        // This assignment is skipped when the patch branch above returns. In that case the field
        // stays null unless the patch itself sets it, and createPlayerLayer would then fail at
        // getView.
        this.mVideoViewWrapper = videoViewWrapper;
    }

    /**
     * Returns true for every type that LayerType.isMainLayer accepts, plus the eleven overlay
     * types listed. Each of those eleven has a matching case in createLayer, so a supported
     * overlay never reaches the null default there. Any other type gives false.
     */
    @Override
    public boolean isSupport(LayerType type) {
        // Each method in this class asks for the redirector with the same first argument and its
        // own short code, and passes that code on to redirect. The codes run from 1 to 26 with no
        // repeats, so a new method needs a code not used here or it would share another method's
        // patch.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 3);
        if (redirector != null) {
            // The patch result is cast to Boolean and unboxed for the primitive return, so a patch
            // here must return a non-null Boolean, or the unboxing throws NullPointerException.
            return (Boolean) redirector.redirect((short) 3, this, type);
        }
        // Example: OVERLAY_SPEED_PLAY passes through its own equality check whatever isMainLayer
        // says, while a type outside this list passes only if isMainLayer accepts it. Adding an
        // overlay builder to createLayer without listing it here leaves it reported as
        // unsupported.
        return LayerType.isMainLayer(type)
                || type == LayerType.OVERLAY_DEFINITION
                || type == LayerType.OVERLAY_DEFINITION_INTRODUCE
                || type == LayerType.OVERLAY_SHARE_MORE
                || type == LayerType.OVERLAY_SPEED_PLAY
                || type == LayerType.OVERLAY_MORE
                || type == LayerType.OVERLAY_HIGHLIGHT
                || type == LayerType.OVERLAY_DATA_STATISTICS
                || type == LayerType.OVERLAY_MUL_TAB
                || type == LayerType.OVERLAY_LOGIN
                || type == LayerType.OVERLAY_H5
                || type == LayerType.OVERLAY_JOIN_LOTTERY;
    }

    /**
     * Builds the outermost layer from the live root layout and attaches a single root view panel.
     * The RootLayer is returned directly as the LayerList that the factory interface requires.
     */
    @Override
    public LayerList createRootLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 4);
        if (redirector != null) {
            // The patch result is cast to LayerList, so a patch must return that type or null.
            return (LayerList) redirector.redirect((short) 4, this, player);
        }
        RootLayer layer = new RootLayer(player, R.layout.player_module_live_player_root_layer);
        // The panel's id has to exist inside the root layout given to the layer on the line above;
        // this panel has no units.
        layer.addPanel(new RootViewPanel(player, R.id.qqlive_player_root_view, layer));
        return layer;
    }

    /**
     * Dispatch point for every non-root layer. Each case calls one private builder that makes a
     * fresh layer per call, so two calls with the same type give two separate layers with separate
     * panels and units. The switch covers twenty-two types. A null type throws
     * NullPointerException at the switch before any case is chosen.
     */
    @Override
    public Layer createLayer(LayerType type, PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 2);
        if (redirector != null) {
            // The patch receives both the type and the context, and its result is cast to Layer
            // just as the builders' results are returned.
            return (Layer) redirector.redirect((short) 2, this, type, player);
        }
        switch (type) {
            case PLAYER:
                return createPlayerLayer(player);
            case CONTROLLER:
                return createControllerLayer(player);
            case CARRIER:
                return createCarrierLayer(player);
            case VIP:
                return createVipLayer(player);
            case ERROR:
                return createErrorLayer(player);
            case CHANGE_CAMERA:
                return createChangeCameraLayer(player);
            case OVERLAY_DEFINITION:
                return createDefinitionLayer(player);
            case OVERLAY_DEFINITION_INTRODUCE:
                return createDefinitionIntroduceLayer(player);
            case OVERLAY_SHARE_MORE:
                return createShareLayer(player);
            case OVERLAY_MORE:
                return createMoreLayer(player);
            case CUT_IMAGE:
                return createCutImageLayer(player);
            case CUT_VIDEO:
                return createCutVideoLayer(player);
            case OVERLAY_SPEED_PLAY:
                return createSpeedPlayLayer(player);
            case TIPS:
                return createTipsLayer(player);
            case OVERLAY_HIGHLIGHT:
                return createHighlightLayer(player);
            case OVERLAY_LOGIN:
                return createLoginLayer(player);
            case OVERLAY_DATA_STATISTICS:
                return createDataStatisticsLayer(player);
            case OVERLAY_MUL_TAB:
                return createMulTabLayer(player);
            case OVERLAY_H5:
                return createH5Layer(player);
            case PIP:
                return createPipLayer(player);
            case OVERLAY_JOIN_LOTTERY:
                return createJoinLotteryLayer(player);
            case DLNA:
                return createDlnaLayer(player);
            // Reached for every LayerType without a case above, including any that isSupport
            // accepts only through isMainLayer. Callers get null and must handle it.
            default:
                return null;
        }
    }

    /**
     * Wraps the view taken from mVideoViewWrapper in a PlayerLayer. It is the only builder that
     * uses no layout resource and the only one that reads the field, so the wrapper must be set
     * and hold its view when this runs.
     */
    private Layer createPlayerLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 5);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 5, this, playerContext);
        }
        // The same trace action is sent before and after construction, bracketing it in the trace
        // log. Most builders below follow this pattern; createDlnaLayer and createH5Layer send
        // none.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        PlayerLayer layer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Builds the controls layer from the live controller layout. It holds twenty panels, each
     * bound to a container id inside that layout and filled with units for its own view ids. All
     * panels are first constructed with the layer as their parent, then attached in one chain at
     * the end, so a new panel must also be added to that chain.
     */
    private Layer createControllerLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 7);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 7, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", player.getVid(), "initUploadLog");
        ControllerLayer layer = new ControllerLayer(player, R.layout.player_module_live_player_controller_layer);
        // audio view
        AudioPanel audioPanel = new AudioPanel(player, R.id.long_video_audio_panel_root_view, layer);
        // The background gesture panel also serves as the container for the two toast units added
        // just below, so both toasts are units of this panel rather than of a panel of their own.
        BasePanel controllerPanel = new LiveControllerGesturePanel(player, R.id.controller_layer_bg, layer);
        // 暂停页面广告view
        PauseAdPanel pauseAdPanel = new PauseAdPanel(player, R.id.video_pause_ad_panel_root_view, layer);
        // toast label
        controllerPanel.addUnit(new ToastTipsUnit(player, R.id.player_toast_view))
                .addUnit(new DefinitionToastTipsUnit(player, R.id.player_definition_toast_view))
        ;
        // Like AudioPanel, PauseAdPanel and ProductPanel, this panel gets no units in this
        // builder.
        LiveDecorPanel liveDecorPanel = new LiveDecorPanel(player, R.id.decor_panel_view, layer);
        // 提示信息adjust panel center
        BasePanel adjustPanel = new GestureAdjustPanel(player, R.id.gesture_adjust_view, layer)
                .addUnit(new VolumeUnit(player, R.id.volume_adjust_view))
                .addUnit(new QuickSeekUnit(player, R.id.indicator_tv, R.id.indicator_pb, R.id.preview_root_frame_layout))
                .addUnit(new BrightnessUnit(player, R.id.brightness_adjust_view));
        // loading panel
        BasePanel loadingPanel = new LoadingPanel(player, R.id.loading_view, layer)
                .addUnit(new LoadingAnimUnit(player, 0, R.id.loading_anim))
                .addUnit(new LoadingBgUnit(player, R.id.loading_bg))
                ;
        // Holds one unit bound to the switch_definition_panel view. The panel is attached late in
        // the chain, after the landscape side panels and before the lock panel.
        BasePanel switchDefinitionPanel = new SwitchDefinitionPanel(player, R.id.switch_definition_view, layer)
                .addUnit(new SwitchDefinitionUnit(player, R.id.switch_definition_panel));

        // Portrait title bar. Its ShareUnit and MoreUnit receive true, where the landscape title
        // bar passes false for the same ids, and its DlnaEntryUnit gets the extra
        // dlna_entry_lottie id that the landscape one lacks. The ids video_title, share_iv,
        // more_iv and player_audio recur in the landscape title bar with separate unit instances.
        BasePanel portraitSWViewGroup = new PortraitSWTitlePanel(player, R.id.portrait_sw_title_view, layer)
                .addUnit(new TitleUnit(player, R.id.video_title))
                .addUnit(new ShareUnit(player, true, R.id.share_iv))
                .addUnit(new MoreUnit(player, true, R.id.more_iv))
                .addUnit(new AudioIconUnit(player, R.id.player_audio))
                .addUnit(new WatchNumUnit(player, R.id.review_on_num))
                .addUnit(new DlnaEntryUnit(player, R.id.icon_dlna_entry, R.id.dlna_entry_lottie))
                .addUnit(new LivePortraitSwTitleMarkUnit(player, R.id.title_marklabel));
        // Must come after the portrait title bar, because the status panel takes that panel as an
        // argument. The cast relies on the addUnit chain above returning the PortraitSWTitlePanel
        // it started from; any other BasePanel would make the cast throw ClassCastException.
        LiveStatusPanel statusPanel = new LiveStatusPanel(player, (PortraitSWTitlePanel)portraitSWViewGroup, R.id.status_panel_view, layer);
        // Portrait bottom bar. Its seek unit is the small-window live variant, which takes the
        // play_return_live view as well as the time labels and seek bar. The landscape bar below
        // uses LivePlayerSeekUnit with only the first three ids. The picture-in-picture entry here
        // pairs with the layer from createPipLayer.
        BasePanel portraitSWBottom = new PortraitSWBottomPanel(player, R.id.portrait_sw_bottom_view, layer)
                .addUnit(new PlayBtnUnit(player, R.id.play_btn))
                .addUnit(new LivePlayerSWSeekUnit(player, R.id.current_time, R.id.total_time, R.id.play_seek_bar, R.id.play_return_live))
                .addUnit(new PipEntryUnit(player, R.id.pip_entry_iv))
                .addUnit(new FullScreenClickUnit(player, R.id.full_btn));

        // Landscape title bar. Besides the title units it shares with portrait, it carries network
        // type, clock and battery widgets, an actor follow unit, and a back button that fires a
        // newly created BackClickEvent. Its WatchNumUnit is given both live_on_num and
        // review_on_num, while portrait passes only review_on_num.
        BasePanel lwTitlePanel = new LandscapeLWTitlePanel(player, R.id.landscape_lw_title_view, layer)
                .addUnit(new NetTypeUnit(player, R.id.mTvNetType))
                .addUnit(new DigitalClockUnit(player, R.id.mDigitalClockWidget))
                .addUnit(new BatteryStatusUnit(player, R.id.mBatteryWidget))
                .addUnit(new SimpleControllerClickUnit(player, R.id.lw_back, new BackClickEvent()))
                .addUnit(new TitleUnit(player, R.id.video_title))
                .addUnit(new AudioIconUnit(player, R.id.player_audio))
                .addUnit(new WatchNumUnit(player, R.id.live_on_num, R.id.review_on_num))
                .addUnit(new ShareUnit(player, false, R.id.share_iv))
                .addUnit(new MoreUnit(player, false, R.id.more_iv))
                .addUnit(new DlnaEntryUnit(player, R.id.icon_dlna_entry))
                .addUnit(new ActorFollowUnit(player, R.id.actor_follow_view))
                .addUnit(new LiveLandscapeLwTitleMarkUnit(player, R.id.title_marklabel));


        // Landscape bottom bar with twelve units. LiveProgressBarUnit and LiveShiftProgressBarUnit
        // are both given mLiveSeekView, live_current_time and live_total_time, so the two units
        // bind the same views, and changing one's ids affects views the other also uses. Only the
        // first one also gets the mLiveBtnReturnLive button.
        BasePanel controllerLWBottomPanel = new LandscapeLWBottomPanel(player, R.id.landscape_lw_bottom_view, layer)
                .addUnit(new PlayBtnUnit(player, R.id.play_btn))
                .addUnit(new MulTabBtnUnit(player, R.id.multab_btn))
                .addUnit(new MultiCameraEntryUnit(player, R.id.multi_camera_entry))
                .addUnit(new LikeBtnUnit(player, R.id.like_layout))
                .addUnit(new VrDaulVisionUnit(player, R.id.vr_pattern))
                .addUnit(new LivePlayerSeekUnit(player, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
                .addUnit(new SpeedPlayEntryUnit(player, R.id.speed_play_entry))
                .addUnit(new DefinitionUnit(player, R.id.definition_rl, R.id.definition_btn, R.id.definition_btn_iv, R.id.definition_btn_tv))
                .addUnit(new LiveProgressBarUnit(player, R.id.mLiveSeekView, R.id.mLiveBtnReturnLive, R.id.live_current_time, R.id.live_total_time))
                .addUnit(new LiveShiftProgressBarUnit(player, R.id.mLiveSeekView, R.id.live_current_time, R.id.live_total_time))
                .addUnit(new HighlightUnit(player, R.id.highlight_entry))
                .addUnit(new ShoppingEntranceUnit(player, R.id.shopping_rl));

        // 点赞animation

        BasePanel lwRightViewGroup = new LandscapeLWRightPanel(player, R.id.landscape_lw_right_view, layer)
                .addUnit(new LikeAnimatorUnit(player, R.id.lottie_view_parent));


        // Right-center column with the data statistics, cut image and cut video entries. The
        // layers with the matching names come from createDataStatisticsLayer, createCutImageLayer
        // and createCutVideoLayer, not from here.
        BasePanel lwRightCenterViewGroup = new LandscapeLWRightCenterPanel(player, R.id.landscape_lw_right_center_view, layer)
                .addUnit(new DataStatisticsUnit(player, R.id.video_data_statistics))
                .addUnit(new CutImageUnit(player, R.id.cut_image_unit))
                .addUnit(new CutVideoUnit(player, R.id.cut_video_unit));

        // A second right-center container with its own id, holding only the small cut-image unit.
        // In the chain it is attached right after the first right-center column.
        BasePanel lwCutImageViewGroup = new LandscapeLWRightCutImageCenterPanel(player, R.id.cut_image_landscape_lw_right_center_view, layer)
                .addUnit(new CutImageSmallPanelUnit(player, R.id.cut_image_small_panel));

        // Holds a fold button unit and the lottery entry unit. The join-lottery overlay layer
        // itself is built separately by createJoinLotteryLayer.
        BasePanel largeRightInteractive = new LargeRightInteractivePanel(player, R.id.large_right_interactive, layer)
                .addUnit(new CloseInteractiveUnit(player, R.id.iv_fold))
                .addUnit(new LotteryEntryUnit(player, R.id.lottery_entry));
        // Holds only the multi-video tip unit. It is attached before the right-center column even
        // though it is declared after it.
        BasePanel lwMultiVideoViewGroup = new LandscapeLWRightMultiVideoPanel(player, R.id.landscape_lw_right_multi_video_view, layer)
                .addUnit(new MultiVideoTipUnit(player, R.id.ll_multi_video_layer__tip));

        // Holds the highlight dot unit bound to the recycler_view id. It is separate from the
        // HighlightUnit entry in the bottom bar and from the highlight overlay layer.
        BasePanel lwHighLightViewGroup = new LandscapeLWHighLightPanel(player, R.id.landscape_lw_highlight_view, layer)
                .addUnit(new HighlightDotUnit(player, R.id.recycler_view));

        // Lock panel with a lock toggle, a center lock button and its own bottom progress unit.
        // These are separate from the seek units in the two bottom bars, even though all of them
        // deal with progress.
        BasePanel lockPanel = new LockPanel(player, R.id.lock_panel, layer, 5000)
                .addUnit(new LockUnit(player, R.id.lock_view))
                .addUnit(new LockBottomProgressUnit(player, R.id.bottom_seek_bar))
                .addUnit(new LockCenterUnit(player, R.id.lock_center_button));

        // Product panel with no units in this builder; it is the last panel attached.
        ProductPanel productPanel = new ProductPanel(player, R.id.product, layer);

        // Attaches all twenty panels built above, each exactly once, in this sequence. Each
        // addPanel call returns something that accepts the next addPanel call, which lets the
        // whole list be attached in one statement.
        layer.addPanel(portraitSWViewGroup)
                .addPanel(audioPanel)
                .addPanel(portraitSWBottom)
                .addPanel(lwTitlePanel)
                .addPanel(controllerLWBottomPanel)
                .addPanel(controllerPanel)
                .addPanel(adjustPanel)
                .addPanel(loadingPanel)
                .addPanel(pauseAdPanel)
                .addPanel(statusPanel)
                .addPanel(liveDecorPanel)
                .addPanel(lwRightViewGroup)
                .addPanel(lwMultiVideoViewGroup)
                .addPanel(lwRightCenterViewGroup)
                .addPanel(lwCutImageViewGroup)
                .addPanel(lwHighLightViewGroup)
                .addPanel(switchDefinitionPanel)
                .addPanel(lockPanel)
                .addPanel(largeRightInteractive)
                .addPanel(productPanel)
        ;
        // Closing trace mark, sent only after every panel is attached. If building fails with an
        // exception, only the opening mark appears in the trace.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", player.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Builds the carrier layer from the feed player's carrier layout, not from a live-specific
     * one. It has one panel with one unit bound to three view ids inside it.
     */
    private Layer createCarrierLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 6);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 6, this, playerContext);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "initUploadLog");
        CarrierLayer layer = new CarrierLayer(playerContext, R.layout.player_module_feed_player_carrier_layer);
        BasePanel carrierPanel = new CarrierPanel(playerContext, R.id.carrier_layout, layer)
                .addUnit(new CarrierUnit(playerContext, R.id.play_flow_size, R.id.tv_go_play, R.id.tv_free_flow))
                ;
        // The panel is the only one in this layer, and the trace mark after it closes the pair
        // opened above.
        layer.addPanel(carrierPanel);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * VIP layer. Its one panel is built inline inside addPanel and holds a back button that fires
     * a newly created BackClickEvent and a VipMoreUnit.
     */
    private Layer createVipLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 12);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 12, this, player);
        }
        // This builder marks its trace with "init" where most others pass "initUploadLog".
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", player.getVid(), "init");
        VipLayer layer = new VipLayer(player, R.layout.player_module_player_vip_layer);
        layer.addPanel(new VipPanel(player, R.id.vip_panel, layer)
                .addUnit(new SimpleControllerClickUnit(player, R.id.vip_back, new BackClickEvent()))
                .addUnit(new VipMoreUnit(player, R.id.vip_more))

        );
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", player.getVid(), "init");
        return layer;
    }

    /**
     * Error layer with one panel. Its ErrorCodeUnit receives four ids from the error layout: code,
     * tip, retry and lw_back. A change to those ids in the layout must be mirrored here.
     */
    private Layer createErrorLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 8);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 8, this, playerContext);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        ErrorLayer layer = new ErrorLayer(playerContext, R.layout.player_module_player_error_layer);
        BasePanel errorPanel = new ErrorPanel(playerContext, R.id.error_panel, layer)
                .addUnit(new ErrorCodeUnit(playerContext, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back));
        layer.addPanel(errorPanel);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Change-camera layer: one panel with a single unit bound to the tvSure view.
     */
    private Layer createChangeCameraLayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 13);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 13, this, playerContext);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", playerContext.getVid(), "initUploadLog");
        ChangeCameraLayer layer = new ChangeCameraLayer(playerContext, R.layout.player_module_player_change_camera_layer);
        BasePanel changeCameraPanel = new ChangeCameraPanel(playerContext, R.id.change_camera_panel, layer)
                .addUnit(new ChangeCameraUnit(playerContext, R.id.tvSure));
        layer.addPanel(changeCameraPanel);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", playerContext.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Definition overlay: a DefinitionPanel bound to overlay_panel. Several overlays below use the
     * same id overlay_panel, each inside its own layout resource.
     */
    private Layer createDefinitionLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 14);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 14, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition layer initUploadLog");
        DefinitionLayer definitionLayer = new DefinitionLayer(player, R.layout.player_module_player_overlay_definition_layer);
        definitionLayer.addPanel(new DefinitionPanel(player, R.id.overlay_panel, definitionLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition layer initUploadLog");
        return definitionLayer;
    }

    /**
     * Definition-introduce overlay, built the same way as the definition overlay but with its own
     * layout and panel class.
     */
    private Layer createDefinitionIntroduceLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 15);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 15, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition_introduce layer init");
        DefinitionIntroduceLayer definitionIntroduceLayer = new DefinitionIntroduceLayer(player, R.layout.player_module_player_overlay_definition_introduce_layer);
        definitionIntroduceLayer.addPanel(new DefinitionIntroducePanel(player, R.id.overlay_panel, definitionIntroduceLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition_introduce layer init");
        return definitionIntroduceLayer;
    }

    /**
     * Share overlay: a SharePanel at overlay_panel inside the share-more layout. It is what
     * createLayer returns for OVERLAY_SHARE_MORE.
     */
    private Layer createShareLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 21);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 21, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "share more layer initUploadLog");
        ShareLayer shareLayer = new ShareLayer(player, R.layout.player_module_player_overlay_share_more_layer);
        shareLayer.addPanel(new SharePanel(player, R.id.overlay_panel, shareLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "share more  layer initUploadLog");
        return shareLayer;
    }


    /**
     * More overlay. MorePanel is the only panel in this class given a PlayerStyle, and it receives
     * LIVE_VIDEO.
     */
    private Layer createMoreLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 22);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 22, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "more layer initUploadLog");
        MoreLayer moreLayer = new MoreLayer(player, R.layout.player_module_player_overlay_more_layer);
        moreLayer.addPanel(new MorePanel(player, R.id.overlay_panel, moreLayer, PlayerStyle.LIVE_VIDEO));

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "more  layer initUploadLog");
        return moreLayer;
    }

    /**
     * Cut-image layer with one CutImagePanel and no units. It is distinct from the cut-image units
     * placed in the controller layer's right side.
     */
    private Layer createCutImageLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 9);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 9, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", player.getVid(), "initUploadLog");
        CutImageLayer cutImageLayer = new CutImageLayer(player, R.layout.player_module_player_cut_image_layer);
        cutImageLayer.addPanel(new CutImagePanel(player, R.id.cut_image_panel, cutImageLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", player.getVid(), "initUploadLog");
        return cutImageLayer;
    }

    /**
     * Cut-video layer with one CutVideoPanel and no units, built the same way as the cut-image
     * layer.
     */
    private Layer createCutVideoLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 10);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 10, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", player.getVid(), "initUploadLog");
        CutVideoLayer cutVideoLayer = new CutVideoLayer(player, R.layout.player_module_player_cut_video_layer);
        cutVideoLayer.addPanel(new CutVideoPanel(player, R.id.cut_video_panel, cutVideoLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", player.getVid(), "initUploadLog");
        return cutVideoLayer;
    }

    /**
     * Speed-play overlay. The layer is given the speed_choice_panel layout, and the panel binds
     * overlay_panel inside it.
     */
    private Layer createSpeedPlayLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 24);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 24, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "speed play layer initUploadLog");
        SpeedPlayLayer speedPlayLayer = new SpeedPlayLayer(player, R.layout.player_module_overlay_speed_choice_panel);
        speedPlayLayer.addPanel(new SpeedPlayPanel(player, R.id.overlay_panel, speedPlayLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "speed play  layer initUploadLog");
        return speedPlayLayer;
    }

    /**
     * Tips layer: one PlayerTipsPanel at tips_player. The four tip units are added by separate
     * calls whose return values are not needed, because the panel is already held in tipsPlayer.
     * The toast units live in the controller layer, not here.
     */
    private Layer createTipsLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 23);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 23, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "tips layer initUploadLog");
        PlayerTipsLayer tipsLayer = new PlayerTipsLayer(player, R.layout.player_module_player_tips_layer);
        Panel tipsPlayer = new PlayerTipsPanel(player, R.id.tips_player, tipsLayer);
        tipsPlayer.addUnit(new Vr360TipsUnit(player, R.id.vr_360_tips));
        tipsPlayer.addUnit(new Dlna4KBubbleTipsUnit(player, R.id.dlna_4k_guide_bubble));
        tipsPlayer.addUnit(new DefinitionGuideBubbleUnit(player, R.id.definition_guide_bubble));
        tipsPlayer.addUnit(new BuyVipUnit(player, R.id.vipTipView));
        tipsLayer.addPanel(tipsPlayer);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "tips  layer initUploadLog");
        return tipsLayer;
    }


    /**
     * Casting layer with two root panels, portrait and landscape. Each panel gets its own new unit
     * instances bound to the same ids. This builder sends no trace marks.
     */
    private Layer createDlnaLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 11);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 11, this, player);
        }
        DlnaLayer dlnaViewLayer = new DlnaLayer(player, R.layout.player_module_player_dlna_layer);

        // Portrait casting panel with nine units: state, 4K, definition, stop, change device,
        // play, full screen, more with true, and seek.
        BasePanel portraitDlnPanel = new PortraitSWDlnaRootPanel(player, R.id.portrait_sw_dlna_root_view, dlnaViewLayer)
                .addUnit(new DlnaStateUnit(player, R.id.iv_dlna_state_view,
                        R.id.dlna_state_text_view,
                        R.id.dlna_device_text_view,
                        R.id.rename_device,
                        R.id.dlna_device_connect_refresh))
                .addUnit(new Dlna4KUnit(player, R.id.text_view_4k,
                        R.id.container_4k_text_icon,
                        R.id.icon_view_4k,
                        R.id.text_4k_definition_tips))
                .addUnit(new DlnaDefinitionUnit(player, R.id.text_view_definition))
                .addUnit(new DlnaStopUnit(player, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))
                .addUnit(new DlnaChangeDeviceUnit(player, R.id.text_view_change_device))
                .addUnit(new DlnaPlayBtnUnit(player, R.id.play))
                .addUnit(new DlnaFullScreenUnit(player, R.id.full_screen))
                .addUnit(new MoreUnit(player, true, R.id.dlna_more))
                .addUnit(new PlayerSeekUnit(player, R.id.current_time, R.id.total_time, R.id.play_seek_bar));

        // Landscape casting panel with eleven units. It has no full-screen unit but adds back,
        // title and return-live units, and its MoreUnit gets false where portrait passes true.
        BasePanel liveDlnPanel = new LandscapeLWDlnaRootPanel(player, R.id.landscape_lw_dlna_root_view, dlnaViewLayer)
                .addUnit(new DlnaStateUnit(player, R.id.iv_dlna_state_view,
                        R.id.dlna_state_text_view,
                        R.id.dlna_device_text_view,
                        R.id.rename_device,
                        R.id.dlna_device_connect_refresh))
                .addUnit(new Dlna4KUnit(player, R.id.text_view_4k,
                        R.id.container_4k_text_icon,
                        R.id.icon_view_4k,
                        R.id.text_4k_definition_tips))
                .addUnit(new DlnaDefinitionUnit(player, R.id.text_view_definition))
                .addUnit(new DlnaStopUnit(player, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))
                .addUnit(new DlnaChangeDeviceUnit(player, R.id.text_view_change_device))
                .addUnit(new DlnaPlayBtnUnit(player, R.id.play))
                .addUnit(new PlayerSeekUnit(player, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
                .addUnit(new SimpleControllerClickUnit(player, R.id.dlna_back, new BackClickEvent()))
                .addUnit(new TitleUnit(player, R.id.title))
                .addUnit(new DlnaReturnLiveUnit(player, R.id.return_live))
                .addUnit(new MoreUnit(player, false, R.id.dlna_more));

        // Both panels go into the same layer, portrait first.
        dlnaViewLayer.addPanel(portraitDlnPanel);
        dlnaViewLayer.addPanel(liveDlnPanel);

        return dlnaViewLayer;
    }

    /**
     * Data-statistics overlay: one DataStatisticsPanel at overlay_panel inside its own layout.
     */
    private Layer createDataStatisticsLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 17);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 17, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition layer initUploadLog");
        DataStatisticsLayer dataStatisticsLayer = new DataStatisticsLayer(player, R.layout.player_module_player_overlay_data_statistics_layer);
        dataStatisticsLayer.addPanel(new DataStatisticsPanel(player, R.id.overlay_panel, dataStatisticsLayer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition layer initUploadLog");
        return dataStatisticsLayer;
    }

    /**
     * Highlight overlay: one HighlightPanel at overlay_panel, separate from the highlight units in
     * the controller layer.
     */
    private Layer createHighlightLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 16);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 16, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition layer initUploadLog");
        HighlightLayer layer = new HighlightLayer(player, R.layout.player_module_player_overlay_highlight_layer);
        layer.addPanel(new HighlightPanel(player, R.id.overlay_panel, layer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "definition layer initUploadLog");
        return layer;
    }

    /**
     * Login overlay built from the login_new layout with a LoginNewPanel at overlay_panel.
     */
    private Layer createLoginLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 20);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 20, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "login layer initUploadLog");
        LoginNewLayer layer = new LoginNewLayer(player, R.layout.player_module_player_overlay_login_new_layer);
        layer.addPanel(new LoginNewPanel(player, R.id.overlay_panel, layer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "login layer initUploadLog");
        return layer;
    }

    /**
     * H5 overlay: one H5Panel at overlay_panel. Like the casting builder, it sends no trace marks.
     */
    private Layer createH5Layer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 18);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 18, this, player);
        }
        H5Layer layer = new H5Layer(player, R.layout.player_module_player_overlay_h5_layer);
        layer.addPanel(new H5Panel(player, R.id.overlay_panel, layer));
        return layer;
    }

    /**
     * Multi-tab overlay. Its panel uses overlay_mul_tab_panel rather than the overlay_panel id
     * that the other overlays share.
     */
    private Layer createMulTabLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 19);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 19, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "mul tab layer initUploadLog");
        MulTabLayer layer = new MulTabLayer(player, R.layout.player_module_overlay_mul_tab);
        layer.addPanel(new MulTabPanel(player, R.id.overlay_mul_tab_panel, layer));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "mul tab layer initUploadLog");
        return layer;
    }

    /**
     * Picture-in-picture layer. The PipProgressUnit is added inline, so the panel with its unit is
     * passed straight to addPanel.
     */
    private Layer createPipLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 25);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 25, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", player.getVid(), "initUploadLog");
        PipLayer layer = new PipLayer(player, R.layout.player_module_player_pip_layer);
        layer.addPanel(new PipPanel(player, R.id.pip_panel_view, layer).addUnit(new PipProgressUnit(player, R.id.progress_bar_pip)));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", player.getVid(), "initUploadLog");
        return layer;
    }

    /**
     * Join-lottery overlay, held as the Layer interface type, since only addPanel is called on it.
     * Its panel gets a join icon unit at liv_join and a close unit at iv_close.
     */
    private Layer createJoinLotteryLayer(PlayerContext player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7636, (short) 26);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 26, this, player);
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", player.getVid(), "initUploadLog");
        Layer layer = new JoinLotteryLayer(player, R.layout.player_module_overlayer_join_lottery);
        Panel panel = new JoinLotteryPanel(player, R.id.panel_join_lottery_view, layer);
        panel.addUnit(new JoinIconUnit(player, R.id.liv_join));
        panel.addUnit(new CloseJoinLotteryUnit(player, R.id.iv_close));
        layer.addPanel(panel);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", player.getVid(), "initUploadLog");
        return layer;
    }
}
