/*
 * Wraps the root of the view_quatavan_player layout in a binding that exposes it through two
 * FrameLayout fields. inflate creates the layout and passes the result to bind, which does no ID
 * lookups, so its only failures are a null root or a root that is not a FrameLayout. As in the
 * other methods here, PatchRedirectCenter is consulted first, and a returned redirector takes over
 * the call.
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

/**
 * Binding for view_quatavan_player, which has no child views; rootView and parentView always
 * refer to the same FrameLayout.
 */
public final class ViewQuatavanPlayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout parentView;

  public ViewQuatavanPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1889, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, parentView);
      return;
    }
    this.rootView = rootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1889, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRoot_2, which has its own redirect index, so the two accessors can be
    // redirected independently.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1889, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewQuatavanPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1889, (short) 3);
    if (redirector != null) {
      return (ViewQuatavanPlayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuatavanPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1889, (short) 4);
    if (redirector != null) {
      return (ViewQuatavanPlayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent, when given, only shapes the root's layout parameters. The root is attached below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_quatavan_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuatavanPlayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1889, (short) 5);
    if (redirector != null) {
      return (ViewQuatavanPlayerBinding) redirector.redirect((short) 5, rootView);
    }
    // This check is explicit because casting null to FrameLayout succeeds in Java. Without it, a
    // null root would yield a binding holding two null fields instead of failing here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, the only failure besides a null
    // root.
    FrameLayout parentView = (FrameLayout) rootView;

    return new ViewQuatavanPlayerBinding((FrameLayout) rootView, parentView);
  }
}
