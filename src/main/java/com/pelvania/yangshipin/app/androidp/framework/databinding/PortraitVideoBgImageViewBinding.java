/*
 * Wraps the portrait_video_bg_image_view layout, whose root is the one ImageView, so rootView and
 * posterImg hold the same object. The inflate overloads build the layout and give it to bind,
 * which casts the root instead of looking up a child by id. getRoot reaches the root through
 * getRoot_2. Each method first asks PatchRedirectCenter for a redirector under this class's id and
 * its method index, and if one comes back the call goes to it and the method's own body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitVideoBgImageViewBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @NonNull
  public ImageView posterImg;

  public PortraitVideoBgImageViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView posterImg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, posterImg);
      return;
    }
    this.rootView = rootView;
    this.posterImg = posterImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ImageView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 2);
    if (redirector != null) {
      return (ImageView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoBgImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 3);
    if (redirector != null) {
      return (PortraitVideoBgImageViewBinding) redirector.redirect((short) 3, inflater);
    }
    // This passes a null parent and false, so the view is returned unattached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoBgImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 4);
    if (redirector != null) {
      return (PortraitVideoBgImageViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.portrait_video_bg_image_view, parent, false);
    // addView attaches the root after inflation because inflate was told not to. A null parent
    // with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoBgImageViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 5);
    if (redirector != null) {
      return (PortraitVideoBgImageViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The @NonNull annotation is not enforced at run time, so null is rejected here with the
    // parameter name in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView posterImg = (ImageView) rootView;

    return new PortraitVideoBgImageViewBinding((ImageView) rootView, posterImg);
  }
}
