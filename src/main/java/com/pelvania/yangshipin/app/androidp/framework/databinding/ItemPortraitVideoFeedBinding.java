/*
 * Holds typed references to the views of the item_portrait_video_feed layout so callers avoid
 * repeated lookups. inflate builds the layout from its resource without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind finds each required child by ID, then
 * calls the constructor; a missing child aborts with a NullPointerException naming its resource.
 * Before running its own body, every constructor and method asks PatchRedirectCenter for a
 * redirector under a fixed pair of numbers. If one is returned, the call and its arguments go to
 * the redirector, and its result is used instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerClearView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerGestureView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerPanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerBgImageView;

public final class ItemPortraitVideoFeedBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot and getRoot_2 both end up
   * returning it.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public FrameLayout flPlayer;

  @NonNull
  public PortraitVideoPlayerBgImageView portraitNormalBgImage;

  @NonNull
  public PortraitVideoPlayerGestureView portraitVideoGestureView;

  @NonNull
  public PortraitVideoPlayerPanelView portraitVideoLwView;

  @NonNull
  public PortraitVideoPlayerClearView portraitVideoPlayerClearView;

  @NonNull
  public View vBottom;

  public ItemPortraitVideoFeedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPlayer, @NonNull PortraitVideoPlayerBgImageView portraitNormalBgImage,
      @NonNull PortraitVideoPlayerGestureView portraitVideoGestureView,
      @NonNull PortraitVideoPlayerPanelView portraitVideoLwView,
      @NonNull PortraitVideoPlayerClearView portraitVideoPlayerClearView, @NonNull View vBottom) {
    // When a redirector exists the assignments below are skipped, so every field keeps its default
    // null unless the redirector sets it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, flPlayer, portraitNormalBgImage,
          portraitVideoGestureView, portraitVideoLwView, portraitVideoPlayerClearView, vBottom);
      return;
    }
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.portraitNormalBgImage = portraitNormalBgImage;
    this.portraitVideoGestureView = portraitVideoGestureView;
    this.portraitVideoLwView = portraitVideoLwView;
    this.portraitVideoPlayerClearView = portraitVideoPlayerClearView;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot goes through getRoot_2 rather than reading rootView, so a redirector for getRoot_2
    // also decides what getRoot returns.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPortraitVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 3);
    if (redirector != null) {
      return (ItemPortraitVideoFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent the root is built standalone and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 4);
    if (redirector != null) {
      return (ItemPortraitVideoFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attach false even when attachToParent is true, so the parent still supplies
    // layout parameters, then adds the view itself; attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_portrait_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitVideoFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1446, (short) 5);
    if (redirector != null) {
      return (ItemPortraitVideoFeedBinding) redirector.redirect((short) 5, rootView);
    }
    // id is overwritten before each lookup, so after a break it holds the ID of the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, straight to the error
    // path; later lookups are not attempted.
    missingId: {
      id = R.id.fl_player;
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.portrait_normal_bg_image;
      PortraitVideoPlayerBgImageView portraitNormalBgImage = rootView.findViewById(id);
      if (portraitNormalBgImage == null) {
        break missingId;
      }

      id = R.id.portrait_video_gesture_view;
      PortraitVideoPlayerGestureView portraitVideoGestureView = rootView.findViewById(id);
      if (portraitVideoGestureView == null) {
        break missingId;
      }

      id = R.id.portrait_video_lw_view;
      PortraitVideoPlayerPanelView portraitVideoLwView = rootView.findViewById(id);
      if (portraitVideoLwView == null) {
        break missingId;
      }

      id = R.id.portrait_video_player_clear_view;
      PortraitVideoPlayerClearView portraitVideoPlayerClearView = rootView.findViewById(id);
      if (portraitVideoPlayerClearView == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPortraitVideoFeedBinding((LinearLayout) rootView, flPlayer,
          portraitNormalBgImage, portraitVideoGestureView, portraitVideoLwView,
          portraitVideoPlayerClearView, vBottom);
    }
    // Example: if fl_player is found but portrait_normal_bg_image is not, id is
    // R.id.portrait_normal_bg_image and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
