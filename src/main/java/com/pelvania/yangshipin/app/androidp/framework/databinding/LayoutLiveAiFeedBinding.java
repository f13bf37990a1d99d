/*
 * Holds typed references to the views of the layout_live_ai_feed layout, whose root is a
 * FrameLayout. The inflate methods create the tree and pass its root to bind. bind finds four
 * required views: an empty-state view, a loading placeholder, an ImpressionRecyclerView and a
 * SwipeToLoadLayout. It then passes them with the root to the constructor, and getRoot returns
 * that root through getRoot_2. Each method first asks PatchRedirectCenter for a redirector under
 * its own index, and a returned redirector's result replaces the rest of the method.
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
import com.tencent.videolite.android.basiccomponent.ui.NestedCommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutLiveAiFeedBinding implements ViewBinding {
  /**
   * The root that bind received, cast to FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public NestedCommonEmptyView emptyInclude;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public LayoutLiveAiFeedBinding(@NonNull FrameLayout rootView,
      @NonNull NestedCommonEmptyView emptyInclude, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // Each method first hands over to an installed hotfix patch, if there is one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget,
          swipeToLoadLayout);
      // No field is assigned on this path.
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRoot_2, so a redirector under index 2 also affects this result.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutLiveAiFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 3);
    if (redirector != null) {
      return (LayoutLiveAiFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAiFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 4);
    if (redirector != null) {
      return (LayoutLiveAiFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // expects, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_live_ai_feed, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAiFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1624, (short) 5);
    if (redirector != null) {
      return (LayoutLiveAiFeedBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // checked in the order empty, loading, swipe target, swipe layout.
    missingId: {
      id = R.id.empty_include;
      NestedCommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so missing views are reported before a wrong
      // root type would raise ClassCastException.
      return new LayoutLiveAiFeedBinding((FrameLayout) rootView, emptyInclude, loadingInclude,
          swipeTarget, swipeToLoadLayout);
    }
    // Converts the stored id to its full resource name for the message; for example, a missing
    // swipe_target gives a message ending in id/swipe_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
