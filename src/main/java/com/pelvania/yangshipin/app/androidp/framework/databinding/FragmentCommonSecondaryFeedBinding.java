/*
 * Binds the fragment_common_secondary_feed layout, whose root is itself a SwipeToLoadLayout, to
 * fields for the empty view, the loading view and the recycler view. inflate inflates the layout
 * and hands its root to bind. bind looks up three children by id and reuses the root as the
 * swipe-to-load container, then constructs the binding that getRoot reads from. Each method first
 * checks PatchRedirectCenter with this class's number and its own index, and a returned redirector
 * takes over the call. A missing child makes bind throw a NullPointerException naming the id.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentCommonSecondaryFeedBinding implements ViewBinding {
  /**
   * Holds the root view. On the normal bind path it is the same object as swipeToLoadLayout.
   */
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentCommonSecondaryFeedBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // At index 1 a redirector receives this instance and the five views, the root and the swipe
    // layout among them, and the fields below stay unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1117, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget,
          swipeToLoadLayout);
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
  public SwipeToLoadLayout getRoot() {
    // A redirected getRoot result is cast to SwipeToLoadLayout and must be one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1117, (short) 2);
    if (redirector != null) {
      return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentCommonSecondaryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1117, (short) 3);
    if (redirector != null) {
      return (FragmentCommonSecondaryFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // This passes a null parent and false, so the root is left unattached with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSecondaryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1117, (short) 4);
    if (redirector != null) {
      return (FragmentCommonSecondaryFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only lets the inflater build layout params for the root. Attaching is done
    // separately below, so bind always receives the SwipeToLoadLayout root itself.
    View root = inflater.inflate(R.layout.fragment_common_secondary_feed, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSecondaryFeedBinding bind(@NonNull View rootView) {
    // When index 5 is redirected, bind returns the redirector's binding and performs no lookups.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1117, (short) 5);
    if (redirector != null) {
      return (FragmentCommonSecondaryFeedBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Only three ids are checked. A null result breaks to the throw with id set to the failing
    // view: if loading_include is missing, the message names loading_include and swipe_target is
    // not looked up.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // No lookup is done for swipe_to_load_layout because the root is the container, so this
      // field and rootView end up as the same object. A root that is not a SwipeToLoadLayout fails
      // here with ClassCastException rather than with the missing-view exception.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      return new FragmentCommonSecondaryFeedBinding((SwipeToLoadLayout) rootView, emptyInclude,
          loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // The failing numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
