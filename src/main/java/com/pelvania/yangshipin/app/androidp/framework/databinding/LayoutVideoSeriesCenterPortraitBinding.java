/*
 * Binds the views of the layout_video_series_center_portrait layout to typed fields so callers can
 * reach them without their own lookups. inflate builds the view tree and hands its root to bind,
 * which finds each required child by id, casts the root, and passes everything to the constructor;
 * getRoot and getRootView return the stored root. Every method first asks PatchRedirectCenter for
 * a redirector under class key 1606 and its own method index. When one is returned, the whole call
 * is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.PortraitSeriesLoadingView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutVideoSeriesCenterPortraitBinding implements ViewBinding {
  /**
   * The inflated root, cast by bind from the View it receives, so the layout's top element must be
   * a SwipeToLoadLayout.
   */
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public ImageView ivBack;

  @NonNull
  public PortraitSeriesLoadingView loadingInclude;

  @NonNull
  public PortraitView quickPortraitView;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  /**
   * Holds the same object as rootView, because bind casts the root a second time for this field
   * instead of looking up a child.
   */
  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public static LayoutVideoSeriesCenterPortraitBinding bind(@NonNull View rootView) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1606, (short) 5);
    if (iPatchRedirector != null) {
      return (LayoutVideoSeriesCenterPortraitBinding)iPatchRedirector.redirect((short) 5, new Object[]{rootView});
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, with empty_include and header_space_view found but iv_back absent, id is
    // R.id.iv_back and the lookups after it never run.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_include;
      PortraitSeriesLoadingView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.quick_portrait_view;
      PortraitView quickPortraitView = rootView.findViewById(id);
      if (quickPortraitView == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // This cast is reached only after all six lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      return new LayoutVideoSeriesCenterPortraitBinding((SwipeToLoadLayout) rootView, emptyInclude,
          headerSpaceView, ivBack, loadingInclude, quickPortraitView, swipeTarget,
          swipeToLoadLayout);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new {@link LayoutVideoSeriesCenterPortraitBinding} instance from the {@link
   * LayoutInflater}.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static LayoutVideoSeriesCenterPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1606, (short) 3);
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // left detached.
    return iPatchRedirector != null ? (LayoutVideoSeriesCenterPortraitBinding)iPatchRedirector.redirect((short) 3, new Object[]{inflater}) : inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1606, (short) 6);
    // Delegates to getRootView, which makes its own redirector check, so a redirected getRootView
    // also decides what getRoot returns.
    return iPatchRedirector != null ? (View)iPatchRedirector.redirect((short) 6, new Object[]{this}) : getRootView();
  }

  /**
   * Inflate a new {@link LayoutVideoSeriesCenterPortraitBinding} instance from the {@link
   * LayoutInflater}. Optionally include the inflated root as a child of {@param parent}.
   *
   * @param inflater The layout inflater used to inflate the binding layout
   * @param parent An optional view group to be the parent of the inflated binding layout
   * @param attachToParent Whether the inflated hierarchy should be attached to {@param parent}
   */
  @NonNull
  public static LayoutVideoSeriesCenterPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1606, (short) 4);
    if (iPatchRedirector != null) {
      return (LayoutVideoSeriesCenterPortraitBinding)iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching,
    // when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_video_series_center_portrait, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent from the inflated tree, so a layout edit that drops
    // one of these views fails at inflation time.
    return bind(root);
  }

  @NonNull
  public SwipeToLoadLayout getRootView() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1606, (short) 2);
    return iPatchRedirector != null ? (SwipeToLoadLayout)iPatchRedirector.redirect((short) 2, new Object[]{this}) : rootView;
  }

  public LayoutVideoSeriesCenterPortraitBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull ImageView ivBack, @NonNull PortraitSeriesLoadingView loadingInclude,
      @NonNull PortraitView quickPortraitView, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1606, (short) 1);
    // When the redirector takes the constructor, none of the fields are assigned here, and their
    // values are whatever the redirector leaves.
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, ivBack, loadingInclude, quickPortraitView, swipeTarget, swipeToLoadLayout);
    } else {
      this.rootView = rootView;
      this.emptyInclude = emptyInclude;
      this.headerSpaceView = headerSpaceView;
      this.ivBack = ivBack;
      this.loadingInclude = loadingInclude;
      this.quickPortraitView = quickPortraitView;
      this.swipeTarget = swipeTarget;
      this.swipeToLoadLayout = swipeToLoadLayout;
    }
  }
}
