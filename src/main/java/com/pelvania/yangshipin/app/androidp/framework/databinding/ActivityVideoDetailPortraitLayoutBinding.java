/*
 * Binds the activity_video_detail_portrait_layout layout to its FrameLayout root plus a
 * videoDetailPortraitRoot field, and returns that root from getRoot and getRootLayout. inflate
 * inflates the layout, optionally attaches it to a parent and passes the view to bind, which
 * builds the binding. Each method checks PatchRedirectCenter for a redirector under its own index
 * first and, when one exists, forwards its arguments to it and returns its result.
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

public final class ActivityVideoDetailPortraitLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout videoDetailPortraitRoot;

  public ActivityVideoDetailPortraitLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoDetailPortraitRoot) {
    // rootView and videoDetailPortraitRoot are assigned only when no redirector is found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1025, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView,videoDetailPortraitRoot);
      return;
    }
    this.rootView = rootView;
    this.videoDetailPortraitRoot = videoDetailPortraitRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1025, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRootLayout, so that method's redirector check also applies on this path.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1025, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1025, (short) 3);
    if (redirector != null) {
      return (ActivityVideoDetailPortraitLayoutBinding) redirector.redirect((short) 3, inflater);
    }

    // Equivalent to inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1025, (short) 4);
    if (redirector != null) {
      return (ActivityVideoDetailPortraitLayoutBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,attachToParent});
    }
    // The parent is passed only for layout params; attaching happens separately below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_detail_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailPortraitLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1025, (short) 5);
    if (redirector != null) {
      return (ActivityVideoDetailPortraitLayoutBinding) redirector.redirect((short) 5, rootView);
    }

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // videoDetailPortraitRoot is the root view itself, so both fields hold the same FrameLayout; a
    // root of any other type fails the cast with ClassCastException.
    FrameLayout videoDetailPortraitRoot = (FrameLayout) rootView;

    return new ActivityVideoDetailPortraitLayoutBinding((FrameLayout) rootView,videoDetailPortraitRoot);
  }
}
