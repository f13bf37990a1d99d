/*
 * Binds the videodetail_business_layout_videodetail_activity layout, whose only bound view is its
 * root FrameLayout, so bind does no child lookups and never fails for a missing id. inflate
 * creates the tree detached, attaches it by hand when asked, then calls bind. As in every method
 * here, a redirector from PatchRedirectCenter, when present, takes over the call.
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

public final class VideodetailBusinessLayoutVideodetailActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public FrameLayout videoDetailRoot;

  public VideodetailBusinessLayoutVideodetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoDetailRoot) {
    // A redirector gets this and both views, and the fields then stay unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1837, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, videoDetailRoot);
      return;
    }
    this.rootView = rootView;
    this.videoDetailRoot = videoDetailRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1837, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns getRootLayout's result, so a redirector on index 2 also reaches getRoot.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1837, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideodetailBusinessLayoutVideodetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1837, (short) 3);
    if (redirector != null) {
      return (VideodetailBusinessLayoutVideodetailActivityBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideodetailBusinessLayoutVideodetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1837, (short) 4);
    if (redirector != null) {
      return (VideodetailBusinessLayoutVideodetailActivityBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attach false makes inflate return the layout root itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.videodetail_business_layout_videodetail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideodetailBusinessLayoutVideodetailActivityBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1837, (short) 5);
    if (redirector != null) {
      return (VideodetailBusinessLayoutVideodetailActivityBinding) redirector.redirect((short) 5, rootView);
    }
    // Unlike the lookup-based bindings, the only failure checked is a null root, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout videoDetailRoot = (FrameLayout) rootView;

    return new VideodetailBusinessLayoutVideodetailActivityBinding((FrameLayout) rootView, videoDetailRoot);
  }
}
