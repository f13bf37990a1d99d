/*
 * Holds typed references to a layout whose root is a SwipeToLoadLayout containing a
 * CommonEmptyView, an ImageView, a BlackLoadingView and an ImpressionRecyclerView. inflate builds
 * the layout and passes its root to bind, which finds the four children by id and passes them,
 * with the root, to the constructor. Every method first asks PatchRedirectCenter for a redirector
 * under group 1603 and its own index. When one is returned, the method answers through the
 * redirector instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.BlackLoadingView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutVideoCenterPortraitBinding implements ViewBinding {
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public ImageView ivBack;

  @NonNull
  public BlackLoadingView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  /**
   * Set by bind to the same object as rootView, because the root itself is the SwipeToLoadLayout;
   * no separate lookup is made for it.
   */
  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public LayoutVideoCenterPortraitBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull ImageView ivBack,
      @NonNull BlackLoadingView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // A redirector makes the constructor return before any assignment, leaving all six fields to
    // the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1603, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, ivBack, loadingInclude,
          swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.ivBack = ivBack;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1603, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot defers to getRootLayout, so both return the same SwipeToLoadLayout unless a
    // redirector intervenes.
    return getRootLayout();
  }

  @NonNull
  public SwipeToLoadLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1603, (short) 2);
    if (redirector != null) {
      return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutVideoCenterPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1603, (short) 3);
    if (redirector != null) {
      return (LayoutVideoCenterPortraitBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCenterPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1603, (short) 4);
    if (redirector != null) {
      return (LayoutVideoCenterPortraitBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that the returned view is this layout's own root rather than
    // parent, even when attaching is requested.
    View root = inflater.inflate(R.layout.layout_video_center_portrait, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCenterPortraitBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1603, (short) 5);
    if (redirector != null) {
      return (LayoutVideoCenterPortraitBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_include;
      BlackLoadingView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is cast directly with no lookup, so a root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      return new LayoutVideoCenterPortraitBinding((SwipeToLoadLayout) rootView, emptyInclude, ivBack,
          loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // Only the four looked-up children can reach this point; the id is rendered by getResourceName
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
