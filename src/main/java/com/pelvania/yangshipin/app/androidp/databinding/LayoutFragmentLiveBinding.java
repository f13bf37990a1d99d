/*
 * Binds the layout_fragment_live layout to typed public fields. The root is itself a
 * SwipeToLoadLayout, wrapping an empty view, a header space, a loading placeholder and a feed
 * list. The inflate methods inflate the layout and finish in bind, which resolves four children by
 * id. bind takes the swipe layout from the root instead of searching for it, so rootView and
 * swipeToLoadLayout refer to the same object. Each method checks PatchRedirectCenter for a
 * redirector first and returns its result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutFragmentLiveBinding implements ViewBinding {
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  /**
   * When built by bind, this is the same object as rootView; no findViewById is done for it.
   */
  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public LayoutFragmentLiveBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // Index 1 is the constructor; with a redirector, this and all six arguments go to it and the
    // fields stay unassigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16642, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude,
          swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public SwipeToLoadLayout getRoot() {
    // When a redirector exists, its result is returned in place of rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16642, (short) 2);
    if (redirector != null) {
      return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16642, (short) 3);
    if (redirector != null) {
      return (LayoutFragmentLiveBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16642, (short) 4);
    if (redirector != null) {
      return (LayoutFragmentLiveBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the value returned is the inflated SwipeToLoadLayout root, which
    // bind requires, not the parent.
    View root = inflater.inflate(R.layout.layout_fragment_live, parent, false);
    // attachToParent true needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLiveBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16642, (short) 5);
    if (redirector != null) {
      return (LayoutFragmentLiveBinding) redirector.redirect((short) 5, rootView);
    }
    // Declared outside the block so that, after a break, it still holds the id that was not found.
    int id;
    // Only four ids are checked, so the missing-view error can name only empty_include,
    // header_space_view, loading_include or swipe_target, in that order of search.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root view itself is the swipe-to-load layout.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      // Both casts of rootView to SwipeToLoadLayout throw ClassCastException, not the missing-view
      // exception, when the root has another type.
      return new LayoutFragmentLiveBinding((SwipeToLoadLayout) rootView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
