/*
 * Wraps the views of the fragment_moment_live_feed layout so callers reach them through typed
 * fields instead of repeated lookups. Callers either inflate the layout, which passes the new root
 * to bind, or call bind on a root they already hold. bind finds each required child, throws with
 * the name of the first id it cannot find, and otherwise feeds every view to the constructor. Each
 * method first asks PatchRedirectCenter for a redirector under this class key and its own method
 * slot; if one is returned, the whole call is handed to it and the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentDranoZoFeedBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LinearLayout llFeed;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Fields are assigned only when no redirector is returned; on the redirect path the constructor
   * returns before any assignment.
   */
  public FragmentDranoZoFeedBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LinearLayout llFeed,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1123, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, llFeed, loadingInclude,
          swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.llFeed = llFeed;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1123, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentDranoZoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1123, (short) 3);
    if (redirector != null) {
      return (FragmentDranoZoFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): the view is built with no parent, so it gets no
    // layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDranoZoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1123, (short) 4);
    if (redirector != null) {
      return (FragmentDranoZoFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false here lets parent supply layout params while the add happens separately below;
    // with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moment_live_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing-view exception leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDranoZoFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1123, (short) 5);
    if (redirector != null) {
      return (FragmentDranoZoFeedBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // holding the id being sought. For example, if loading_include is absent, id is
    // R.id.loading_include and the message names that resource.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      // llFeed is the root itself rather than a looked-up child, so llFeed and rootView refer to
      // the same object. A root that is not a LinearLayout fails here with ClassCastException
      // instead of the missing-view message.
      LinearLayout llFeed = (LinearLayout) rootView;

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

      return new FragmentDranoZoFeedBinding((LinearLayout) rootView, emptyInclude, llFeed,
          loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
