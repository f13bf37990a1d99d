/*
 * Binds layout_h5_auth_code_view, whose root is an H5AuthCodeView stored as both rootView and
 * subscribeView. bind does a null check and a cast with no child lookup, and both inflate
 * overloads end there. Each method first asks PatchRedirectCenter for a redirector under the
 * class's fixed key and its own short index. A returned redirector's result replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.loginimpl.ui.H5AuthCodeView;

public final class LayoutH5AuthCodeViewBinding implements ViewBinding {
  @NonNull
  public H5AuthCodeView rootView;

  @NonNull
  public H5AuthCodeView subscribeView;

  public LayoutH5AuthCodeViewBinding(@NonNull H5AuthCodeView rootView,
      @NonNull H5AuthCodeView subscribeView) {
    // Hand the call to an installed hot patch, if any.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1553, (short) 1);
    // On the redirect path, neither field is assigned here.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, subscribeView);
      return;
    }
    this.rootView = rootView;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public H5AuthCodeView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1553, (short) 2);
    if (redirector != null) {
      return (H5AuthCodeView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutH5AuthCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1553, (short) 3);
    if (redirector != null) {
      return (LayoutH5AuthCodeViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutH5AuthCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1553, (short) 4);
    if (redirector != null) {
      return (LayoutH5AuthCodeViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // inflate returns the inflated root because attach is false. The root is added to the parent
    // afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_h5_auth_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutH5AuthCodeViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1553, (short) 5);
    if (redirector != null) {
      return (LayoutH5AuthCodeViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A null root fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException, and subscribeView and rootView end up as
    // the same object.
    H5AuthCodeView subscribeView = (H5AuthCodeView) rootView;

    return new LayoutH5AuthCodeViewBinding((H5AuthCodeView) rootView, subscribeView);
  }
}
