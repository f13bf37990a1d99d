/*
 * Binds the skip-video layer layout, a FrameLayout root holding a toast tip view, a next-video tip
 * view and a skip start/end tip view, to typed fields. inflate creates the layout without
 * attaching it, optionally adds it to a parent, and calls bind. bind checks the three children in
 * a fixed order and builds the instance only when all exist. Every method first asks
 * PatchRedirectCenter for a redirector and, if one comes back, delegates its arguments to it and
 * returns.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerToastTipView;
import com.tencent.videolite.android.component.player.common.ui.panelview.ShowNextVideoTipView;
import com.tencent.videolite.android.component.player.common.ui.panelview.SkipVideoStartEndTipView;

public final class PlayerModulePlayerSkipVideoLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public PlayerToastTipView playerToastView;

  @NonNull
  public ShowNextVideoTipView showNextVideoView;

  @NonNull
  public SkipVideoStartEndTipView skipTipsView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and rootView always point
   * to the same FrameLayout when built through bind.
   */
  @NonNull
  public FrameLayout skipVideoPlayer;

  public PlayerModulePlayerSkipVideoLayerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerToastTipView playerToastView, @NonNull ShowNextVideoTipView showNextVideoView,
      @NonNull SkipVideoStartEndTipView skipTipsView, @NonNull FrameLayout skipVideoPlayer) {
    // When a redirector is returned, the method returns before assigning any of the five fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1750, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, playerToastView, showNextVideoView, skipTipsView,
          skipVideoPlayer);
      return;
    }
    this.rootView = rootView;
    this.playerToastView = playerToastView;
    this.showNextVideoView = showNextVideoView;
    this.skipTipsView = skipTipsView;
    this.skipVideoPlayer = skipVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1750, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerSkipVideoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1750, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerSkipVideoLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form supplies a null parent and false, giving a view outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerSkipVideoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1750, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerSkipVideoLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout root is returned because attachToRoot is false. attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_module_player_skip_video_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerSkipVideoLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1750, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerSkipVideoLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in the order toast, next-video, skip tips, and id is updated before each. A
    // break therefore reports the first view not found; if only skip_tips_view is absent, the
    // first two lookups succeed and the message names skip_tips_view.
    missingId: {
      id = R.id.player_toast_view;
      PlayerToastTipView playerToastView = rootView.findViewById(id);
      if (playerToastView == null) {
        break missingId;
      }

      id = R.id.show_next_video_view;
      ShowNextVideoTipView showNextVideoView = rootView.findViewById(id);
      if (showNextVideoView == null) {
        break missingId;
      }

      id = R.id.skip_tips_view;
      SkipVideoStartEndTipView skipTipsView = rootView.findViewById(id);
      if (skipTipsView == null) {
        break missingId;
      }

      // No ID is checked for this field, since it reuses the root; it can never be the view named
      // in the missing-view exception.
      FrameLayout skipVideoPlayer = (FrameLayout) rootView;

      // Both this cast and the one above require the root to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new PlayerModulePlayerSkipVideoLayerBinding((FrameLayout) rootView, playerToastView,
          showNextVideoView, skipTipsView, skipVideoPlayer);
    }
    // The resource name of the ID left in id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
