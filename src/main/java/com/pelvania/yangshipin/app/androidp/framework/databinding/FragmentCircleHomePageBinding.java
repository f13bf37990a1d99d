/*
 * Binds the fragment_circle_home_page layout, whose root is a FrameLayout, to typed fields for its
 * toolbar, empty and loading views, header spacer, recycler view and swipe-to-load container.
 * inflate creates the tree and calls bind, which finds those six children by id and builds the
 * binding, and getRoot returns the root passed in. Each method first checks PatchRedirectCenter
 * under this class's number and its own index, and hands the call to a redirector when one exists.
 * A missing child ends bind with a NullPointerException that names the id.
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
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.circlepage.ui.widget.CircleHomePageToolBar;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentCircleHomePageBinding implements ViewBinding {
  /**
   * Holds the view bind was given; getRoot returns it when no redirector takes the call.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public CircleHomePageToolBar circleToolBar;

  @NonNull
  public CommunityEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentCircleHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull CircleHomePageToolBar circleToolBar, @NonNull CommunityEmptyView emptyInclude,
      @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // When a redirector is returned for index 1, it gets this instance and the seven views, and
    // none of the assignments below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleToolBar, emptyInclude, headerSpaceView,
          loadingInclude, swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.circleToolBar = circleToolBar;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // A redirector answering getRoot must return a FrameLayout, or the cast on its result fails.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentCircleHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 3);
    if (redirector != null) {
      return (FragmentCircleHomePageBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root stays unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 4);
    if (redirector != null) {
      return (FragmentCircleHomePageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // here, and the addView below does the attaching, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_circle_home_page, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleHomePageBinding bind(@NonNull View rootView) {
    // When a redirector handles index 5, its result is returned as is and no lookup or
    // missing-view check happens.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 5);
    if (redirector != null) {
      return (FragmentCircleHomePageBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still holding the id just tried. For
    // example, if the first four views are found and swipe_target is not, the message names
    // swipe_target, and swipe_to_load_layout is never looked up.
    missingId: {
      id = R.id.circle_tool_bar;
      CircleHomePageToolBar circleToolBar = rootView.findViewById(id);
      if (circleToolBar == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommunityEmptyView emptyInclude = rootView.findViewById(id);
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

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. Casting the root to FrameLayout
      // throws ClassCastException if bind was given another kind of view.
      return new FragmentCircleHomePageBinding((FrameLayout) rootView, circleToolBar, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
