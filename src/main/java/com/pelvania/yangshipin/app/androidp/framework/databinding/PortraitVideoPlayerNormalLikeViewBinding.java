/*
 * Wraps the like control's layout in typed view references: a LinearLayout root, a LiteImageView
 * icon, a Lottie animation view and a count label. Both inflate overloads end in bind, and callers
 * that already hold the view can call bind directly; bind looks up each required child by id and
 * throws if one is absent. Each method first asks PatchRedirectCenter for a redirector and, when
 * one is returned, hands it the call and returns its result in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitVideoPlayerNormalLikeViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView ivLike;

  /**
   * Same object as rootView, because bind reuses the root instead of looking this container up by
   * id.
   */
  @NonNull
  public LinearLayout llLike;

  @NonNull
  public LottieAnimationView lvLike;

  @NonNull
  public TextView tvLikeCount;

  public PortraitVideoPlayerNormalLikeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView ivLike, @NonNull LinearLayout llLike,
      @NonNull LottieAnimationView lvLike, @NonNull TextView tvLikeCount) {
    // With a redirector present, it receives this and all five arguments, and no field is assigned
    // here.
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1921,(short) 1);if (patchRedirector != null) {patchRedirector.redirect((short) 1,new Object[]{this,rootView,ivLike,llLike,lvLike,tvLikeCount});return;}
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.lvLike = lvLike;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1921,(short) 2);if (patchRedirector != null) {return (LinearLayout) patchRedirector.redirect((short) 2,new Object[]{this});}
    return rootView;
  }

  @NonNull
  public static PortraitVideoPlayerNormalLikeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1921,(short) 3);if (patchRedirector != null) {return (PortraitVideoPlayerNormalLikeViewBinding)patchRedirector.redirect((short) 3,new Object[]{inflater});}
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoPlayerNormalLikeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1921,(short) 4);if (patchRedirector != null) {return (PortraitVideoPlayerNormalLikeViewBinding)patchRedirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
    // The inflater is told not to attach, and addView attaches it below instead; parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.portrait_video_player_normal_like_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoPlayerNormalLikeViewBinding bind(@NonNull View rootView) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1921,(short) 5);if (patchRedirector != null) {return (PortraitVideoPlayerNormalLikeViewBinding)patchRedirector.redirect((short) 5,new Object[]{rootView});}
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_like;
      LiteImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      // The root itself is the like container, so a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      LinearLayout llLike = (LinearLayout) rootView;

      id = R.id.lv_like;
      LottieAnimationView lvLike = rootView.findViewById(id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      return new PortraitVideoPlayerNormalLikeViewBinding((LinearLayout) rootView, ivLike, llLike,
          lvLike, tvLikeCount);
    }
    // Example: if iv_like is found but lv_like is not, id holds R.id.lv_like and the message ends
    // with that resource's full name; the lookup order decides which id is reported when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
