/*
 * Wraps the FrameLayout root of R.layout.videolive_business_layout_videolive_activity, which is
 * also the view exposed as videoLiveRoot, so both fields refer to one object. inflate creates the
 * tree and passes its root to bind, which looks up no children and only casts the root. Each
 * member defers to a PatchRedirectCenter redirector when one is returned.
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

public final class VideoliveBusinessLayoutVideoliveActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Set from the same view as rootView; bind does no id lookup for it.
   */
  @NonNull
  public FrameLayout videoLiveRoot;

  public VideoliveBusinessLayoutVideoliveActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoLiveRoot) {
    // With a redirector present, both arguments are handed over and neither field is assigned
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1845, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, videoLiveRoot);
      return;
    }
    this.rootView = rootView;
    this.videoLiveRoot = videoLiveRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1845, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1845, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideoliveBusinessLayoutVideoliveActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1845, (short) 3);
    if (redirector != null) {
      return (VideoliveBusinessLayoutVideoliveActivityBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoliveBusinessLayoutVideoliveActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1845, (short) 4);
    if (redirector != null) {
      return (VideoliveBusinessLayoutVideoliveActivityBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false makes the call return the FrameLayout itself; a true attachToParent with
    // a null parent then throws at addView.
    View root = inflater.inflate(R.layout.videolive_business_layout_videolive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoliveBusinessLayoutVideoliveActivityBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1845, (short) 5);
    if (redirector != null) {
      return (VideoliveBusinessLayoutVideoliveActivityBinding) redirector.redirect((short) 5, rootView);
    }
    // A null root is rejected up front with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout; the same reference is
    // then passed for both constructor parameters.
    FrameLayout videoLiveRoot = (FrameLayout) rootView;

    return new VideoliveBusinessLayoutVideoliveActivityBinding((FrameLayout) rootView, videoLiveRoot
    );
  }
}
