/*
 * Binds the views of the player_module_tv_channel_animation_layout resource to typed fields.
 * inflate builds the view tree from that layout and hands its root to bind. bind looks up each
 * required child by id and fails with a NullPointerException naming the first one it cannot find;
 * otherwise it passes the views to the constructor. getRoot returns the root through getRoot_2.
 * The constructor and every method first ask PatchRedirectCenter for a redirector under class key
 * 1858 and a per-method index; when one is returned, the call goes to it with the same arguments
 * and the body that follows is skipped.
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

public final class PlayerModuleTvChannelAnimationLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child for this field.
   */
  @NonNull
  public LinearLayout llChannelAnimation;

  @NonNull
  public TextView tvAnimation;

  @NonNull
  public LottieAnimationView tvChannelAnimation;

  public PlayerModuleTvChannelAnimationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChannelAnimation, @NonNull TextView tvAnimation,
      @NonNull LottieAnimationView tvChannelAnimation) {
    // Index 1 selects the constructor. If a redirector exists, it receives this instance and every
    // argument, and the assignments below do not run, so the fields keep their default null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, llChannelAnimation, tvAnimation, tvChannelAnimation);
      return;
    }
    this.rootView = rootView;
    this.llChannelAnimation = llChannelAnimation;
    this.tvAnimation = tvAnimation;
    this.tvChannelAnimation = tvChannelAnimation;
  }

  /**
   * Satisfies ViewBinding with the plain View type by delegating to getRoot_2. A redirector for
   * index 2 therefore also affects this path, unless one for index 6 intercepts the call first.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleTvChannelAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 3);
    if (redirector != null) {
      return (PlayerModuleTvChannelAnimationLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleTvChannelAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 4);
    if (redirector != null) {
      return (PlayerModuleTvChannelAnimationLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is never passed to the inflater. The root is created detached and added by
    // hand below, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.player_module_tv_channel_animation_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleTvChannelAnimationLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 5);
    if (redirector != null) {
      return (PlayerModuleTvChannelAnimationLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the most recently looked-up resource id, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      // The root must itself be a LinearLayout; any other view type makes this cast throw
      // ClassCastException before any lookup runs.
      LinearLayout llChannelAnimation = (LinearLayout) rootView;

      // findViewById searches the root and all its descendants. Lookups run in this order, so if
      // both children are absent only tv_animation is reported.
      id = R.id.tv_animation;
      TextView tvAnimation = rootView.findViewById(id);
      if (tvAnimation == null) {
        break missingId;
      }

      id = R.id.tv_channel_animation;
      LottieAnimationView tvChannelAnimation = rootView.findViewById(id);
      if (tvChannelAnimation == null) {
        break missingId;
      }

      return new PlayerModuleTvChannelAnimationLayoutBinding((LinearLayout) rootView,
          llChannelAnimation, tvAnimation, tvChannelAnimation);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/tv_channel_animation when only the Lottie view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
