/*
 * Holds the views of a ConstraintLayout item made up of two ImageViews, ivTag and livRightIcon,
 * and a TextView, tvTopicTitle. The item can be built by inflating its layout resource or by
 * binding an existing root. Both inflate overloads funnel into bind, which resolves the three
 * children in turn and constructs the holder only when all of them are present. Each of the six
 * methods first requests a redirector using this class's key and a method index from 1 to 6. A
 * non-null redirector receives the call's arguments, and its result is returned in place of the
 * method's own logic.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopTrendingTopicItemLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivTag;

  @NonNull
  public ImageView livRightIcon;

  @NonNull
  public TextView tvTopicTitle;

  public TopTrendingTopicItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull ImageView livRightIcon, @NonNull TextView tvTopicTitle) {
    // A redirect returns before the four assignments, leaving the fields unset by this
    // constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1828, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivTag, livRightIcon, tvTopicTitle);
      return;
    }
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.livRightIcon = livRightIcon;
    this.tvTopicTitle = tvTopicTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1828, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 covers getRoot. Without a redirect, the result comes from getRootView, which is
    // itself redirectable under index 2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1828, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static TopTrendingTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1828, (short) 3);
    if (redirector != null) {
      return (TopTrendingTopicItemLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTrendingTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1828, (short) 4);
    if (redirector != null) {
      return (TopTrendingTopicItemLayoutBinding) redirector.redirect((short) 4, new Object[]{ inflater, parent, Boolean.valueOf(attachToParent) });
    }
    // Passing the parent lets the parent shape the root's LayoutParams without attaching the root.
    // Attachment depends only on the flag checked next.
    View root = inflater.inflate(R.layout.top_trending_topic_item_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTrendingTopicItemLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1828, (short) 5);
    if (redirector != null) {
      return (TopTrendingTopicItemLayoutBinding) redirector.redirect((short) 5, rootView);
    }

    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order iv_tag, liv_right_icon, tv_topic_title. Only the first view
      // that is missing is reported.
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.liv_right_icon;
      ImageView livRightIcon = rootView.findViewById(id);
      if (livRightIcon == null) {
        break missingId;
      }

      // For example, if both image views are found and tv_topic_title is absent, id is
      // R.id.tv_topic_title when the break happens, and the exception message carries its resource
      // name.
      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TopTrendingTopicItemLayoutBinding((ConstraintLayout) rootView, ivTag,
          livRightIcon, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
