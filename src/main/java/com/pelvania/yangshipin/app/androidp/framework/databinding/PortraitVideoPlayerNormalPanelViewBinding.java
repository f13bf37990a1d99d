/*
 * Wraps the player panel layout in typed references: a FrameLayout root, a play ImageView, a cast
 * view and a bottom bar view. Callers get an instance from an inflate overload, which builds the
 * layout and delegates to bind, or from bind on a view they already hold. bind finds the three
 * children by id under the root and throws NullPointerException naming the first one it cannot
 * find. Every method, the constructor included, first checks PatchRedirectCenter for a redirector;
 * when one exists, the call goes to it and the rest of the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerNormalBottomView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerDetailCastView;

public final class PortraitVideoPlayerNormalPanelViewBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the only field bind does not find by id.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView ivPlay;

  @NonNull
  public PortraitVideoPlayerDetailCastView portraitDetailCastView;

  @NonNull
  public PortraitVideoPlayerNormalBottomView portraitNormalBottomView;

  public PortraitVideoPlayerNormalPanelViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlay,
      @NonNull PortraitVideoPlayerDetailCastView portraitDetailCastView,
      @NonNull PortraitVideoPlayerNormalBottomView portraitNormalBottomView) {
    // The redirector gets this followed by the three child views, and the assignments below are
    // skipped.
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1922,(short) 1);if (patchRedirector != null) {patchRedirector.redirect((short) 1,new Object[]{this,rootView,ivPlay,portraitDetailCastView,portraitNormalBottomView});return;}
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.portraitDetailCastView = portraitDetailCastView;
    this.portraitNormalBottomView = portraitNormalBottomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // A redirector's result is cast to FrameLayout, so it must return that type or the cast
    // throws.
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1922,(short) 2);if (patchRedirector != null) {return (FrameLayout) patchRedirector.redirect((short) 2,new Object[]{this});}
    return rootView;
  }

  @NonNull
  public static PortraitVideoPlayerNormalPanelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1922,(short) 3);if (patchRedirector != null) {return (PortraitVideoPlayerNormalPanelViewBinding)patchRedirector.redirect((short) 3,new Object[]{inflater});}
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoPlayerNormalPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1922,(short) 4);if (patchRedirector != null) {return (PortraitVideoPlayerNormalPanelViewBinding)patchRedirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
    // Passing false keeps the inflater from attaching, and addView attaches it below instead; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.portrait_video_player_normal_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoPlayerNormalPanelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1922,(short) 5);if (patchRedirector != null) {return (PortraitVideoPlayerNormalPanelViewBinding)patchRedirector.redirect((short) 5,new Object[]{rootView});}
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are searched in the order play button, cast view, bottom view, and the first null
      // ends the search.
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.portrait_detail_cast_view;
      PortraitVideoPlayerDetailCastView portraitDetailCastView = rootView.findViewById(id);
      if (portraitDetailCastView == null) {
        break missingId;
      }

      id = R.id.portrait_normal_bottom_view;
      PortraitVideoPlayerNormalBottomView portraitNormalBottomView = rootView.findViewById(id);
      if (portraitNormalBottomView == null) {
        break missingId;
      }

      // Only here is the root cast, so a root that is not a FrameLayout throws ClassCastException
      // after all three lookups succeed.
      return new PortraitVideoPlayerNormalPanelViewBinding((FrameLayout) rootView, ivPlay,
          portraitDetailCastView, portraitNormalBottomView);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view, for example the cast view when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
