/*
 * Binds the follow_button_2 layout, whose views are inflated straight into a caller-supplied
 * parent, and keeps that parent as its root alongside a follow icon and label. inflate adds the
 * layout's views to the parent and then binds the parent itself, so the root is whatever view the
 * caller passed. Each method first checks PatchRedirectCenter under class number 1118, with the
 * constructor at index 1, getRoot at 2, inflate at 3 and bind at 4.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowButton2Binding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView ivFollow;

  @NonNull
  public TextView tvFollow;

  public FollowButton2Binding(@NonNull View rootView, @NonNull ImageView ivFollow,
      @NonNull TextView tvFollow) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivFollow, tvFollow);
      return;
    }
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // There is no typed getRoot_2 here. rootView is a plain View, so getRoot returns it directly.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FollowButton2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 3);
    if (redirector != null) {
      return (FollowButton2Binding) redirector.redirect((short) 3, inflater, parent);
    }
    // parent is required because the layout is attached to it during inflation. A null parent
    // fails with this message before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This inflate call attaches the views to parent, and bind then searches parent. The lookups
    // can therefore also match views that parent already held with the same ids.
    inflater.inflate(R.layout.follow_button_2, parent);
    return bind(parent);
  }

  @NonNull
  public static FollowButton2Binding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 4);
    if (redirector != null) {
      return (FollowButton2Binding) redirector.redirect((short) 4, rootView);
    }
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new FollowButton2Binding(rootView, ivFollow, tvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
