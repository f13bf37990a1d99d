/*
 * Binds the player_portrait_video_feed_controller_layer layout, whose root is a RelativeLayout, to
 * thirteen typed fields holding the player panel views inside it. inflate creates the tree and
 * hands its root to bind, which checks eleven required children by id, one after another. It
 * throws a NullPointerException naming the first one not found, before anything is constructed.
 * Every method first asks PatchRedirectCenter for a redirector under this class's id and a
 * per-method slot from 1 to 5, and when one exists returns its result instead of running its own
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.AudioPanelRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWDlnaRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerBottomView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.liveplayer.ui.CutImageLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWCenterView;

public final class PlayerPortraitVideoFeedControllerLayerBinding implements ViewBinding {
  /**
   * Root of the layout; when built by bind it is the same object as controllerLayerBg.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout controllerLayerBg;

  /**
   * Each field's type must match the class of the view with that id in the layout; findViewById
   * casts to the declared local type in bind, so a mismatch surfaces there as ClassCastException,
   * not as the missing-view error.
   */
  @NonNull
  public CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView;

  @NonNull
  public PlayerGestureAdjustView gestureAdjustView;

  @NonNull
  public LandscapeLWPlayerBottomView landscapeLwBottomView;

  @NonNull
  public LandscapeLWDlnaRootView landscapeLwDlnaRootView;

  @NonNull
  public LiveLandscapeLWCenterView landscapeLwRightCenterView;

  @NonNull
  public LandscapeLWPlayerTitleView landscapeLwTitleView;

  @NonNull
  public PlayerLoadingView loadingView;

  @NonNull
  public LockPanelView lockPanel;

  @NonNull
  public AudioPanelRootView longVideoAudioPanelRootView;

  /**
   * Holds the ViewStub itself, not the view it later inflates; once a ViewStub is inflated it
   * leaves the hierarchy, so this field then refers to a detached stub.
   */
  @NonNull
  public ViewStub playerFastSeekAnimationStub;

  @NonNull
  public PlayerSwitchDefinitionView switchDefinitionView;

  /**
   * Stores the thirteen views in field order without checks; the parameter order must match the
   * call at the end of bind.
   */
  public PlayerPortraitVideoFeedControllerLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controllerLayerBg,
      @NonNull CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView,
      @NonNull PlayerGestureAdjustView gestureAdjustView,
      @NonNull LandscapeLWPlayerBottomView landscapeLwBottomView,
      @NonNull LandscapeLWDlnaRootView landscapeLwDlnaRootView,
      @NonNull LiveLandscapeLWCenterView landscapeLwRightCenterView,
      @NonNull LandscapeLWPlayerTitleView landscapeLwTitleView,
      @NonNull PlayerLoadingView loadingView, @NonNull LockPanelView lockPanel,
      @NonNull AudioPanelRootView longVideoAudioPanelRootView,
      @NonNull ViewStub playerFastSeekAnimationStub,
      @NonNull PlayerSwitchDefinitionView switchDefinitionView) {
    // Slot 1 is the constructor: the redirector receives this instance and all thirteen arguments,
    // and the field assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, controllerLayerBg,
          cutImageLandscapeLwRightCenterView, gestureAdjustView, landscapeLwBottomView,
          landscapeLwDlnaRootView, landscapeLwRightCenterView, landscapeLwTitleView, loadingView,
          lockPanel, longVideoAudioPanelRootView, playerFastSeekAnimationStub,
          switchDefinitionView);
      return;
    }
    this.rootView = rootView;
    this.controllerLayerBg = controllerLayerBg;
    this.cutImageLandscapeLwRightCenterView = cutImageLandscapeLwRightCenterView;
    this.gestureAdjustView = gestureAdjustView;
    this.landscapeLwBottomView = landscapeLwBottomView;
    this.landscapeLwDlnaRootView = landscapeLwDlnaRootView;
    this.landscapeLwRightCenterView = landscapeLwRightCenterView;
    this.landscapeLwTitleView = landscapeLwTitleView;
    this.loadingView = loadingView;
    this.lockPanel = lockPanel;
    this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
    this.playerFastSeekAnimationStub = playerFastSeekAnimationStub;
    this.switchDefinitionView = switchDefinitionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // When the binding came from bind, this is the same view that controllerLayerBg holds.
    return rootView;
  }

  @NonNull
  public static PlayerPortraitVideoFeedControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 3);
    if (redirector != null) {
      return (PlayerPortraitVideoFeedControllerLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent and no attach: the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPortraitVideoFeedControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 4);
    if (redirector != null) {
      return (PlayerPortraitVideoFeedControllerLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent, and bind would look up children in the wrong view.
    View root = inflater.inflate(R.layout.player_portrait_video_feed_controller_layer, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPortraitVideoFeedControllerLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1873, (short) 5);
    if (redirector != null) {
      return (PlayerPortraitVideoFeedControllerLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // The root must itself be a RelativeLayout; any other type throws ClassCastException here
    // before any child lookup.
    RelativeLayout controllerLayerBg = (RelativeLayout) rootView;

    // Each block below follows one pattern: look up the id, and on null build the message from
    // getResourceName and throw. The first missing view in this order stops bind, so a layout
    // lacking both loading_view and lock_panel reports only loading_view.
    CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView =
        rootView.findViewById(R.id.cut_image_landscape_lw_right_center_view);
    if (cutImageLandscapeLwRightCenterView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cut_image_landscape_lw_right_center_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // in the layout.
    PlayerGestureAdjustView gestureAdjustView = rootView.findViewById(R.id.gesture_adjust_view);
    if (gestureAdjustView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.gesture_adjust_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LandscapeLWPlayerBottomView landscapeLwBottomView =
        rootView.findViewById(R.id.landscape_lw_bottom_view);
    if (landscapeLwBottomView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.landscape_lw_bottom_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LandscapeLWDlnaRootView landscapeLwDlnaRootView =
        rootView.findViewById(R.id.landscape_lw_dlna_root_view);
    if (landscapeLwDlnaRootView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.landscape_lw_dlna_root_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LiveLandscapeLWCenterView landscapeLwRightCenterView =
        rootView.findViewById(R.id.landscape_lw_right_center_view);
    if (landscapeLwRightCenterView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.landscape_lw_right_center_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LandscapeLWPlayerTitleView landscapeLwTitleView =
        rootView.findViewById(R.id.landscape_lw_title_view);
    if (landscapeLwTitleView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.landscape_lw_title_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after the six lookups above have all found their views.
    PlayerLoadingView loadingView = rootView.findViewById(R.id.loading_view);
    if (loadingView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.loading_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LockPanelView lockPanel = rootView.findViewById(R.id.lock_panel);
    if (lockPanel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.lock_panel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AudioPanelRootView longVideoAudioPanelRootView =
        rootView.findViewById(R.id.long_video_audio_panel_root_view);
    if (longVideoAudioPanelRootView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.long_video_audio_panel_root_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Null here if the stub was already inflated, because an inflated ViewStub no longer sits in
    // the tree; bind must therefore run before the stub is inflated.
    ViewStub playerFastSeekAnimationStub =
        rootView.findViewById(R.id.player_fast_seek_animation_stub);
    if (playerFastSeekAnimationStub == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.player_fast_seek_animation_stub);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Last of the eleven checks; passing it means every required view was found.
    PlayerSwitchDefinitionView switchDefinitionView =
        rootView.findViewById(R.id.switch_definition_view);
    if (switchDefinitionView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.switch_definition_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, as the root and as controllerLayerBg, so both fields refer to the
    // same RelativeLayout.
    return new PlayerPortraitVideoFeedControllerLayerBinding((RelativeLayout) rootView,
        controllerLayerBg, cutImageLandscapeLwRightCenterView, gestureAdjustView,
        landscapeLwBottomView, landscapeLwDlnaRootView, landscapeLwRightCenterView,
        landscapeLwTitleView, loadingView, lockPanel, longVideoAudioPanelRootView,
        playerFastSeekAnimationStub, switchDefinitionView);
  }
}
