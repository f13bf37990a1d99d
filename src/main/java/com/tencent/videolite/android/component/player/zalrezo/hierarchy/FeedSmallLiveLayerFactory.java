/*
 * Builds the layer stack for a small feed live player: a root layer plus player, controller and
 * tips layers, each filled with its panels and units. The host first asks isSupport, which accepts
 * only main layer types. createLayer then sends PLAYER, CONTROLLER and TIPS to their builders and
 * returns null for any other type. The VideoViewWrapper given at construction is the one shared
 * piece of state: its view is placed inside the player layer. Every method first asks
 * PatchRedirectCenter for a redirector and, when one comes back, forwards the call to it and skips
 * its own body.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.player_layer.PlayerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWBottomPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedEarlyMarkLabelUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.PlayerTipsPanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.FeedControllerGesturePanel;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.FeedControllerLayer;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.SeekBackUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth.SmoothPlayerRootViewPanel;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

public class FeedSmallLiveLayerFactory implements LayerFactory {
  /**
   * Set once by the constructor and read only by createPlayerLayer, so it must be non-null before
   * a PLAYER layer is requested.
   */
  public VideoViewWrapper mVideoViewWrapper;

  public FeedSmallLiveLayerFactory(VideoViewWrapper videoViewWrapper) {
    // If a redirector exists for this constructor it receives the argument, and the field below
    // stays unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, videoViewWrapper);
      return;
    }
    this.mVideoViewWrapper = videoViewWrapper;
  }

  @Override
  public boolean isSupport(LayerType layerType) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 3);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 3, this, layerType);
    }
    // This is wider than createLayer: a main type other than PLAYER, CONTROLLER or TIPS passes
    // here but then yields null.
    return LayerType.isMainLayer(layerType);
  }

  @Override
  public Layer createLayer(LayerType layerType, PlayerContext playerContext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 2);
    if (redirector != null) {
      return (Layer) redirector.redirect((short) 2, this, layerType, playerContext);
    }
    // Callers must tolerate a null result for every type outside the three cases below.
    switch (layerType) {
      case PLAYER:
        return createPlayerLayer(playerContext);
      case CONTROLLER:
        return createControllerLayer(playerContext);
      case TIPS:
        return createTipsLayer(playerContext);
      default:
        return null;
    }
  }

  @Override
  public LayerList createRootLayer(PlayerContext playerContext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 4);
    if (redirector != null) {
      return (LayerList) redirector.redirect((short) 4, this, playerContext);
    }
    // The root layer inflates the small feed layout, and the panel binds to the player root view
    // id inside that layout; RootLayer is returned directly as the LayerList.
    final RootLayer rootLayer = new RootLayer(playerContext, R.layout.player_module_feed_small_root_layer);
    rootLayer.addPanel(new SmoothPlayerRootViewPanel(playerContext, R.id.qqlive_player_root_view, rootLayer));
    return rootLayer;
  }

  /**
   * 播放器Layer
   */
  private Layer createPlayerLayer(PlayerContext playerContext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 5);
    if (redirector != null) {
      return (Layer) redirector.redirect((short) 5, this, playerContext);
    }
    // The metric before construction and the event after it share the tag, name, vid and "init",
    // so they bracket the creation of the layer.
    LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "init");
    // The wrapper's view goes into the layer, which ties this layer to the constructor argument.
    Layer playerLayer = new PlayerLayer(playerContext, mVideoViewWrapper.getView());
    LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", playerContext.getVid(), "init");
    return playerLayer;
  }

  /**
   * 控制器Layer
   */
  private Layer createControllerLayer(PlayerContext playerContext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 7);
    if (redirector != null) {
      return (Layer) redirector.redirect((short) 7, this, playerContext);
    }
    LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "init");
    // Every panel id below must exist in this small controller layout, because the panels are
    // bound against it.
    BaseLayer playerControllerLayer = new FeedControllerLayer(playerContext, R.layout.player_module_feed_player_controller_layer_small);
    // 手势panel
    Panel playerGesturePanel = new FeedControllerGesturePanel(playerContext, R.id.controller_layer_bg, playerControllerLayer);
    //loading panel
    Panel loadingPanel = new LoadingPanel(playerContext, R.id.loading_view, playerControllerLayer)
        .addUnit(new LoadingBgUnit(playerContext, R.id.loading_bg, R.color.transparent));
    // 底部panel
    Panel landscapeLWBottomPanel = new LandscapeLWBottomPanel(playerContext, R.id.landscape_lw_bottom_view, playerControllerLayer)
        .addUnit(new SeekBackUnit(playerContext, R.id.mSeekView, R.id.mBtnReturnLive));

    // This event is logged after the panels are built but before they are attached, so it does not
    // cover the addPanel calls.
    LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", playerContext.getVid(), "init");
    // The panels are attached in this order: gesture first, then loading, then bottom.
    playerControllerLayer.addPanel(playerGesturePanel);
    playerControllerLayer.addPanel(loadingPanel);
    playerControllerLayer.addPanel(landscapeLWBottomPanel);
    return playerControllerLayer;
  }

  /**
   * 中央提示Layer
   */
  private Layer createTipsLayer(PlayerContext playerContext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8383, (short) 6);
    if (redirector != null) {
      return (Layer) redirector.redirect((short) 6, this, playerContext);
    }
    // The tips layer holds a single panel, and that panel holds only the early mark label unit.
    BaseLayer tipsLayer = new PlayerTipsLayer(playerContext, R.layout.player_module_player_tips_layer);
    Panel tipsPanel = new PlayerTipsPanel(playerContext, R.id.tips_player, tipsLayer);
    tipsPanel.addUnit(new FeedEarlyMarkLabelUnit(playerContext, R.id.feed_marklabel));
    tipsLayer.addPanel(tipsPanel);
    return tipsLayer;
  }

}
