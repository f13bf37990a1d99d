/*
 * Wraps the empty player layout, which has no child views to look up: inflate builds
 * R.layout.empty_player, and bind only casts the root to FrameLayout and stores it. Each method
 * first checks PatchRedirectCenter for a redirector under 1104 and its own index, and returns
 * through it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EmptyPlayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  public EmptyPlayerBinding(@NonNull FrameLayout rootView) {
    // When a redirector is present it receives this and rootView, and rootView is not assigned
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1104, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1104, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Falls through to getRootLayout, which can itself be redirected at index 2.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1104, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static EmptyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1104, (short) 3);
    if (redirector != null) {
      return (EmptyPlayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1104, (short) 4);
    if (redirector != null) {
      return (EmptyPlayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching so that root is the FrameLayout itself, then attaches by hand. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.empty_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPlayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1104, (short) 5);
    if (redirector != null) {
      return (EmptyPlayerBinding) redirector.redirect((short) 5, rootView);
    }
    // With no ids to check, a null root is the only input rejected by name. A non-null view that
    // is not a FrameLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyPlayerBinding((FrameLayout) rootView);
  }
}
