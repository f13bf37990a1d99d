/*
 * Holds typed references to the views of the hof_feed_fragment layout: the root ConstraintLayout
 * plus six children found by id. An instance comes either from inflate, which builds the layout
 * and passes its root to bind, or from bind called directly on a view that was already inflated.
 * bind is the only place the children are looked up, and it throws if any one of them is absent.
 * Every method first asks PatchRedirectCenter for a redirector under its own index; if one is
 * returned, the method delegates to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class HofFeedFragmentBinding implements ViewBinding {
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

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public HofFeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull NestedChildRecycleView swipeTarget,
      @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // When a redirector comes back, the arguments go to it and this body returns early, so the
    // assignments below do not run here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16644, (short) 1);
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
  public ConstraintLayout getRoot() {
    // Without a redirector, this returns the same ConstraintLayout that bind passed in as the view
    // it was given.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16644, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static HofFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16644, (short) 3);
    if (redirector != null) {
      return (HofFeedFragmentBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with a null parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HofFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16644, (short) 4);
    if (redirector != null) {
      return (HofFeedFragmentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false because with true LayoutInflater returns the parent instead of
    // the layout root, and bind needs the root. Passing parent still lets the root's layout
    // attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.hof_feed_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HofFeedFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16644, (short) 5);
    if (redirector != null) {
      return (HofFeedFragmentBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. The fixed order of these lookups
      // decides which id is reported when several views are missing.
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

      // The cast requires the layout root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new HofFeedFragmentBinding((ConstraintLayout) rootView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // if empty_include and header_space_view are found but loading_include is not, the message
    // ends with the resource name in package:type/entry form, here ending in id/loading_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
