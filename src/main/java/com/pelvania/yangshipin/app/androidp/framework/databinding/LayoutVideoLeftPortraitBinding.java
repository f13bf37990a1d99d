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
 * View binding for layout_video_left_portrait. Only the root FrameLayout is bound, so bind does no
 * child lookups.
 */
public final class LayoutVideoLeftPortraitBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public static LayoutVideoLeftPortraitBinding bind(@NonNull View rootView) {
    // A registered redirector takes over the whole call, and the null check and cast below then
    // never run.
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1605, (short) 5);
    if (iPatchRedirector != null) {
      return (LayoutVideoLeftPortraitBinding)iPatchRedirector.redirect((short) 5, new Object[]{rootView});
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutVideoLeftPortraitBinding((FrameLayout) rootView);
  }

  /**
   * Inflate a new {@link LayoutVideoLeftPortraitBinding} instance from the {@link LayoutInflater}.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static LayoutVideoLeftPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1605, (short) 3);
    return iPatchRedirector != null ? (LayoutVideoLeftPortraitBinding)iPatchRedirector.redirect((short) 3, new Object[]{inflater}) : inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1605, (short) 6);
    // Goes through getRootView so that a redirector registered on either method is honoured.
    return iPatchRedirector != null ? (View)iPatchRedirector.redirect((short) 6, new Object[]{this}) : getRootView();
  }

  /**
   * Inflate a new {@link LayoutVideoLeftPortraitBinding} instance from the {@link LayoutInflater}.
   * Optionally include the inflated root as a child of {@param parent}.
   *
   * @param inflater The layout inflater used to inflate the binding layout
   * @param parent An optional view group to be the parent of the inflated binding layout
   * @param attachToParent Whether the inflated hierarchy should be attached to {@param parent}
   */
  @NonNull
  public static LayoutVideoLeftPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1605, (short) 4);
    if (iPatchRedirector != null) {
      return (LayoutVideoLeftPortraitBinding)iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated detached so the inflated view, not the parent, is returned, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_video_left_portrait, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1605, (short) 2);
    return iPatchRedirector != null ? (FrameLayout)iPatchRedirector.redirect((short) 2, new Object[]{this}) : rootView;
  }

  public LayoutVideoLeftPortraitBinding(@NonNull FrameLayout rootView) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1605, (short) 1);
    if (iPatchRedirector != null) {
      // When redirected, rootView is not assigned by this constructor.
      iPatchRedirector.redirect((short) 1, this, rootView);
    } else {
      this.rootView = rootView;
    }
  }
}
