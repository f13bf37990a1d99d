/*
 * Wraps an inflated image layout whose root is a RelativeLayout holding one PhotoDraweeView, and
 * gives callers typed references to both. The inflate overloads build the view tree and hand it to
 * bind, which finds the child by id and calls the constructor, so all three entry points end in
 * the same lookup. Every method and the constructor first ask PatchRedirectCenter for a
 * redirector, using this class's shared first argument and their own short index. When a
 * redirector comes back, the call and its arguments go to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;

public final class LayoutVpNormalImgBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public PhotoDraweeView mImgContainer;

  public LayoutVpNormalImgBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoDraweeView mImgContainer) {
    // When a redirector is returned, this body assigns neither field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1609, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mImgContainer);
      return;
    }
    this.rootView = rootView;
    this.mImgContainer = mImgContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1609, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View as the ViewBinding interface requires.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1609, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutVpNormalImgBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1609, (short) 3);
    if (redirector != null) {
      return (LayoutVpNormalImgBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and no attach, the root gets no layout params from a parent and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVpNormalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1609, (short) 4);
    if (redirector != null) {
      return (LayoutVpNormalImgBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told not to attach, so attaching happens only through the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vp_normal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVpNormalImgBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1609, (short) 5);
    if (redirector != null) {
      return (LayoutVpNormalImgBinding) redirector.redirect((short) 5, rootView);
    }
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mImgContainer;
      PhotoDraweeView mImgContainer = rootView.findViewById(id);
      if (mImgContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // the child was found.
      return new LayoutVpNormalImgBinding((RelativeLayout) rootView, mImgContainer);
    }
    // getResourceName turns the int id into its package:id/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
