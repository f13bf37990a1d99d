/*
 * Wraps an already inflated live-player controller layer, a RelativeLayout, in an object whose
 * public fields point at the 22 views bind looks up by id, so callers reach them without repeated
 * lookups. The usual path is inflate, which inflates the layout and may add it to a parent, then
 * bind, which finds each view and hands them all to the constructor. bind fails fast with a
 * NullPointerException naming the first id it cannot find. Every method first asks
 * PatchRedirectCenter for a redirector under class key 1675 and a per-method index; when one is
 * returned, the call goes to it and the local body is skipped.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.DefinitionToastView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PauseAdRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerToastTipView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPlayerBottomView;
import com.tencent.videolite.android.component.player.liveplayer.ui.CutImageLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveDecorPanelView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWBottomView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWHighLightView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWMultiVideoView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWRightView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLargeRightInteractiveView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LivePortraitSWPlayerTitleView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveProductView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveStatusPanelView;

public final class PlayerModuleLivePlayerControllerLayerBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind stores the same RelativeLayout here and in controllerLayerBg,
   * so both fields refer to one object.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout controllerLayerBg;

  @NonNull
  public CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView;

  @NonNull
  public LiveDecorPanelView decorPanelView;

  @NonNull
  public PlayerGestureAdjustView gestureAdjustView;

  @NonNull
  public LiveLandscapeLWBottomView landscapeLwBottomView;

  @NonNull
  public LiveLandscapeLWHighLightView landscapeLwHighlightView;

  @NonNull
  public LiveLandscapeLWCenterView landscapeLwRightCenterView;

  @NonNull
  public LiveLandscapeLWMultiVideoView landscapeLwRightMultiVideoView;

  @NonNull
  public LiveLandscapeLWRightView landscapeLwRightView;

  @NonNull
  public LiveLandscapeLWPlayerTitleView landscapeLwTitleView;

  @NonNull
  public LiveLargeRightInteractiveView largeRightInteractive;

  @NonNull
  public PlayerLoadingView loadingView;

  @NonNull
  public LockPanelView lockPanel;

  @NonNull
  public AudioPanelRootView longVideoAudioPanelRootView;

  @NonNull
  public DefinitionToastView playerDefinitionToastView;

  /**
   * A ViewStub can be found by id only until it is inflated, because inflating removes the stub
   * from its parent; calling bind on a root whose stub was already inflated therefore throws for
   * this id.
   */
  @NonNull
  public ViewStub playerFastSeekAnimationStub;

  @NonNull
  public PlayerToastTipView playerToastView;

  @NonNull
  public PortraitSWPlayerBottomView portraitSwBottomView;

  @NonNull
  public LivePortraitSWPlayerTitleView portraitSwTitleView;

  @NonNull
  public LiveProductView product;

  @NonNull
  public LiveStatusPanelView statusPanelView;

  @NonNull
  public PlayerSwitchDefinitionView switchDefinitionView;

  @NonNull
  public PauseAdRootView videoPauseAdPanelRootView;

  public PlayerModuleLivePlayerControllerLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controllerLayerBg,
      @NonNull CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView,
      @NonNull LiveDecorPanelView decorPanelView, @NonNull PlayerGestureAdjustView gestureAdjustView,
      @NonNull LiveLandscapeLWBottomView landscapeLwBottomView,
      @NonNull LiveLandscapeLWHighLightView landscapeLwHighlightView,
      @NonNull LiveLandscapeLWCenterView landscapeLwRightCenterView,
      @NonNull LiveLandscapeLWMultiVideoView landscapeLwRightMultiVideoView,
      @NonNull LiveLandscapeLWRightView landscapeLwRightView,
      @NonNull LiveLandscapeLWPlayerTitleView landscapeLwTitleView,
      @NonNull LiveLargeRightInteractiveView largeRightInteractive,
      @NonNull PlayerLoadingView loadingView, @NonNull LockPanelView lockPanel,
      @NonNull AudioPanelRootView longVideoAudioPanelRootView,
      @NonNull DefinitionToastView playerDefinitionToastView,
      @NonNull ViewStub playerFastSeekAnimationStub, @NonNull PlayerToastTipView playerToastView,
      @NonNull PortraitSWPlayerBottomView portraitSwBottomView,
      @NonNull LivePortraitSWPlayerTitleView portraitSwTitleView, @NonNull LiveProductView product,
      @NonNull LiveStatusPanelView statusPanelView,
      @NonNull PlayerSwitchDefinitionView switchDefinitionView,
      @NonNull PauseAdRootView videoPauseAdPanelRootView) {
    // A hotfix patch, if installed, takes over this method.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1675, (short) 1);
    // When a redirector exists it receives this instance and all 24 arguments, and the early
    // return leaves every field unassigned, so later field reads see null unless the redirector
    // set them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, controllerLayerBg, cutImageLandscapeLwRightCenterView,
          decorPanelView, gestureAdjustView, landscapeLwBottomView, landscapeLwHighlightView,
          landscapeLwRightCenterView, landscapeLwRightMultiVideoView, landscapeLwRightView,
          landscapeLwTitleView, largeRightInteractive, loadingView, lockPanel, longVideoAudioPanelRootView,
          playerDefinitionToastView, playerFastSeekAnimationStub, playerToastView, portraitSwBottomView,
          portraitSwTitleView, product, statusPanelView, switchDefinitionView, videoPauseAdPanelRootView);
      return;
    }
    this.rootView = rootView;
    this.controllerLayerBg = controllerLayerBg;
    this.cutImageLandscapeLwRightCenterView = cutImageLandscapeLwRightCenterView;
    this.decorPanelView = decorPanelView;
    this.gestureAdjustView = gestureAdjustView;
    this.landscapeLwBottomView = landscapeLwBottomView;
    this.landscapeLwHighlightView = landscapeLwHighlightView;
    this.landscapeLwRightCenterView = landscapeLwRightCenterView;
    this.landscapeLwRightMultiVideoView = landscapeLwRightMultiVideoView;
    this.landscapeLwRightView = landscapeLwRightView;
    this.landscapeLwTitleView = landscapeLwTitleView;
    this.largeRightInteractive = largeRightInteractive;
    this.loadingView = loadingView;
    this.lockPanel = lockPanel;
    this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
    this.playerDefinitionToastView = playerDefinitionToastView;
    this.playerFastSeekAnimationStub = playerFastSeekAnimationStub;
    this.playerToastView = playerToastView;
    this.portraitSwBottomView = portraitSwBottomView;
    this.portraitSwTitleView = portraitSwTitleView;
    this.product = product;
    this.statusPanelView = statusPanelView;
    this.switchDefinitionView = switchDefinitionView;
    this.videoPauseAdPanelRootView = videoPauseAdPanelRootView;
  }

  /**
   * Satisfies ViewBinding by returning the root typed as View; without a redirector it delegates
   * to getRoot_2, so a patch at index 2 also changes this result, while index 6 replaces only this
   * method.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1675, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  /**
   * Typed accessor for the same root, returning RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1675, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attaching, so the root's layout_ attributes have
   * no container to build LayoutParams from; it has its own redirect index 3, separate from index
   * 4 of the three-argument form.
   */
  @NonNull
  public static PlayerModuleLivePlayerControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1675, (short) 3);
    if (redirector != null) {
      return (PlayerModuleLivePlayerControllerLayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the controller layer and returns it already bound; parent may be null only when
   * attachToParent is false, because attaching calls parent.addView, which throws
   * NullPointerException on a null parent.
   */
  @NonNull
  public static PlayerModuleLivePlayerControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1675, (short) 4);
    if (redirector != null) {
      // The redirector gets the three arguments packed in an Object array, with the boolean boxed.
      return (PlayerModuleLivePlayerControllerLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here; a non-null parent only lets the layout's root take
    // LayoutParams that fit that container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.player_module_live_player_controller_layer, parent, false);
    // Attaching by hand after inflation keeps the inflated layout root as the view handed to bind,
    // rather than the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree, either the one inflate just made or a tree
   * inflated elsewhere. rootView must be a RelativeLayout, or the cast below throws
   * ClassCastException before any lookup.
   */
  @NonNull
  public static PlayerModuleLivePlayerControllerLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1675, (short) 5);
    if (redirector != null) {
      return (PlayerModuleLivePlayerControllerLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only
    // full success returns from inside. For example, if gesture_adjust_view is absent, id is
    // R.id.gesture_adjust_view at the break and the message ends with that id's resource name;
    // later ids are never checked, so only the first missing one in this order is reported.
    missingId: {
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.cut_image_landscape_lw_right_center_view;
      // findViewById searches rootView and its descendants; a view that has this id but another
      // type makes the cast throw ClassCastException instead of reaching the null check.
      CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView = (CutImageLandscapeLWCenterView) rootView.findViewById(id);
      if (cutImageLandscapeLwRightCenterView == null) {
        break missingId;
      }

      id = R.id.decor_panel_view;
      LiveDecorPanelView decorPanelView = (LiveDecorPanelView) rootView.findViewById(id);
      if (decorPanelView == null) {
        break missingId;
      }

      id = R.id.gesture_adjust_view;
      PlayerGestureAdjustView gestureAdjustView = (PlayerGestureAdjustView) rootView.findViewById(id);
      if (gestureAdjustView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_bottom_view;
      LiveLandscapeLWBottomView landscapeLwBottomView = (LiveLandscapeLWBottomView) rootView.findViewById(id);
      if (landscapeLwBottomView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_highlight_view;
      LiveLandscapeLWHighLightView landscapeLwHighlightView = (LiveLandscapeLWHighLightView) rootView.findViewById(id);
      if (landscapeLwHighlightView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_right_center_view;
      LiveLandscapeLWCenterView landscapeLwRightCenterView = (LiveLandscapeLWCenterView) rootView.findViewById(id);
      if (landscapeLwRightCenterView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_right_multi_video_view;
      LiveLandscapeLWMultiVideoView landscapeLwRightMultiVideoView = (LiveLandscapeLWMultiVideoView) rootView.findViewById(id);
      if (landscapeLwRightMultiVideoView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_right_view;
      LiveLandscapeLWRightView landscapeLwRightView = (LiveLandscapeLWRightView) rootView.findViewById(id);
      if (landscapeLwRightView == null) {
        break missingId;
      }

      id = R.id.landscape_lw_title_view;
      LiveLandscapeLWPlayerTitleView landscapeLwTitleView = (LiveLandscapeLWPlayerTitleView) rootView.findViewById(id);
      if (landscapeLwTitleView == null) {
        break missingId;
      }

      id = R.id.large_right_interactive;
      LiveLargeRightInteractiveView largeRightInteractive = (LiveLargeRightInteractiveView) rootView.findViewById(id);
      if (largeRightInteractive == null) {
        break missingId;
      }

      id = R.id.loading_view;
      PlayerLoadingView loadingView = (PlayerLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lock_panel;
      LockPanelView lockPanel = (LockPanelView) rootView.findViewById(id);
      if (lockPanel == null) {
        break missingId;
      }

      id = R.id.long_video_audio_panel_root_view;
      AudioPanelRootView longVideoAudioPanelRootView = (AudioPanelRootView) rootView.findViewById(id);
      if (longVideoAudioPanelRootView == null) {
        break missingId;
      }

      id = R.id.player_definition_toast_view;
      DefinitionToastView playerDefinitionToastView = (DefinitionToastView) rootView.findViewById(id);
      if (playerDefinitionToastView == null) {
        break missingId;
      }

      id = R.id.player_fast_seek_animation_stub;
      ViewStub playerFastSeekAnimationStub = (ViewStub) rootView.findViewById(id);
      if (playerFastSeekAnimationStub == null) {
        break missingId;
      }

      id = R.id.player_toast_view;
      PlayerToastTipView playerToastView = (PlayerToastTipView) rootView.findViewById(id);
      if (playerToastView == null) {
        break missingId;
      }

      id = R.id.portrait_sw_bottom_view;
      PortraitSWPlayerBottomView portraitSwBottomView = (PortraitSWPlayerBottomView) rootView.findViewById(id);
      if (portraitSwBottomView == null) {
        break missingId;
      }

      id = R.id.portrait_sw_title_view;
      LivePortraitSWPlayerTitleView portraitSwTitleView = (LivePortraitSWPlayerTitleView) rootView.findViewById(id);
      if (portraitSwTitleView == null) {
        break missingId;
      }

      id = R.id.product;
      LiveProductView product = (LiveProductView) rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = R.id.status_panel_view;
      LiveStatusPanelView statusPanelView = (LiveStatusPanelView) rootView.findViewById(id);
      if (statusPanelView == null) {
        break missingId;
      }

      id = R.id.switch_definition_view;
      PlayerSwitchDefinitionView switchDefinitionView = (PlayerSwitchDefinitionView) rootView.findViewById(id);
      if (switchDefinitionView == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 22 views were found.
      id = R.id.video_pause_ad_panel_root_view;
      PauseAdRootView videoPauseAdPanelRootView = (PauseAdRootView) rootView.findViewById(id);
      if (videoPauseAdPanelRootView == null) {
        break missingId;
      }

      return new PlayerModuleLivePlayerControllerLayerBinding(relativeLayout, relativeLayout,
          cutImageLandscapeLwRightCenterView, decorPanelView, gestureAdjustView,
          landscapeLwBottomView, landscapeLwHighlightView, landscapeLwRightCenterView,
          landscapeLwRightMultiVideoView, landscapeLwRightView, landscapeLwTitleView,
          largeRightInteractive, loadingView, lockPanel, longVideoAudioPanelRootView,
          playerDefinitionToastView, playerFastSeekAnimationStub, playerToastView,
          portraitSwBottomView, portraitSwTitleView, product, statusPanelView,
          switchDefinitionView, videoPauseAdPanelRootView);
    }
    // getResourceName gives the id's full package:type/entry name; an id with no resource name
    // would make it throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
