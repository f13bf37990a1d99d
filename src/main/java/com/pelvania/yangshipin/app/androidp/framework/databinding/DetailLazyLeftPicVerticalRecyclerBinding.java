/*
 * Binds the detail_lazy_left_pic_vertical_recycler layout: a FrameLayout root holding a
 * CommonEmptyView, a LoadingFlashView, a SwipeToLoadLayout and an ImpressionRecyclerView. inflate
 * builds the view tree and hands its root to bind. bind looks up the four children by id and
 * passes them with the root to the constructor, which only stores the references. Every method
 * first checks PatchRedirectCenter under key 1072 and its own index and returns the redirector's
 * result when there is one.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class DetailLazyLeftPicVerticalRecyclerBinding implements ViewBinding {
  /**
   * Fields are public and not final; bind fills each one once through the constructor.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public DetailLazyLeftPicVerticalRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
      // When index 1 is redirected, this body returns before any of the five fields is assigned.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1072, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout);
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
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1072, (short) 6);
      if (redirector != null) {
          return (View) redirector.redirect((short) 6, this);
      }
    // Goes through getRootView, which performs its own redirector check under index 2.
    return getRootView();
  }

  @NonNull
  public static DetailLazyLeftPicVerticalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1072, (short) 3);
      if (redirector != null) {
          return (DetailLazyLeftPicVerticalRecyclerBinding) redirector.redirect((short) 3, inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLazyLeftPicVerticalRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1072, (short) 4);
      if (redirector != null) {
          return (DetailLazyLeftPicVerticalRecyclerBinding) redirector.redirect((short) 4,
                  new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
    // Inflates with attaching forced off and adds the root afterwards, so bind always gets the
    // layout's own FrameLayout. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.detail_lazy_left_pic_vertical_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLazyLeftPicVerticalRecyclerBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1072, (short) 5);
      if (redirector != null) {
          return (DetailLazyLeftPicVerticalRecyclerBinding) redirector.redirect((short) 5, rootView);
      }
    // id always holds the last id looked up, so after a break the message names exactly the view
    // that failed. Lookups run in a fixed order and stop at the first miss. For example, if
    // empty_include exists but loading_include does not, id is R.id.loading_include and
    // swipe_target and swipe_to_load_layout are never searched.
    int id;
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

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new DetailLazyLeftPicVerticalRecyclerBinding((FrameLayout) rootView, emptyInclude,
          loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // The label and this local variable are both named missingId; Java keeps labels apart from
    // variables, so they do not clash. getResourceName yields a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public FrameLayout getRootView() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1072, (short) 2);
      if (redirector != null) {
          return (FrameLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
  }
}
