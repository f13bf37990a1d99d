/*
 * Binds the right portrait layout, whose root FrameLayout is the only view it exposes. inflate
 * builds the layout and passes its root to bind, which does no ID lookups at all. It casts the
 * root and stores it twice, as rootView and portraitRightRoot, so both fields refer to the same
 * object. Calls are forwarded to a redirector from PatchRedirectCenter under 1582 whenever one is
 * returned.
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

public final class LayoutRightPortraitBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout portraitRightRoot;

  public LayoutRightPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout portraitRightRoot) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1582, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, portraitRightRoot);
      return;
    }
    this.rootView = rootView;
    this.portraitRightRoot = portraitRightRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1582, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutRightPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1582, (short) 3);
    if (redirector != null) {
      return (LayoutRightPortraitBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1582, (short) 4);
    if (redirector != null) {
      return (LayoutRightPortraitBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent only supplies layout params here. It receives the view only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_right_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightPortraitBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1582, (short) 5);
    if (redirector != null) {
      return (LayoutRightPortraitBinding) redirector.redirect((short) 5, rootView);
    }
    // With no child lookups there is no missing-ID path, so a null root is the only case rejected
    // by name, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root doubles as portraitRightRoot; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout portraitRightRoot = (FrameLayout) rootView;

    return new LayoutRightPortraitBinding((FrameLayout) rootView, portraitRightRoot);
  }
}
