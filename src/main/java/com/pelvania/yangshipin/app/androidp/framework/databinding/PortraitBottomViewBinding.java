/*
 * Binds the portrait_bottom_view layout: a LinearLayout root, an ImageView, an inner LinearLayout,
 * two TagTextEllView views and a TextView. inflate builds the tree and calls bind, which looks up
 * each child by ID in field order and reuses the root as llBottom. When a lookup fails, bind
 * throws NullPointerException naming the first ID not found. getRoot returns the root through the
 * LinearLayout-typed getRoot_2. Each method first asks PatchRedirectCenter for a redirector under
 * key 1786 and its own index, and on a hit returns what the redirector returns.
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
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;

public final class PortraitBottomViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView imgDown;

  /**
   * Set from the root itself in bind, so it is the same object as rootView rather than a looked-up
   * child.
   */
  @NonNull
  public LinearLayout llBottom;

  @NonNull
  public LinearLayout llBottomView;

  @NonNull
  public TagTextEllView tvDes;

  @NonNull
  public TextView tvLookTime;

  @NonNull
  public TagTextEllView tvTitle;

  public PortraitBottomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomView,
      @NonNull TagTextEllView tvDes, @NonNull TextView tvLookTime,
      @NonNull TagTextEllView tvTitle) {
    // A redirected constructor assigns none of the seven fields in this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1786, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, imgDown, llBottom, llBottomView, tvDes,
          tvLookTime, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.llBottom = llBottom;
    this.llBottomView = llBottomView;
    this.tvDes = tvDes;
    this.tvLookTime = tvLookTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1786, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates so that a redirector for index 2 also covers the untyped getRoot.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1786, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1786, (short) 3);
    if (redirector != null) {
      return (PortraitBottomViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1786, (short) 4);
    if (redirector != null) {
      return (PortraitBottomViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1786, (short) 5);
    if (redirector != null) {
      return (PortraitBottomViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if img_down is found but tv_des is missing, id holds R.id.tv_des when the block
    // breaks, so the message names tv_des and tv_look_time and tv_title are never looked up.
    missingId: {
      // A null rootView throws a plain NullPointerException at the first findViewById call,
      // without the missing-ID message.
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      // Needs no null check and leaves id unchanged, since the root is cast rather than looked up;
      // a non-LinearLayout root throws ClassCastException here.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TagTextEllView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = rootView.findViewById(id);
      if (tvLookTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TagTextEllView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both rootView and llBottom receive the same root object.
      return new PortraitBottomViewBinding((LinearLayout) rootView, imgDown, llBottom, llBottomView,
          tvDes, tvLookTime, tvTitle);
    }
    // getResourceName turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
