/*
 * Builds the view tree of a feed video player out of layers made from layout resources, panels
 * bound to view ids, and units added to those panels. createRootLayer makes the root layer with
 * its single container panel. createLayer maps a LayerType to one private builder and returns null
 * for any type it has no case for. isSupport reports the main types plus six overlay types. Each
 * method first asks PatchRedirectCenter for a redirector under this class id and its own index; if
 * one is returned, the call goes to it and the body is skipped. The only state is the video view
 * wrapper, which the player layer wraps.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.adlayer.ADLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.adlayer.ADPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.adlayer.ADUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer.CarrierPanel;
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
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaProgramEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.DlnaReturnLiveUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.LandscapeLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.PortraitLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.PortraitSWDlnaRootPanel;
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
import com.tencent.videolite.android.component.player.common.hierarchy.pip.PipTvEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockBottomProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockCenterUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.AudioPanel;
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
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.SwitchDefinitionPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ActorFollowUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AudioIconUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AutoVolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BatteryStatusUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BrightnessUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CutImageSmallPanelUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CutImageUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.CutVideoUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DigitalClockUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.Dlna4KUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaAddOneClickCastUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaChangeDeviceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaFullScreenUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStateUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedCircleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedFullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedLiveUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedMarkLabelUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedProgressUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedVolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.LoadingAnimUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.MoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.NetTypeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitDlnaStopUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PortraitPlayContinueUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SearchBottomTitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShareUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShoppingEntranceUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SimpleControllerClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SpeedPlayEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.SwitchDefinitionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TVFeedShareUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TimeLimitUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TitleUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TopicEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.TvVolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VideoPortraitDlnaCastViewUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VideoPortraitDlnaEntryUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VipMoreUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrDaulVisionUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VrTagUnit;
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
import com.tencent.videolite.android.component.player.common.hierarchy.tvprogram.TVProgramLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tvprogram.TVProgramPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.viplayer.VipPanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.carrier.FeedCarrierUnit;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.FeedControllerGesturePanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.FeedControllerLayer;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.FeedLockPanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.SeekBackUnit;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.SmoothTitleUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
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
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.SmoothEpisodeUnit;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.SmoothPlayNextUnit;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.more.SmoothMoreUnit;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.pip.SmoothPipEntryUnit;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth.SmoothPlayerRootViewPanel;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

/**
 * Apart from the wrapper field, the factory keeps no state. Each non-redirected builder call
 * constructs new layer, panel and unit objects. Asking twice for the same LayerType therefore
 * yields two separate trees, which have in common only the PlayerContext passed in and, for the
 * player layer, the wrapped video view.
 */
public class FeedVideoLayerFactory implements LayerFactory {
   /**
    * Supplies the video view and is read only by createPlayerLayer, through getView(). It is
    * public and non-final, so outside code can reassign it after construction, and the next player
    * layer built will wrap the new wrapper's view.
    */
   public VideoViewWrapper mVideoViewWrapper;
   /**
    * Stores the wrapper without checking it. A null wrapper is accepted here and only shows up
    * when createPlayerLayer calls getView() on it, which then throws NullPointerException.
    */
   public FeedVideoLayerFactory(VideoViewWrapper videoView) {
      // Every method of this class begins with this lookup. The first argument is the class id
      // shared by all methods, and the second is a per-method index running from 1 through 23 with
      // none repeated. A new method here needs an index no other method uses.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 1);
      if (redirector != null) {
         // The redirector receives the same index, this and the original arguments. The early
         // return then skips the assignment below, so mVideoViewWrapper stays null unless the
         // redirector fills it in.
         redirector.redirect((short) 1, this, videoView);
         return;
      }
      mVideoViewWrapper = videoView;
   }

   /**
    * Returns true for every type LayerType.isMainLayer accepts, plus six overlay types that each
    * have their own case in createLayer. Any other overlay type gets false unless isMainLayer
    * accepts it.
    */
   @Override public boolean isSupport(LayerType layerType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 3);
      if (redirector != null) {
         // redirect returns an Object that is cast to Boolean and auto-unboxed. A redirector that
         // returns null here therefore throws NullPointerException, and one that returns a
         // non-Boolean throws ClassCastException.
         return (Boolean) redirector.redirect((short) 3, this, layerType);
      } else {
         // The expression is evaluated left to right with short-circuiting: the main-layer check
         // runs first, and the first true ends the expression. Enum constants are single
         // instances, so == compares them correctly. Example: for OVERLAY_SPEED_PLAY, if
         // isMainLayer says false, the third comparison matches and the result is true. A null
         // layerType equals none of the constants compared here.
         return LayerType.isMainLayer(layerType)
               || layerType == LayerType.OVERLAY_DEFINITION
               || layerType == LayerType.OVERLAY_DEFINITION_INTRODUCE
               || layerType == LayerType.OVERLAY_SPEED_PLAY
               || layerType == LayerType.OVERLAY_SHARE_MORE
               || layerType == LayerType.OVERLAY_MORE
               || layerType == LayerType.OVERLAY_LOGIN;
      }
   }

   /**
    * 创建root_layer
    * root_layer 只包含一个panel作为容器，在这里一起构建好
    */
   @Override public LayerList createRootLayer(PlayerContext playerContext) {
      // The root layer has no LayerType case and is built only through this method, separately
      // from createLayer. The two methods are the factory's two ways of producing layers.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 4);
      if (redirector != null) {
         // The redirected result is cast to LayerList, so a redirector returning some other type
         // throws ClassCastException here instead of handing a bad object to the caller.
         return (LayerList) redirector.redirect((short) 4, this, playerContext);
      } else {
         // Layer
         RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_smooth_root_layer);
         // panel
         BasePanel rootViewPanel = new SmoothPlayerRootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer);
         // The panel gets rootLayer both as its constructor owner and through addPanel. Every
         // builder below repeats this pairing of owner argument and addPanel call for each of its
         // panels.
         rootLayer.addPanel(rootViewPanel);
         // RootLayer is returned directly as the LayerList. The caller receives the root layer
         // itself, and no separate list object is created.
         return rootLayer;
      }
   }

   /**
    * Dispatches on layerType to exactly one builder and returns the new layer it built. Types
    * without a case reach default, and the method returns null for them, so callers must handle a
    * null result.
    */
   @Override public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 2);
      if (redirector != null) {
         // A redirected createLayer bypasses the switch entirely. For that call, none of the
         // private builders run, and neither do their own redirect checks.
         return (Layer) redirector.redirect((short) 2, this, layerType, playerContext);
      } else {
         // Starts as null so that the default branch, which assigns nothing, makes the method
         // return null.
         Layer layer = null;
         // A switch on an enum value throws NullPointerException when the value is null. A null
         // layerType therefore fails here before any builder runs.
         switch (layerType) {
            // Each case maps one LayerType to one builder and then breaks. No case falls through,
            // so a new case needs its own break, or it would run into the next builder and
            // overwrite layer.
            case PLAYER:
               layer = createPlayerLayer(playerContext);
               break;
            // CONTROLLER produces the largest tree in this factory. It holds the controls for
            // portrait small window, portrait large window, clear mode, long press and landscape,
            // all in one layer.
            case CONTROLLER:
               layer = createControllerLayer(playerContext);
               break;
            case AD:
               layer = createADLayer(playerContext);
               break;
            case CARRIER:
               layer = createCarrierLayer(playerContext);
               break;
            case ERROR:
               layer = createErrorLayer(playerContext);
               break;
            case VIP:
               layer = createVipLayer(playerContext);
               break;
            // This case and the other OVERLAY_ cases are exactly the six types isSupport lists
            // explicitly. Each of their builders makes a layer with one panel on
            // R.id.overlay_panel and adds no units.
            case OVERLAY_DEFINITION:
               layer = createDefinitionLayer(playerContext);
               break;
            case OVERLAY_DEFINITION_INTRODUCE:
               layer = createDefinitionIntroduceLayer(playerContext);
               break;
            case OVERLAY_SHARE_MORE:
               layer = createShareLayer(playerContext);
               break;
            case OVERLAY_MORE:
               layer = createMoreLayer(playerContext);
               break;
            case OVERLAY_SPEED_PLAY:
               layer = createSpeedPlayLayer(playerContext);
               break;
            // TIPS builds two panels: the tips panel and the feed bottom bar with its volume,
            // full-screen and progress units. The feed's own bottom controls therefore come from
            // this layer, not from CONTROLLER.
            case TIPS:
               layer = createTipsLayer(playerContext);
               break;
            case SKIP_VIDEO:
               layer = createSkipVideoLayer(playerContext);
               break;
            case CUT_IMAGE:
               layer = createCutImageLayer(playerContext);
               break;
            case CUT_VIDEO:
               layer = createCutVideoLayer(playerContext);
               break;
            case OVERLAY_LOGIN:
               layer = createLoginLayer(playerContext);
               break;
            case PIP:
               layer = createPipLayer(playerContext);
               break;
            // DLNA builds two root panels, one for portrait small window and one for landscape.
            // Its builder does not make the paired trace calls that the other private builders
            // make.
            case DLNA:
               layer = createDlnaLayer(playerContext);
               break;
            case TV_PROGRAM:
               layer = createTVProgramLayer(playerContext);
               break;
            // Reached for any type without a case above, leaving layer null.
            default:
               break;
         }
         return layer;
      }
   }

   /**
    * Wraps the view from mVideoViewWrapper in a PlayerLayer and adds no panels. The other builders
    * instead take a layout resource id. This builder needs mVideoViewWrapper to be non-null.
    */
   private Layer createPlayerLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 5);
      if (redirector != null) {
         // The redirected result is cast to Layer. This cast-and-return pattern repeats in every
         // private builder below.
         return (Layer) redirector.redirect((short) 5, this, playerContext);
      } else {
         // getVid() is called on playerContext before anything is built. In every builder that
         // logs, a null context throws NullPointerException at this point.
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "init");

         // Layer
         PlayerLayer playerLayer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());

         // Paired with the metric call above and given the same tag, video id and message, so the
         // two calls bracket the construction of the layer.
         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "init");

         return playerLayer;
      }
   }

   /**
    * Builds the controller layer from one layout and attaches its panels in the order of the
    * addPanel chain at the end. Each panel is built first, with its units chained on, and the
    * chain's result is assigned straight to the local. The gesture panel is the exception: it is
    * stored before its units are added, and that addUnit chain's result is discarded.
    */
   private Layer createControllerLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 6);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 6, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "init");

         // Layer
         BaseLayer controllerLayer = new FeedControllerLayer(playerContext, R.layout.player_module_feed_player_controller_layer);

         // Panel
         BasePanel unitControllerPanel = new FeedControllerGesturePanel(playerContext, R.id.controller_layer_bg, controllerLayer);
         // toast
         unitControllerPanel.addUnit(new ToastTipsUnit(playerContext, R.id.player_toast_view))
                            // 清晰度
                            .addUnit(new DefinitionToastTipsUnit(playerContext, R.id.player_definition_toast_view));
         // The audio panel and the pause-ad panel get no units from this factory. They are still
         // attached in the chain below like the other panels.
         BasePanel longVideoAudioPanel = new AudioPanel(playerContext, R.id.long_video_audio_panel_root_view, controllerLayer);
         // The loading panel gets an animation unit and a background unit. LoadingAnimUnit is
         // passed 0 as its second argument, while most units here take only view ids after the
         // context.
         BasePanel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, controllerLayer)
               .addUnit(new LoadingAnimUnit(playerContext, 0, R.id.loading_anim)) // loading动画
               .addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg)); // loading背景
         BasePanel pauseAdPanel = new PauseAdPanel(playerContext, R.id.video_pause_ad_panel_root_view, controllerLayer);
         // Volume, brightness and quick-seek units share one gesture-adjust panel. Of the three,
         // only QuickSeekUnit is given several view ids.
         BasePanel gestureAdjustPanel = new GestureAdjustPanel(playerContext, R.id.gesture_adjust_view, controllerLayer)
               .addUnit(new VolumeUnit(playerContext, R.id.volume_adjust_view)) // 音量调整
               .addUnit(new BrightnessUnit(playerContext, R.id.brightness_adjust_view)) // 亮度调整
               .addUnit(new QuickSeekUnit(playerContext, R.id.indicator_tv, R.id.indicator_pb, R.id.preview_root_frame_layout)); // 快速拖动
         // Both this portrait small-window title bar and the landscape title bar get their own
         // DlnaEntryUnit, AudioIconUnit, TimeLimitUnit and SmoothTitleUnit instances. Here
         // DlnaEntryUnit takes two ids, while the landscape one takes a single id. This panel also
         // uses SmoothMoreUnit and TVFeedShareUnit, where landscape uses MoreUnit and ShareUnit.
         BasePanel portraitSWTitlePanel = new PortraitSWTitlePanel(playerContext, R.id.portrait_sw_title_view, controllerLayer)// 竖版小窗 顶部标题栏
               .addUnit(new DlnaEntryUnit(playerContext, R.id.icon_dlna_entry, R.id.dlna_entry_lottie)) // dlna 入口
               .addUnit(new AudioIconUnit(playerContext, R.id.player_audio)) // 听点好声音
               .addUnit(new TimeLimitUnit(playerContext, R.id.time_limit_iv)) // 限免tag
               .addUnit(new SmoothMoreUnit(playerContext, R.id.more_iv)) // more
               .addUnit(new SmoothTitleUnit(playerContext, R.id.title)) // 标题
               .addUnit(new TVFeedShareUnit(playerContext, R.id.share_iv)); // 分享
         // PlayBtnUnit and PlayerSeekUnit are built again with the same ids for the landscape
         // bottom bar. PlayerSeekUnit is built once more in each DLNA panel, so every panel holds
         // its own instance.
         BasePanel portraitSWBottomPanel = new PortraitSWBottomPanel(playerContext, R.id.portrait_sw_bottom_view, controllerLayer)// 竖版小窗 底部控制栏
               .addUnit(new PlayBtnUnit(playerContext, R.id.play_btn)) // 暂停/播放按钮
               .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)) // 进度拖动控制
               .addUnit(new FullScreenClickUnit(playerContext, R.id.full_btn)) // 全屏按钮
               .addUnit(new TvVolumeUnit(playerContext, R.id.tv_volume_icon)) // 电视音量按钮
               .addUnit(new SmoothPipEntryUnit(playerContext, R.id.pip_entry_iv)) // 画中画入口
               .addUnit(new PipTvEntryUnit(playerContext, R.id.pip_tv_entry_iv)); // 画中画电视入口
         // This portrait large-window DLNA panel lives in the controller layer, while the other
         // two DLNA panels are built in createDlnaLayer. It has state, 4K, definition and
         // change-device units like theirs, but it closes through PortraitDlnaStopUnit, which
         // takes two ids where DlnaStopUnit takes three.
         BasePanel portraitLWDlnaRootPanel = new PortraitLWDlnaRootPanel(playerContext, R.id.portrait_lw_dlna_root_view, controllerLayer)// 竖版大窗 DLNA
               .addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))// DLNA设备状态栏
               .addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))// 4k
               .addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition))// DLNA清晰度
               .addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device))// 切换设备
               .addUnit(new PortraitDlnaStopUnit(playerContext, R.id.text_view_close_container, R.id.text_view_close_text));// 关闭DLNA
         // The UGC panel takes two extra boolean arguments, both true. Its single PortraitUGCUnit
         // receives every view id of the large-window portrait layout in a fixed positional order.
         // Inserting, dropping or reordering one id in that list shifts every later id onto the
         // wrong parameter.
         BasePanel portraitUGCPanel = new PortraitUGCPanel(playerContext, R.id.portrait_lw_ugc_view, controllerLayer, true, true)// 竖版大窗 short-video-module
               .addUnit(new PortraitPlayContinueUnit(playerContext, R.id.iv_play_continue)) // 继续观看按钮
               .addUnit(new PortraitUGCTopicEntryUnit(playerContext, R.id.shopping_entry)) // 话题入口
               .addUnit(new VideoPortraitDlnaEntryUnit(playerContext, R.id.icon_dlna_entry)) // dlna入口
               .addUnit(new VideoPortraitDlnaCastViewUnit(playerContext, R.id.portrait_detail_cast_view))
               .addUnit(new PortraitUGCUnit(playerContext, R.id.iv_back, R.id.iv_search, R.id.iv_more, R.id.tv_nickname,
                     R.id.tv_content, R.id.iv_down, R.id.tv_design_provider, R.id.tv_look_time, R.id.iv_head,
                     R.id.iv_focus, R.id.lottie_follow_btn, R.id.ll_like, R.id.iv_like,R.id.lv_like, R.id.tv_likecount,
                     R.id.ll_comment, R.id.iv_comment, R.id.tv_commentcount, R.id.ll_share, R.id.iv_share, R.id.tv_sharecount,
                     R.id.seek_bar, R.id.tv_bottom_comment, R.id.tv_progress, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time,
                     R.id.root, R.id.iv_play, R.id.content_layout, R.id.poster_img, R.id.portrait_loading, R.id.like_view,R.id.cp_cid_rl,
                     R.id.full_screen,  R.id.tv_full_screen,R.id.cp_cid_ll,R.id.cp_ai_next,R.id.video_game_item,R.id.cp_cid_rl_bg,
                     R.id.ugc_collect,R.id.news_724_entry,R.id.guide_watch_full_entry));
         // The long-press panel and the clear-mode panel each get their own
         // ClearPortraitSeekBarUnit, built with the same four ids. Each mode therefore handles the
         // seek bar through a separate unit instance.
         BasePanel portraitLongPressModePanel = new PortraitLongPressModePanel(playerContext, R.id.portrait_lw_long_press_panel_view, controllerLayer)//长按快速拖动
               .addUnit(new ClearPortraitSeekBarUnit(playerContext,R.id.seek_bar, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time)); // 清版播放 -- 播放进度条
         // The clear-mode units reuse R.id.play_btn and R.id.full_screen. Those ids are also
         // passed to PlayBtnUnit in the bottom bars and to PortraitUGCUnit in this same layer.
         BasePanel portraitClearModePanel = new PortraitClearModePanel(playerContext, R.id.portrait_lw_clear_panel_view, controllerLayer)// 竖版大窗清屏状态
               .addUnit(new ExitClearModeUnit(playerContext, R.id.iv_exit_clear_mode, R.id.tv_exit_clear_mode)) // 清版播放 -- 退出清屏
               .addUnit(new ClearPlayBtnUnit(playerContext, R.id.play_btn))// 清版播放 -- 播放按钮
               .addUnit(new ClearFullScreenUnit(playerContext,R.id.full_screen)) // 清版播放 -- 全屏按钮
               .addUnit(new ClearPortraitSeekBarUnit(playerContext,R.id.seek_bar, R.id.rl_time, R.id.tv_current_time, R.id.tv_total_time)); // 清版播放 -- 播放进度条
         // This panel is declared as the concrete PortraitClearModeGesturePanel rather than
         // BasePanel. It is identified by PortraitClears.ID_CLEAR_MODE_GESTURE instead of an R.id
         // value, gets no units, and is attached right after the clear-mode panel.
         PortraitClearModeGesturePanel portraitClearModeGesturePanel = new PortraitClearModeGesturePanel(playerContext, PortraitClears.ID_CLEAR_MODE_GESTURE, controllerLayer);
         // The landscape title bar holds network, clock and battery units, plus a back unit given
         // a new BackClickEvent, and several entry units. MoreUnit and ShareUnit get false as
         // their boolean argument here, while the DLNA small-window panel passes true to MoreUnit.
         BasePanel landscapeLWTitlePanel = new LandscapeLWTitlePanel(playerContext, R.id.landscape_lw_title_view, controllerLayer)// 横版大窗 顶部标题栏
               .addUnit(new NetTypeUnit(playerContext, R.id.mTvNetType))// 网络状态
               .addUnit(new DigitalClockUnit(playerContext, R.id.mDigitalClockWidget))// 时钟
               .addUnit(new BatteryStatusUnit(playerContext, R.id.mBatteryWidget))// 电量
               .addUnit(new SimpleControllerClickUnit(playerContext, R.id.lw_back, new BackClickEvent())) // 返回
               .addUnit(new ActorFollowUnit(playerContext, R.id.actor_follow_view)) // 演员
               .addUnit(new AudioIconUnit(playerContext, R.id.player_audio)) // 听点好声音
               .addUnit(new TimeLimitUnit(playerContext, R.id.time_limit_iv)) // 限免
               .addUnit(new TopicEntryUnit(playerContext, R.id.topic_entry_view)) // 话题入口
               .addUnit(new DlnaEntryUnit(playerContext, R.id.icon_dlna_entry)) // dlna 入口
               .addUnit(new VrTagUnit(playerContext, R.id.vr_tag)) // vr的标签
               .addUnit(new MoreUnit(playerContext, false, R.id.more_iv)) // more
               .addUnit(new ShareUnit(playerContext, false, R.id.share_iv)) // 分享
               .addUnit(new SmoothTitleUnit(playerContext, R.id.video_title)); // 标题
         // Beyond play and seek, the landscape bottom bar carries definition, speed, VR, episode,
         // next-episode, seek-back and shopping units. DefinitionUnit takes four ids and
         // SeekBackUnit two, and both are positional like every unit argument here.
         BasePanel landscapeLWBottomPanel = new LandscapeLWBottomPanel(playerContext, R.id.landscape_lw_bottom_view, controllerLayer)// 横版大窗 底部控制栏
               .addUnit(new PlayBtnUnit(playerContext, R.id.play_btn)) // 暂停/播放按钮
               .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar)) // 进度拖动控制
               .addUnit(new DefinitionUnit(playerContext, R.id.definition_rl, R.id.definition_btn, R.id.definition_btn_iv, R.id.definition_btn_tv)) // 清晰度
               .addUnit(new SpeedPlayEntryUnit(playerContext, R.id.speed_play_entry)) // 倍速按钮
               .addUnit(new VrDaulVisionUnit(playerContext, R.id.vr_pattern)) // VR按钮
               .addUnit(new SmoothEpisodeUnit(playerContext, R.id.episode_btn)) // 选集按钮
               .addUnit(new SmoothPlayNextUnit(playerContext, R.id.play_next_btn)) // 下一集按钮
               .addUnit(new SeekBackUnit(playerContext, R.id.mSeekView, R.id.mBtnReturnLive)) // 回看/回直播
               .addUnit(new ShoppingEntranceUnit(playerContext, R.id.shopping_rl)); // 购物入口
         // The right-center panel holds the cut-image and cut-video entry units. The separate
         // panel built next holds only the small cut-image icon and has its own root id.
         BasePanel landscapeLWRightCenterPanel = new LandscapeLWRightCenterPanel(playerContext, R.id.landscape_lw_right_center_view, controllerLayer)// 横版大窗 右侧中部
               .addUnit(new CutImageUnit(playerContext,R.id.cut_image_unit))// 快剪图集入口
               .addUnit(new CutVideoUnit(playerContext,R.id.cut_video_unit)); // 快剪入口
         BasePanel landscapeLWRightCutImageCenterPanel = new LandscapeLWRightCutImageCenterPanel(playerContext, R.id.cut_image_landscape_lw_right_center_view, controllerLayer)// 横版大窗 右侧中部，图集小panel
               .addUnit(new CutImageSmallPanelUnit(playerContext,R.id.cut_image_small_panel));// 快剪图集小图标
         // The lock panel is given a fourth, int argument, 5000, that no other panel here
         // receives. It carries lock, bottom-progress and center units.
         BasePanel feedLockPanel = new FeedLockPanel(playerContext, R.id.lock_panel_view, controllerLayer, 5000)// 锁屏
               .addUnit(new LockUnit(playerContext, R.id.lock_view))
               .addUnit(new LockBottomProgressUnit(playerContext,R.id.bottom_seek_bar))
               .addUnit(new LockCenterUnit(playerContext,R.id.lock_center_button));
         // The panel's single unit is bound to R.id.switch_definition_panel, which is distinct
         // from the panel's own root id, R.id.switch_definition_view.
         BasePanel switchDefinitionPanel = new SwitchDefinitionPanel(playerContext, R.id.switch_definition_view, controllerLayer)// 闪切清晰度按钮
               .addUnit(new SwitchDefinitionUnit(playerContext, R.id.switch_definition_panel));
         // Attaches the panels in the order addPanel is called. switchDefinitionPanel goes in
         // before feedLockPanel even though it is built after it. Reordering this chain changes
         // the sequence in which the layer receives its panels.
         controllerLayer.addPanel(unitControllerPanel)
                        .addPanel(longVideoAudioPanel)
                        .addPanel(loadingPanel)
                        .addPanel(pauseAdPanel)
                        .addPanel(gestureAdjustPanel)
                        .addPanel(portraitSWTitlePanel)
                        .addPanel(portraitSWBottomPanel)
                        .addPanel(portraitLWDlnaRootPanel)
                        .addPanel(portraitUGCPanel)
                        .addPanel(portraitLongPressModePanel)
                        .addPanel(portraitClearModePanel)
                        .addPanel(portraitClearModeGesturePanel)
                        .addPanel(landscapeLWTitlePanel)
                        .addPanel(landscapeLWBottomPanel)
                        .addPanel(landscapeLWRightCenterPanel)
                        .addPanel(landscapeLWRightCutImageCenterPanel)
                        .addPanel(switchDefinitionPanel)
                        .addPanel(feedLockPanel);
         // Closes the trace pair opened at the start of this builder, after all panels are
         // attached.
         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "init");
         return controllerLayer;
      }
   }

   /**
    * The ad layer gets one ADPanel on R.id.ad_layer with a single ADUnit. The layer local is typed
    * as Layer, so the panel is added through the Layer interface, not BaseLayer.
    */
   private Layer createADLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 10);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 10, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_AdLayer", playerContext.getVid(), "init");

         //Layer
         Layer adLayer = new ADLayer(playerContext, R.layout.player_module_player_ad_layer);

         //Panel
         BasePanel unBarPanel = new ADPanel(playerContext, R.id.ad_layer, adLayer).addUnit(new ADUnit(playerContext, R.id.ad_panel_view));
         adLayer.addPanel(unBarPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_AdLayer", playerContext.getVid(), "init");

         return adLayer;
      }
   }

   /**
    * Builds the carrier layer. Despite the names adLayer and unBarPanel, the locals hold a
    * CarrierLayer and a CarrierPanel, and the one FeedCarrierUnit receives three view ids.
    */
   private Layer createCarrierLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 11);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 11, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "init");

         //Layer
         Layer adLayer = new CarrierLayer(playerContext, R.layout.player_module_feed_player_carrier_layer);

         //Panel
         BasePanel unBarPanel = new CarrierPanel(playerContext, R.id.carrier_layout, adLayer)
               .addUnit(new FeedCarrierUnit(playerContext, R.id.play_flow_size, R.id.tv_go_play, R.id.tv_free_flow));
         adLayer.addPanel(unBarPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", playerContext.getVid(), "init");

         return adLayer;
      }
   }

   /**
    * The error layer's single panel has an ErrorCodeUnit with the code, tip, retry and
    * R.id.lw_back ids. The landscape title bar's back unit in the controller layer uses the same
    * R.id.lw_back.
    */
   private Layer createErrorLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 13);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 13, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "init");

         // Layer
         Layer errorLayer = new ErrorLayer(playerContext, R.layout.player_module_player_error_layer);

         // Panel
         BasePanel errorPanel = new ErrorPanel(playerContext, R.id.error_panel, errorLayer)
               .addUnit(new ErrorCodeUnit(playerContext, R.id.error_code, R.id.error_tip, R.id.error_retry, R.id.lw_back));
         errorLayer.addPanel(errorPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "init");

         return errorLayer;
      }
   }

   /**
    * The VIP panel gets its own back unit with a new BackClickEvent, a separate instance from the
    * one in the controller layer's title bar, plus a VipMoreUnit.
    */
   private Layer createVipLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 14);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 14, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");

         //Layer
         Layer vipLayer = new VipLayer(playerContext, R.layout.player_module_player_vip_layer);

         //Panel
         BasePanel vipPanel = new VipPanel(playerContext, R.id.vip_panel, vipLayer)
               .addUnit(new SimpleControllerClickUnit(playerContext, R.id.vip_back, new BackClickEvent()))
               .addUnit(new VipMoreUnit(playerContext, R.id.vip_more));
         vipLayer.addPanel(vipPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", playerContext.getVid(), "init");

         return vipLayer;
      }
   }

   /**
    * This builder, the next four and createLoginLayer all share one shape: a layer from its own
    * layout plus one unit-less panel on R.id.overlay_panel. The panel is typed as Panel rather
    * than BasePanel because no addUnit chain follows.
    */
   private Layer createDefinitionLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 15);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 15, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer init");

         Layer definitionLayer = new DefinitionLayer(playerContext, R.layout.player_module_player_overlay_definition_layer);
         Panel definitionPanel = new DefinitionPanel(playerContext, R.id.overlay_panel, definitionLayer);
         definitionLayer.addPanel(definitionPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition layer init");

         return definitionLayer;
      }
   }

   /**
    * Same shape as createDefinitionLayer, with its own layout and a DefinitionIntroducePanel on
    * the same overlay_panel id.
    */
   private Layer createDefinitionIntroduceLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 16);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 16, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");

         Layer definitionIntroduceLayer = new DefinitionIntroduceLayer(playerContext, R.layout.player_module_player_overlay_definition_introduce_layer);
         Panel definitionIntroducePanel = new DefinitionIntroducePanel(playerContext, R.id.overlay_panel, definitionIntroduceLayer);
         definitionIntroduceLayer.addPanel(definitionIntroducePanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "definition_introduce layer init");

         return definitionIntroduceLayer;
      }
   }

   /**
    * OVERLAY_SHARE_MORE maps to ShareLayer and the share-more layout. The separate OVERLAY_MORE
    * type gets a MoreLayer from the next builder.
    */
   private Layer createShareLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 17);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 17, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more layer init");

         Layer shareLayer = new ShareLayer(playerContext, R.layout.player_module_player_overlay_share_more_layer);
         Panel sharePanel = new SharePanel(playerContext, R.id.overlay_panel, shareLayer);
         shareLayer.addPanel(sharePanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "share more  layer init");

         return shareLayer;
      }
   }

   /**
    * MorePanel is the only overlay panel given a PlayerStyle, here PlayerStyle.FEED_VIDEO. The
    * layer local is typed as the concrete MoreLayer.
    */
   private Layer createMoreLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 18);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 18, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more layer init");

         MoreLayer moreLayer = new MoreLayer(playerContext, R.layout.player_module_player_overlay_more_layer);
         Panel morePanel = new MorePanel(playerContext, R.id.overlay_panel, moreLayer, PlayerStyle.FEED_VIDEO);
         moreLayer.addPanel(morePanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "more  layer init");

         return moreLayer;
      }
   }

   /**
    * The speed-play layer is built from player_module_overlay_speed_choice_panel, a layout whose
    * name ends in panel, while the other builders use layouts ending in layer.
    */
   private Layer createSpeedPlayLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 19);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 19, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play layer init");

         Layer speedPlayLayer = new SpeedPlayLayer(playerContext, R.layout.player_module_overlay_speed_choice_panel);
         Panel speedPlayPanel = new SpeedPlayPanel(playerContext, R.id.overlay_panel, speedPlayLayer);
         speedPlayLayer.addPanel(speedPlayPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "speed play  layer init");

         return speedPlayLayer;
      }
   }

   /**
    * Builds two panels on one layer: first the tips panel with its informational units, then the
    * feed bottom bar. Units are chained onto the tips panel in a separate statement, so the
    * variable keeps the panel itself, and the chain's result is not stored.
    */
   private Layer createTipsLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 20);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 20, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips layer init");

         // Layer
         BaseLayer tipsLayer = new PlayerTipsLayer(playerContext, R.layout.player_module_player_tips_layer);

         // Panel
         BasePanel tipsPanel = new PlayerTipsPanel(playerContext, R.id.tips_player, tipsLayer);
         // unit
         tipsPanel.addUnit(new Vr360TipsUnit(playerContext, R.id.vr_360_tips))// 360视频滑动提示
                  .addUnit(new Dlna4KBubbleTipsUnit(playerContext, R.id.dlna_4k_guide_bubble))// 引导4k泡泡
                  .addUnit(new FeedMarkLabelUnit(playerContext, R.id.feed_marklabel)) // 标签信息
                  .addUnit(new FeedLiveUnit(playerContext, R.id.live_bottom_des)) // 播放器底部描述
                  .addUnit(new AutoVolumeUnit(playerContext, R.id.auto_volume_icon))// 自动调节音量图标
                  .addUnit(new BuyVipUnit(playerContext, R.id.vipTipView)) // 购买VIP
                  .addUnit(new FeedCircleUnit(playerContext, R.id.circle_bottom_view, R.id.circle_play_count, R.id.circle_play_time)) // short-video-module 底部圈子提示
                  .addUnit(new SearchBottomTitleUnit(playerContext, R.id.search_bottom_title_layout, R.id.search_bottom_title))// 底部标题提示
                  .addUnit(new FeedDefinitionGuideBubbleUnit(playerContext, R.id.definition_guide_bubble)); // 切换清晰度，泡泡引导

         // The tips panel is added before the bottom panel, so it comes first in the order of
         // addPanel calls on this layer.
         tipsLayer.addPanel(tipsPanel);

         // The feed bottom bar is placed in the tips layer, not the controller layer.
         // FeedFullScreenClickUnit gets its icon id and R.id.feed_controller_bar, while the volume
         // and progress units take one id each.
         BasePanel bottomPanel = new FeedBottomPanel(playerContext, R.id.feed_bottom_layout, tipsLayer)// 底部播放栏
               .addUnit(new FeedVolumeUnit(playerContext, R.id.feed_volume_icon)) // 音量
               .addUnit(new FeedFullScreenClickUnit(playerContext, R.id.feed_full_screen_icon, R.id.feed_controller_bar)) // 全屏按钮
               .addUnit(new FeedProgressUnit(playerContext, R.id.feed_progress)); // 进度条
         tipsLayer.addPanel(bottomPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "tips  layer init");

         return tipsLayer;
      }
   }

   /**
    * Units are added in separate statements instead of a chain, so addUnit's return value is
    * ignored and the panel variable is what gets attached. SkipToastTipsUnit binds
    * R.id.player_toast_view, the same id that ToastTipsUnit uses in the controller layer.
    */
   private Layer createSkipVideoLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 21);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 21, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_SkipVideoLayer", playerContext.getVid(), "skipVideo layer initUploadLog");

         BaseLayer skipVideoLayer = new SkipVideoLayer(playerContext, R.layout.player_module_player_skip_video_layer);

         Panel skipVideoPanel = new PlayerSkipVideoPanel(playerContext, R.id.skip_video_player, skipVideoLayer);
         skipVideoPanel.addUnit(new SkipVideoTipsUnit(playerContext, R.id.skip_tips_view));
         skipVideoPanel.addUnit(new SkipToastTipsUnit(playerContext, R.id.player_toast_view));
         skipVideoPanel.addUnit(new ShowNextVideoTipsUnit(playerContext, R.id.show_next_video_view));
         skipVideoLayer.addPanel(skipVideoPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_SkipVideoLayer", playerContext.getVid(), "skipVideo layer initUploadLog");

         return skipVideoLayer;
      }
   }

   /**
    * The login overlay follows the overlay shape, with a LoginNewPanel on R.id.overlay_panel. Its
    * trace calls bracket construction like the other builders.
    */
   private Layer createLoginLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 7);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 7, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "login layer initUploadLog");

         Layer loginLayer = new LoginNewLayer(playerContext, R.layout.player_module_player_overlay_login_new_layer);
         Panel loginPanel = new LoginNewPanel(playerContext, R.id.overlay_panel, loginLayer);
         loginLayer.addPanel(loginPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "login layer initUploadLog");

         return loginLayer;
      }
   }

   /**
    * The cut-image and cut-video layers each hold one unit-less panel. Their entry units,
    * CutImageUnit and CutVideoUnit, sit in the controller layer's right-center panel, not here.
    */
   private Layer createCutImageLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 8);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 8, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", playerContext.getVid(), "initUploadLog");

         Layer cutImageLayer = new CutImageLayer(playerContext, R.layout.player_module_player_cut_image_layer);

         Panel cutImagePanel = new CutImagePanel(playerContext, R.id.cut_image_panel,cutImageLayer);
         cutImageLayer.addPanel(cutImagePanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CutImageLayer", playerContext.getVid(), "initUploadLog");

         return cutImageLayer;
      }
   }

   private Layer createCutVideoLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 9);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 9, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", playerContext.getVid(), "initUploadLog");

         Layer cutVideoLayer = new CutVideoLayer(playerContext, R.layout.player_module_player_cut_video_layer);

         Panel cutVideoPanel = new CutVideoPanel(playerContext, R.id.cut_video_panel,cutVideoLayer);
         cutVideoLayer.addPanel(cutVideoPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_CutVideoLayer", playerContext.getVid(), "initUploadLog");

         return cutVideoLayer;
      }
   }

   /**
    * The PIP layer's panel gets only a progress unit. The picture-in-picture entry units are in
    * the controller layer's small-window bottom bar.
    */
   private Layer createPipLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 22);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 22, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");

         Layer pipLayer = new PipLayer(playerContext, R.layout.player_module_player_pip_layer);

         Panel pipPanel = new PipPanel(playerContext, R.id.pip_panel_view, pipLayer);
         pipPanel.addUnit(new PipProgressUnit(playerContext, R.id.progress_bar_pip));
         pipLayer.addPanel(pipPanel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_PipLayer", playerContext.getVid(), "initUploadLog");

         return pipLayer;
      }
   }

   /**
    * Builds two DLNA root panels on one layer. Each gets its own instances of the state, 4K,
    * definition, stop, change-device, play and seek units with identical ids, followed by units
    * specific to that panel.
    */
   private Layer createDlnaLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 12);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 12, this, playerContext);
      } else {
         Layer dlnaLayer = new DlnaLayer(playerContext, R.layout.player_module_player_dlna_layer);
         // dlna panel
         BasePanel portraitSWDlnaRootPanel = new PortraitSWDlnaRootPanel(playerContext, R.id.portrait_sw_dlna_root_view, dlnaLayer)// 竖版小窗DLNA
               .addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))// DLNA设备状态栏
               .addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))// 4k
               .addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition))// DLNA清晰度
               .addUnit(new DlnaStopUnit(playerContext, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))// 关闭DLNA按钮
               .addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device))// 切换设备按钮
               .addUnit(new DlnaPlayBtnUnit(playerContext, R.id.play))
               .addUnit(new DlnaFullScreenUnit(playerContext, R.id.full_screen))
               .addUnit(new WelsaRenGuideBubbleUnit(playerContext, R.id.sync_listen_bubble, R.id.sync_listen_arrow))
               .addUnit(new MoreUnit(playerContext, true, R.id.dlna_more))
               .addUnit(new DlnaAddOneClickCastUnit(playerContext, R.id.add_one_click_cast_tv))
               .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar));
         // On top of the common set, the landscape panel adds back, title, return-live,
         // program-entry and a WelsaRenUnit. Its MoreUnit gets false, while the portrait
         // small-window panel passes true.
         BasePanel landscapeLWDlnaRootPanel = new LandscapeLWDlnaRootPanel(playerContext, R.id.landscape_lw_dlna_root_view, dlnaLayer)// 横版大屏DLNA
               .addUnit(new DlnaStateUnit(playerContext, R.id.iv_dlna_state_view, R.id.dlna_state_text_view, R.id.dlna_device_text_view, R.id.rename_device, R.id.dlna_device_connect_refresh))// DLNA设备状态栏
               .addUnit(new Dlna4KUnit(playerContext, R.id.text_view_4k, R.id.container_4k_text_icon, R.id.icon_view_4k, R.id.text_4k_definition_tips))// 4k
               .addUnit(new DlnaDefinitionUnit(playerContext, R.id.text_view_definition))// DLNA清晰度
               .addUnit(new DlnaStopUnit(playerContext, R.id.text_view_close, R.id.text_view_close_container, R.id.text_view_close_text))// 关闭DLNA按钮
               .addUnit(new DlnaChangeDeviceUnit(playerContext, R.id.text_view_change_device))// 切换设备按钮
               .addUnit(new DlnaPlayBtnUnit(playerContext, R.id.play))
               .addUnit(new PlayerSeekUnit(playerContext, R.id.current_time, R.id.total_time, R.id.play_seek_bar))
               .addUnit(new SimpleControllerClickUnit(playerContext, R.id.dlna_back, new BackClickEvent())) // 返回
               .addUnit(new MoreUnit(playerContext, false, R.id.dlna_more)) // more
               .addUnit(new TitleUnit(playerContext, R.id.title))
               .addUnit(new DlnaReturnLiveUnit(playerContext, R.id.return_live))
               .addUnit(new DlnaProgramEntryUnit(playerContext, R.id.program_btn))
               .addUnit(new WelsaRenUnit(playerContext, R.id.sync_listen_landscape_operate_view));

         // The portrait small-window panel is added first and the landscape panel second.
         dlnaLayer.addPanel(portraitSWDlnaRootPanel);
         dlnaLayer.addPanel(landscapeLWDlnaRootPanel);
         return dlnaLayer;
      }
   }

   /**
    * The last case in the switch builds a TVProgramLayer with one unit-less panel on
    * R.id.root_tv_program, bracketed by the paired trace calls.
    */
   private Layer createTVProgramLayer(PlayerContext playerContext) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7489, (short) 23);
      if (redirector != null) {
         return (Layer) redirector.redirect((short) 23, this, playerContext);
      } else {
         LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_TVProgramLayer", playerContext.getVid(), "initUploadLog");

         Layer layer = new TVProgramLayer(playerContext, R.layout.player_module_tv_program_layer);

         Panel panel = new TVProgramPanel(playerContext, R.id.root_tv_program, layer);
         layer.addPanel(panel);

         LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_TVProgramLayer", playerContext.getVid(), "initUploadLog");

         return layer;
      }
   }
}
