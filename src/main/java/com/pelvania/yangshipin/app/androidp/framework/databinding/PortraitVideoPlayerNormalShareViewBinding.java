/*
 * Wraps the share control's layout in typed references: a LinearLayout root, a share icon and a
 * count label. The inflate overloads build the layout and hand the root to bind, which checks both
 * children by id and reuses the root as the share container. Every method first asks
 * PatchRedirectCenter for a redirector and, if one comes back, returns its result instead of
 * running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitVideoPlayerNormalShareViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivShare;

  /**
   * The same object as rootView, since bind assigns the root to it instead of searching by id.
   */
  @NonNull
  public LinearLayout llShare;

  @NonNull
  public TextView tvShareCount;

  public PortraitVideoPlayerNormalShareViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShare, @NonNull LinearLayout llShare,
      @NonNull TextView tvShareCount) {
    // With a redirector present, it receives this and the four arguments, and nothing is assigned
    // here.
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1924,(short) 1);if (patchRedirector != null) {patchRedirector.redirect((short) 1,new Object[]{this,rootView,ivShare,llShare,tvShareCount});return;}
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.tvShareCount = tvShareCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1924,(short) 2);if (patchRedirector != null) {return (LinearLayout) patchRedirector.redirect((short) 2,new Object[]{this});}
    return rootView;
  }

  @NonNull
  public static PortraitVideoPlayerNormalShareViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1924,(short) 3);if (patchRedirector != null) {return (PortraitVideoPlayerNormalShareViewBinding)patchRedirector.redirect((short) 3,new Object[]{inflater});}
    // Uses no parent, so the root is detached and its layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoPlayerNormalShareViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1924,(short) 4);if (patchRedirector != null) {return (PortraitVideoPlayerNormalShareViewBinding)patchRedirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
    // Inflating detached and then calling addView means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_video_player_normal_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoPlayerNormalShareViewBinding bind(@NonNull View rootView) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1924,(short) 5);if (patchRedirector != null) {return (PortraitVideoPlayerNormalShareViewBinding)patchRedirector.redirect((short) 5,new Object[]{rootView});}
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the icon lookup
      // has succeeded.
      LinearLayout llShare = (LinearLayout) rootView;

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      return new PortraitVideoPlayerNormalShareViewBinding((LinearLayout) rootView, ivShare,
          llShare, tvShareCount);
    }
    // If iv_share is missing, the label is never searched, so the message names iv_share even when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
