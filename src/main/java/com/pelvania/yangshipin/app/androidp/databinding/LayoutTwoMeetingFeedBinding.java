/*
 * Wraps the feed layout's FrameLayout root and its child views (empty view, loading placeholder,
 * swipe-to-load container with its recycler view, and a divider view) in one object whose public
 * fields give direct access to them. Callers either use one of the two inflate methods, which both
 * end in bind, or call bind on a view they already have. bind looks up each child by id and then
 * passes the root and the found views to the constructor. If any child is absent, bind throws a
 * NullPointerException that names the first missing one. Every method, including the constructor,
 * first asks PatchRedirectCenter for a redirector under this class key and its own index, and when
 * one is returned it hands the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class LayoutTwoMeetingFeedBinding implements ViewBinding {
  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public View titleBarBelowLine;

  @NonNull
  public FrameLayout rootView;

  public LayoutTwoMeetingFeedBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull View titleBarBelowLine) {
    // When a redirector exists for index 1, it receives this and all six views, and this
    // constructor skips the assignments below; otherwise each argument is stored as given.
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16703, (short) 1);
    if ($redirector != null) {
      $redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout, titleBarBelowLine);
    } else {
      this.rootView = rootView;
      this.emptyInclude = emptyInclude;
      this.loadingInclude = loadingInclude;
      this.swipeTarget = swipeTarget;
      this.swipeToLoadLayout = swipeToLoadLayout;
      this.titleBarBelowLine = titleBarBelowLine;
    }
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16703, (short) 2);
    if ($redirector != null) {
      return (FrameLayout) $redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot satisfies ViewBinding by going through getRootView, so an unredirected call still
    // passes the index 2 lookup there before it returns rootView.
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16703, (short) 6);
    if ($redirector != null) {
      return (View) $redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static LayoutTwoMeetingFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16703, (short) 3);
    if ($redirector != null) {
      return (LayoutTwoMeetingFeedBinding) $redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoMeetingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16703, (short) 4);
    if ($redirector != null) {
      return (LayoutTwoMeetingFeedBinding) $redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told not to attach, and the attach is done by hand below, because inflating
    // with attach true would return the parent instead of the inflated root that bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_two_meeting_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoMeetingFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16703, (short) 5);
    if ($redirector != null) {
      return (LayoutTwoMeetingFeedBinding) $redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup so that, after a break, it still holds the view that was not
    // found. The checks run in a fixed order, so only the first missing view is ever reported.
    int id;
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(R.id.empty_include);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_below_line;
      View titleBarBelowLine = rootView.findViewById(R.id.title_bar_below_line);
      if (titleBarBelowLine == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type fails this cast with a
      // ClassCastException even after every child was found.
      return new LayoutTwoMeetingFeedBinding((FrameLayout) rootView, emptyInclude, loadingInclude,
          swipeTarget, swipeToLoadLayout, titleBarBelowLine);
    }
    // Example: if swipe_target is absent, the first two lookups succeed, id still holds
    // R.id.swipe_target at the break, getResourceName turns it into the full
    // package:id/swipe_target name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
