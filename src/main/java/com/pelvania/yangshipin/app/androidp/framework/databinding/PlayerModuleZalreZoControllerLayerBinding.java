/*
 * Binds the feed player controller layer layout to typed view references: inflate builds the tree
 * from R.layout.player_module_feed_player_controller_layer, bind looks up each required child by
 * id, and the constructor stores the found views in public fields. Every method first asks
 * PatchRedirectCenter for a redirector, using 1665 plus its own method number; when one is
 * returned, the call goes to it and the normal body is skipped. getRoot goes through
 * getRootLayout, so both return the same root object. A missing child makes bind throw instead of
 * returning a partly filled binding.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.AudioPanelRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.DefinitionToastView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PauseAdRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerToastTipView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitLWDlnaRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPlayerBottomView;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.SupportClearModeRelativeLayout;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedKingCardView;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedLandscapeLWBottomView;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedPortraitSWPlayerTitleView;
import com.tencent.videolite.android.component.player.liveplayer.ui.CutImageLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.ClearModeGestureView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModePanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLongPressModePanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitPlayUGCView;

/**
 * Holds one reference per bound view; the fields are public and not final, so callers read them
 * directly once bind has returned.
 */
public final class PlayerModuleZalreZoControllerLayerBinding implements ViewBinding {
  /**
   * The root passed to bind; the same object is also stored in controllerLayerBg.
   */
  @NonNull
  public SupportClearModeRelativeLayout rootView;

  /**
   * Not looked up by id: bind uses the root view itself here, so this field and rootView point to
   * one object.
   */
  @NonNull
  public SupportClearModeRelativeLayout controllerLayerBg;

  @NonNull
  public CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView;

  @NonNull
  public PlayerGestureAdjustView gestureAdjustView;

  /**
   * Filled from R.id.king_card_view_feed in bind.
   */
  @NonNull
  public FeedKingCardView jalmeRexViewFeed;

  @NonNull
  public FeedLandscapeLWBottomView landscapeLwBottomView;

  @NonNull
  public LiveLandscapeLWCenterView landscapeLwRightCenterView;

  @NonNull
  public LandscapeLWPlayerTitleView landscapeLwTitleView;

  @NonNull
  public PlayerLoadingView loadingView;

  @NonNull
  public LockPanelView lockPanelView;

  @NonNull
  public AudioPanelRootView longVideoAudioPanelRootView;

  @NonNull
  public DefinitionToastView playerDefinitionToastView;

  /**
   * Holds the ViewStub itself; calling inflate on a ViewStub removes the stub from its parent and
   * puts the inflated layout in its place, so this field never points at that inflated layout.
   */
  @NonNull
  public ViewStub playerFastSeekAnimationStub;

  @NonNull
  public PlayerToastTipView playerToastView;

  @NonNull
  public ClearModeGestureView portraitLwClearGestureView;

  @NonNull
  public PortraitClearModePanelView portraitLwClearPanelView;

  @NonNull
  public PortraitLWDlnaRootView portraitLwDlnaRootView;

  @NonNull
  public PortraitLongPressModePanelView portraitLwLongPressPanelView;

  @NonNull
  public PortraitPlayUGCView portraitLwUgcView;

  @NonNull
  public PortraitSWPlayerBottomView portraitSwBottomView;

  @NonNull
  public FeedPortraitSWPlayerTitleView portraitSwTitleView;

  @NonNull
  public PlayerSwitchDefinitionView switchDefinitionView;

  @NonNull
  public PauseAdRootView videoPauseAdPanelRootView;

  public PlayerModuleZalreZoControllerLayerBinding(
      @NonNull SupportClearModeRelativeLayout rootView,
      @NonNull SupportClearModeRelativeLayout controllerLayerBg,
      @NonNull CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView,
      @NonNull PlayerGestureAdjustView gestureAdjustView, @NonNull FeedKingCardView jalmeRexViewFeed,
      @NonNull FeedLandscapeLWBottomView landscapeLwBottomView,
      @NonNull LiveLandscapeLWCenterView landscapeLwRightCenterView,
      @NonNull LandscapeLWPlayerTitleView landscapeLwTitleView,
      @NonNull PlayerLoadingView loadingView, @NonNull LockPanelView lockPanelView,
      @NonNull AudioPanelRootView longVideoAudioPanelRootView,
      @NonNull DefinitionToastView playerDefinitionToastView,
      @NonNull ViewStub playerFastSeekAnimationStub, @NonNull PlayerToastTipView playerToastView,
      @NonNull ClearModeGestureView portraitLwClearGestureView,
      @NonNull PortraitClearModePanelView portraitLwClearPanelView,
      @NonNull PortraitLWDlnaRootView portraitLwDlnaRootView,
      @NonNull PortraitLongPressModePanelView portraitLwLongPressPanelView,
      @NonNull PortraitPlayUGCView portraitLwUgcView,
      @NonNull PortraitSWPlayerBottomView portraitSwBottomView,
      @NonNull FeedPortraitSWPlayerTitleView portraitSwTitleView,
      @NonNull PlayerSwitchDefinitionView switchDefinitionView,
      @NonNull PauseAdRootView videoPauseAdPanelRootView) {
    // The first argument, 1665, is the same in every method of this class, and the second number
    // differs per method; a non-null redirector takes over the whole constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1665, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, controllerLayerBg, cutImageLandscapeLwRightCenterView,
          gestureAdjustView, jalmeRexViewFeed, landscapeLwBottomView, landscapeLwRightCenterView,
          landscapeLwTitleView, loadingView, lockPanelView, longVideoAudioPanelRootView,
          playerDefinitionToastView, playerFastSeekAnimationStub, playerToastView, portraitLwClearGestureView,
          portraitLwClearPanelView, portraitLwDlnaRootView, portraitLwLongPressPanelView, portraitLwUgcView,
          portraitSwBottomView, portraitSwTitleView, switchDefinitionView, videoPauseAdPanelRootView);
      // Returning here means this constructor assigns none of the fields below.
      return;
    }
    this.rootView = rootView;
    this.controllerLayerBg = controllerLayerBg;
    this.cutImageLandscapeLwRightCenterView = cutImageLandscapeLwRightCenterView;
    this.gestureAdjustView = gestureAdjustView;
    this.jalmeRexViewFeed = jalmeRexViewFeed;
    this.landscapeLwBottomView = landscapeLwBottomView;
    this.landscapeLwRightCenterView = landscapeLwRightCenterView;
    this.landscapeLwTitleView = landscapeLwTitleView;
    this.loadingView = loadingView;
    this.lockPanelView = lockPanelView;
    this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
    this.playerDefinitionToastView = playerDefinitionToastView;
    this.playerFastSeekAnimationStub = playerFastSeekAnimationStub;
    this.playerToastView = playerToastView;
    this.portraitLwClearGestureView = portraitLwClearGestureView;
    this.portraitLwClearPanelView = portraitLwClearPanelView;
    this.portraitLwDlnaRootView = portraitLwDlnaRootView;
    this.portraitLwLongPressPanelView = portraitLwLongPressPanelView;
    this.portraitLwUgcView = portraitLwUgcView;
    this.portraitSwBottomView = portraitSwBottomView;
    this.portraitSwTitleView = portraitSwTitleView;
    this.switchDefinitionView = switchDefinitionView;
    this.videoPauseAdPanelRootView = videoPauseAdPanelRootView;
  }

  /**
   * Meets the ViewBinding contract by calling getRootLayout, so its own redirector (number 6) is
   * checked first and then getRootLayout's (number 2).
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1665, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  /**
   * Returns the root with its concrete type, for callers that need SupportClearModeRelativeLayout
   * rather than plain View.
   */
  @NonNull
  public SupportClearModeRelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1665, (short) 2);
    if (redirector != null) {
      return (SupportClearModeRelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Produces a detached tree, exactly as inflate(inflater, null, false).
   */
  @NonNull
  public static PlayerModuleZalreZoControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1665, (short) 3);
    if (redirector != null) {
      return (PlayerModuleZalreZoControllerLayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleZalreZoControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1665, (short) 4);
    if (redirector != null) {
      return (PlayerModuleZalreZoControllerLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent; when parent is not null it is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.player_module_feed_player_controller_layer, parent, false);
    // When attachToParent is true, parent must not be null, because parent.addView would then
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * The root must be a SupportClearModeRelativeLayout; any other type fails the first cast with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static PlayerModuleZalreZoControllerLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1665, (short) 5);
    if (redirector != null) {
      return (PlayerModuleZalreZoControllerLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // error code below; the success path leaves only through the return.
    missingId: {
      SupportClearModeRelativeLayout controllerLayerBg = (SupportClearModeRelativeLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss; for example, if
      // gesture_adjust_view is absent, the cut image check passes, id becomes
      // R.id.gesture_adjust_view, the break fires, and no later id is tried.
      id = R.id.cut_image_landscape_lw_right_center_view;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // the declared type on assignment, so a view with this id but another class throws
      // ClassCastException here instead of reaching the null check.
      CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView = rootView.findViewById(id);
      if (cutImageLandscapeLwRightCenterView == null) {
        break missingId;
      }

      id = R.id.gesture_adjust_view;
      PlayerGestureAdjustView gestureAdjustView = rootView.findViewById(id);
      if (gestureAdjustView == null) {
        break missingId;
      }

      id = R.id.king_card_view_feed;
      FeedKingCardView jalmeRexViewFeed = rootView.findViewById(id);
      if (jalmeRexViewFeed == null) {
        break missingId;
      }

      id = R.id.landscape_lw_bottom_view;
      FeedLandscapeLWBottomView landscapeLwBottomView = rootView.findViewById(id);
      if (landscapeLwBottomView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_right_center_view;
      LiveLandscapeLWCenterView landscapeLwRightCenterView = rootView.findViewById(id);
      if (landscapeLwRightCenterView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_title_view;
      LandscapeLWPlayerTitleView landscapeLwTitleView = rootView.findViewById(id);
      if (landscapeLwTitleView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      PlayerLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lock_panel_view;
      LockPanelView lockPanelView = rootView.findViewById(id);
      if (lockPanelView == null) {
        break missingId;
      }

      id = R.id.long_video_audio_panel_root_view;
      AudioPanelRootView longVideoAudioPanelRootView = rootView.findViewById(id);
      if (longVideoAudioPanelRootView == null) {
        break missingId;
      }

      id = R.id.player_definition_toast_view;
      DefinitionToastView playerDefinitionToastView = rootView.findViewById(id);
      if (playerDefinitionToastView == null) {
        break missingId;
      }

      id = R.id.player_fast_seek_animation_stub;
      ViewStub playerFastSeekAnimationStub = rootView.findViewById(id);
      if (playerFastSeekAnimationStub == null) {
        break missingId;
      }

      id = R.id.player_toast_view;
      PlayerToastTipView playerToastView = rootView.findViewById(id);
      if (playerToastView == null) {
        break missingId;
      }

      id = R.id.portrait_lw_clear_gesture_view;
      ClearModeGestureView portraitLwClearGestureView = rootView.findViewById(id);
      if (portraitLwClearGestureView == null) {
        break missingId;
      }

      id = R.id.portrait_lw_clear_panel_view;
      PortraitClearModePanelView portraitLwClearPanelView = rootView.findViewById(id);
      if (portraitLwClearPanelView == null) {
        break missingId;
      }

      id = R.id.portrait_lw_dlna_root_view;
      PortraitLWDlnaRootView portraitLwDlnaRootView = rootView.findViewById(id);
      if (portraitLwDlnaRootView == null) {
        break missingId;
      }

      id = R.id.portrait_lw_long_press_panel_view;
      PortraitLongPressModePanelView portraitLwLongPressPanelView = rootView.findViewById(id);
      if (portraitLwLongPressPanelView == null) {
        break missingId;
      }

      id = R.id.portrait_lw_ugc_view;
      PortraitPlayUGCView portraitLwUgcView = rootView.findViewById(id);
      if (portraitLwUgcView == null) {
        break missingId;
      }

      id = R.id.portrait_sw_bottom_view;
      PortraitSWPlayerBottomView portraitSwBottomView = rootView.findViewById(id);
      if (portraitSwBottomView == null) {
        break missingId;
      }

      id = R.id.portrait_sw_title_view;
      FeedPortraitSWPlayerTitleView portraitSwTitleView = rootView.findViewById(id);
      if (portraitSwTitleView == null) {
        break missingId;
      }

      id = R.id.switch_definition_view;
      PlayerSwitchDefinitionView switchDefinitionView = rootView.findViewById(id);
      if (switchDefinitionView == null) {
        break missingId;
      }

      id = R.id.video_pause_ad_panel_root_view;
      PauseAdRootView videoPauseAdPanelRootView = rootView.findViewById(id);
      if (videoPauseAdPanelRootView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as controllerLayerBg.
      return new PlayerModuleZalreZoControllerLayerBinding((SupportClearModeRelativeLayout) rootView,
          controllerLayerBg, cutImageLandscapeLwRightCenterView, gestureAdjustView, jalmeRexViewFeed,
          landscapeLwBottomView, landscapeLwRightCenterView, landscapeLwTitleView, loadingView,
          lockPanelView, longVideoAudioPanelRootView, playerDefinitionToastView,
          playerFastSeekAnimationStub, playerToastView, portraitLwClearGestureView,
          portraitLwClearPanelView, portraitLwDlnaRootView, portraitLwLongPressPanelView,
          portraitLwUgcView, portraitSwBottomView, portraitSwTitleView, switchDefinitionView,
          videoPauseAdPanelRootView);
    }
    // getResourceName returns the full package:type/entry name for the id left by the failed step,
    // and throws Resources.NotFoundException if these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate methods therefore give either a complete binding or an exception,
    // never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
