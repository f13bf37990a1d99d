/*
 * Binds the fragment_actor_feed_all layout, whose root is itself a SwipeToLoadLayout, around an
 * ImpressionRecyclerView with empty, loading and header-space views. The inflate overloads create
 * the layout and hand the root to bind. bind finds the four children by ID, throws if any is
 * absent, and reuses the root as the swipe layout. As a result, the rootView and swipeToLoadLayout
 * fields always refer to the same object when the body below builds the binding. Every method
 * first checks PatchRedirectCenter under key 1110 and its index, 1 to 5, and returns a
 * redirector's result in place of running its body.
 */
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyTopView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentActorFeedAllBinding implements ViewBinding {
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public CommonEmptyTopView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentActorFeedAllBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull CommonEmptyTopView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1110, (short) 1);
    if (redirector != null) {
      // When redirected, this body stores nothing, so the two root fields get no value here.
      redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude, swipeTarget,
          swipeToLoadLayout);
      return;
    }
    // bind passes the same object for rootView and swipeToLoadLayout, so changing one field's view
    // state changes what the other refers to.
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1110, (short) 2);
    if (redirector != null) {
      return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentActorFeedAllBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1110, (short) 3);
    if (redirector != null) {
      return (FragmentActorFeedAllBinding) redirector.redirect((short) 3, inflater);
    }
    // Leaves the new SwipeToLoadLayout root without a parent, so the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorFeedAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1110, (short) 4);
    if (redirector != null) {
      return (FragmentActorFeedAllBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent with attachToRoot false gives the root layout params built from
    // parent; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_actor_feed_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorFeedAllBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1110, (short) 5);
    if (redirector != null) {
      return (FragmentActorFeedAllBinding) redirector.redirect((short) 5, rootView);
    }
    // id tracks the lookup in progress, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.empty_include;
      // The lookup is generic, so a view with this ID but another class fails with
      // ClassCastException, not null.
      CommonEmptyTopView emptyInclude = rootView.findViewById(id);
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
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // There is no lookup here: the root doubles as the swipe layout, so a root of another type
      // fails this cast with ClassCastException instead of the missing-view exception below.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      return new FragmentActorFeedAllBinding((SwipeToLoadLayout) rootView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // For example, a layout without swipe_target gives a message ending in id/swipe_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
