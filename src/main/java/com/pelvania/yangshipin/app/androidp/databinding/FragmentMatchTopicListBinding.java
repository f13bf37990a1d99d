/*
 * Wraps a view tree inflated from the fragment_match_topic_list layout and keeps direct references
 * to its child views, so callers need no repeated findViewById calls. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or from bind on a root they
 * already hold. bind resolves each child by id and throws on the first id it cannot find. Every
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, hands the
 * whole call to it instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentMatchTopicListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Set by bind to the same object as rootView, because the layout root itself serves as this
   * container; no id lookup is made for it.
   */
  @NonNull
  public FrameLayout baseRootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public LinearLayout matchListContainer;

  @NonNull
  public NestedRecycleView swipeTarget;

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Stores the given views without checking them; only bind guarantees that every argument was
   * actually found in the tree.
   */
  public FragmentMatchTopicListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseRootView, @NonNull CommonEmptyView emptyInclude,
      @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull LinearLayout matchListContainer, @NonNull NestedRecycleView swipeTarget,
      @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // When a redirector exists, it receives the new instance and every argument, and the field
    // assignments below are skipped, so the fields stay null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18451, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, baseRootView, emptyInclude, headerSpaceView,
          loadingInclude, matchListContainer, swipeTarget, swipeTargetBg, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.baseRootView = baseRootView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.matchListContainer = matchListContainer;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18451, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getTypedRoot; getTypedRoot keeps the FrameLayout type, so callers
    // need no cast.
    return getTypedRoot();
  }

  @NonNull
  public FrameLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18451, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentMatchTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18451, (short) 3);
    if (redirector != null) {
      return (FragmentMatchTopicListBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18451, (short) 4);
    if (redirector != null) {
      return (FragmentMatchTopicListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false and adds the view by hand, so bind always gets the layout
    // root; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_match_topic_list, parent, false);
    // Passing true requires a non-null parent; with false the parent, if given, only supplies
    // layout params for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchTopicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18451, (short) 5);
    if (redirector != null) {
      return (FragmentMatchTopicListBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every lookup below leaves this labeled block on null, so the return at its end runs only
    // when all of them succeed. For example, if header_space_view is absent, id keeps that id and
    // the message ends with its resource name.
    missingId: {
      // A cast, not a lookup: a root that is not a FrameLayout throws ClassCastException here
      // rather than the missing-view exception.
      FrameLayout baseRootView = (FrameLayout) rootView;

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(R.id.empty_include);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(R.id.header_space_view);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.match_list_container;
      LinearLayout matchListContainer = rootView.findViewById(R.id.match_list_container);
      if (matchListContainer == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedRecycleView swipeTarget = rootView.findViewById(R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_bg;
      View swipeTargetBg = rootView.findViewById(R.id.swipe_target_bg);
      if (swipeTargetBg == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new FragmentMatchTopicListBinding((FrameLayout) rootView, baseRootView, emptyInclude,
          headerSpaceView, loadingInclude, matchListContainer, swipeTarget, swipeTargetBg,
          swipeToLoadLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
