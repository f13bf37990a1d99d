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
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;

/**
 * View binding for layout_video_detail_portrait. The layout's root is itself the portrait view
 * pager, so rootView and detailPortraitViewpager always hold the same object.
 */
public final class LayoutVideoDetailPortraitBinding implements ViewBinding {
  @NonNull
  public PortraitSSViewPager rootView;

  @NonNull
  public PortraitSSViewPager detailPortraitViewpager;

  @NonNull
  public static LayoutVideoDetailPortraitBinding bind(@NonNull View rootView) {
    // If a redirector is registered for this class and slot, it handles the whole call and the
    // body below is skipped. Every method in this class follows that pattern.
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1604, (short) 5);
    if (iPatchRedirector != null) {
      return (LayoutVideoDetailPortraitBinding)iPatchRedirector.redirect((short) 5, new Object[]{rootView});
    }
    // A null root fails here, with the parameter name as the message, rather than later in the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is ever changed to something other
    // than a PortraitSSViewPager.
    PortraitSSViewPager detailPortraitViewpager = (PortraitSSViewPager) rootView;

    return new LayoutVideoDetailPortraitBinding((PortraitSSViewPager) rootView, detailPortraitViewpager
    );
  }

  /**
   * Inflate a new {@link LayoutVideoDetailPortraitBinding} instance from the {@link
   * LayoutInflater}.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static LayoutVideoDetailPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1604, (short) 3);
    return iPatchRedirector != null ? (LayoutVideoDetailPortraitBinding)iPatchRedirector.redirect((short) 3, new Object[]{inflater}) : inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1604, (short) 6);
    return iPatchRedirector != null ? (View)iPatchRedirector.redirect((short) 6, new Object[]{this}) : getRootView();
  }

  /**
   * Inflate a new {@link LayoutVideoDetailPortraitBinding} instance from the {@link
   * LayoutInflater}. Optionally include the inflated root as a child of {@param parent}.
   *
   * @param inflater The layout inflater used to inflate the binding layout
   * @param parent An optional view group to be the parent of the inflated binding layout
   * @param attachToParent Whether the inflated hierarchy should be attached to {@param parent}
   */
  @NonNull
  public static LayoutVideoDetailPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1604, (short) 4);
    if (iPatchRedirector != null) {
      return (LayoutVideoDetailPortraitBinding)iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating detached lets parent supply the layout params while this method still returns the
    // inflated root rather than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_video_detail_portrait, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public PortraitSSViewPager getRootView() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1604, (short) 2);
    return iPatchRedirector != null ? (PortraitSSViewPager)iPatchRedirector.redirect((short) 2, new Object[]{this}) : rootView;
  }

  public LayoutVideoDetailPortraitBinding(@NonNull PortraitSSViewPager rootView,
      @NonNull PortraitSSViewPager detailPortraitViewpager) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1604, (short) 1);
    if (iPatchRedirector != null) {
      // A redirected constructor leaves both fields unassigned.
      iPatchRedirector.redirect((short) 1, this, rootView, detailPortraitViewpager);
    } else {
      this.rootView = rootView;
      this.detailPortraitViewpager = detailPortraitViewpager;
    }
  }
}
