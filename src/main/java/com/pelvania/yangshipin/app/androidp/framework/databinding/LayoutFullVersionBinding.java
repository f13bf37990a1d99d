/*
 * Binds the layout_full_version layout, whose root is itself a FullVersionView, so both fields
 * hold that one view. Both inflate overloads go through bind, which only checks for null and
 * casts, with no child lookup. Each method first asks PatchRedirectCenter for a redirector under
 * the class's fixed key and its own short index. A returned redirector's result replaces the body.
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
import com.tencent.videolite.android.business.framework.ui.FullVersionView;

public final class LayoutFullVersionBinding implements ViewBinding {
  @NonNull
  public FullVersionView rootView;

  @NonNull
  public FullVersionView fullVersionView;

  public LayoutFullVersionBinding(@NonNull FullVersionView rootView,
      @NonNull FullVersionView fullVersionView) {
    // Hand the call to an installed hot patch, if any.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 1);
    // With a redirector present, this constructor sets neither field.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fullVersionView);
      return;
    }
    this.rootView = rootView;
    this.fullVersionView = fullVersionView;
  }

  @Override
  @NonNull
  public FullVersionView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 2);
    if (redirector != null) {
      return (FullVersionView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutFullVersionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 3);
    if (redirector != null) {
      return (LayoutFullVersionBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 4);
    if (redirector != null) {
      return (LayoutFullVersionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent, if any, only supplies layout params here. Adding to it happens below, so the
    // returned view is the inflated root, not the parent. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_full_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullVersionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 5);
    if (redirector != null) {
      return (LayoutFullVersionBinding) redirector.redirect((short) 5, rootView);
    }
    // A null root is rejected with a NullPointerException whose message is "rootView", before the
    // cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException here. The same reference is then passed as
    // both rootView and fullVersionView.
    FullVersionView fullVersionView = (FullVersionView) rootView;

    return new LayoutFullVersionBinding((FullVersionView) rootView, fullVersionView);
  }
}
