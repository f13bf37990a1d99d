/*
 * Binds the fragment_deep_reading_detail layout, rooted in a ConstraintLayout, to typed fields for
 * its nine required child views. Either inflate overload builds the tree, attaches it to a parent
 * only on request, and hands the root to bind. bind finds each child by ID in a fixed order and
 * throws a NullPointerException naming the first one absent. The constructor only stores
 * references, so bind is the step that makes the fields non-null. Every method first checks
 * PatchRedirectCenter for a redirector keyed by this class's number and a method index, and when
 * one exists the call goes there instead of through the body.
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
import com.tencent.videolite.android.business.framework.model.deepsight.ReadingNewsDateBarItemView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.ui.deepsight.view.DateRequestLoadingView;
import com.tencent.videolite.android.ui.deepsight.view.DeepReadingHeaderView;
import com.tencent.videolite.android.ui.deepsight.view.DeepReadingPlaceHolderLoadingView;
import com.tencent.videolite.android.ui.view.DeepReadingTopBgView;

/**
 * A class that implements the ViewBinding pattern for the fragment_deep_reading_detail layout file.
 */
public final class FragmentDeepReadingDetailBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a ConstraintLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public DateRequestLoadingView dateRequestLoadingView;

  /**
   * Found under empty_include and assigned as CommonEmptyView, so whatever view carries that ID
   * must be an instance of that class.
   */
  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public DeepReadingTopBgView livHeader;

  @NonNull
  public DeepReadingPlaceHolderLoadingView loadingInclude;

  @NonNull
  public ReadingNewsDateBarItemView stickyDateBar;

  /**
   * Looked up independently of swipeToLoadLayout; findViewById searches the whole subtree from the
   * root, so how these two views nest does not affect either lookup.
   */
  @NonNull
  public NestedRecycleView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public DeepReadingHeaderView titleBar;

  public FragmentDeepReadingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateRequestLoadingView dateRequestLoadingView, @NonNull CommonEmptyView emptyInclude,
      @NonNull View headerSpaceView, @NonNull DeepReadingTopBgView livHeader,
      @NonNull DeepReadingPlaceHolderLoadingView loadingInclude,
      @NonNull ReadingNewsDateBarItemView stickyDateBar, @NonNull NestedRecycleView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull DeepReadingHeaderView titleBar) {
    // Index 1 is the constructor; a redirector that takes the call leaves all ten fields null on
    // this instance.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16610, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dateRequestLoadingView, emptyInclude,
          headerSpaceView, livHeader, loadingInclude, stickyDateBar, swipeTarget,
          swipeToLoadLayout, titleBar);
      return;
    }
    this.rootView = rootView;
    this.dateRequestLoadingView = dateRequestLoadingView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.livHeader = livHeader;
    this.loadingInclude = loadingInclude;
    this.stickyDateBar = stickyDateBar;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 is checked before delegating, so getRoot can be redirected separately from
    // getRootLayout at index 2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16610, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16610, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentDeepReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16610, (short) 3);
    if (redirector != null) {
      return (FragmentDeepReadingDetailBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflate(inflater, null, false), which returns an unattached root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16610, (short) 4);
    if (redirector != null) {
      return (FragmentDeepReadingDetailBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attachToRoot false so the returned view is this layout's ConstraintLayout and
    // not the parent, which bind's cast depends on.
    View root = inflater.inflate(R.layout.fragment_deep_reading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepReadingDetailBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16610, (short) 5);
    if (redirector != null) {
      return (FragmentDeepReadingDetailBinding) redirector.redirect((short) 5, rootView);
    }
    // Kept outside the labeled block so the ID of the failed lookup survives the break.
    int id;
    missingId: {
      // Lookups follow the field order; if only sticky_date_bar and title_bar were absent, the
      // break at sticky_date_bar means title_bar is never checked and only the first is reported.
      id = R.id.date_request_loading_view;
      DateRequestLoadingView dateRequestLoadingView = rootView.findViewById(id);
      if (dateRequestLoadingView == null) {
        break missingId;
      }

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

      id = R.id.liv_header;
      DeepReadingTopBgView livHeader = rootView.findViewById(id);
      if (livHeader == null) {
        break missingId;
      }

      id = R.id.loading_include;
      DeepReadingPlaceHolderLoadingView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.sticky_date_bar;
      ReadingNewsDateBarItemView stickyDateBar = rootView.findViewById(id);
      if (stickyDateBar == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedRecycleView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DeepReadingHeaderView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null views.
      return new FragmentDeepReadingDetailBinding((ConstraintLayout) rootView,
          dateRequestLoadingView, emptyInclude, headerSpaceView, livHeader, loadingInclude,
          stickyDateBar, swipeTarget, swipeToLoadLayout, titleBar);
    }
    // The resource name, not the raw integer, goes into the message, so the failure points
    // directly at the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
