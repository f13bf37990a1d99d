/*
 * Binds the layout R.layout.videolite_sticky_single_page by holding its ConstraintLayout root and
 * six children found by id, among them a SwipeToLoadLayout, a NestedChildRecycleView, an empty
 * view and a loading placeholder. Creation runs from inflate to bind to the constructor, with the
 * short inflate overload delegating to the long one. bind fails fast with the name of the first
 * child it cannot find. Every entry point checks PatchRedirectCenter first and, if a redirector
 * comes back, forwards the call and returns without running the local code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoliteStickySinglePageBinding implements ViewBinding {
  /**
   * Same object that getRootLayout and getRoot return when neither is redirected.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public NestedChildRecycleView swipeTarget;

  /**
   * Declared as plain View, so bind accepts a view of any type with this id without a cast
   * failure.
   */
  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public VideoliteStickySinglePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull NestedChildRecycleView swipeTarget, @NonNull View swipeTargetBg,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // If a redirector exists, the arguments are forwarded to it and this constructor leaves the
    // fields below unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude,
          swipeTarget, swipeTargetBg, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideoliteStickySinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 3);
    if (redirector != null) {
      return (VideoliteStickySinglePageBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is given, so the inflated root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoliteStickySinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 4);
    if (redirector != null) {
      return (VideoliteStickySinglePageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false returns the layout's root itself, which bind needs;
    // attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.videolite_sticky_single_page, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but this line needs it whenever attachToParent is true; a null
      // parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoliteStickySinglePageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 5);
    if (redirector != null) {
      return (VideoliteStickySinglePageBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Checks run in the order empty_include, header_space_view, loading_include, swipe_target,
      // swipe_target_bg, swipe_to_load_layout. When two are missing, the error names only the
      // earlier one, for example loading_include ahead of swipe_target.
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedChildRecycleView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_bg;
      View swipeTargetBg = rootView.findViewById(id);
      if (swipeTargetBg == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new VideoliteStickySinglePageBinding((ConstraintLayout) rootView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
