/*
 * Binds the circle_number_list_layout layout to a holder with one field per view. The layout is a
 * LinearLayout screen with a back ImageView, a title TextView, empty and loading placeholders, a
 * SwipeToLoadLayout and an ImpressionRecyclerView. inflate builds the layout unattached, adds it
 * to the parent only when asked, and then calls bind. bind finds six children by id in a fixed
 * order and throws, naming the first one absent. Each method starts by asking PatchRedirectCenter
 * for a redirector and, when one is returned, delegates the call to it and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class CircleNumberListLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView circleNumberBackIv;

  @NonNull
  public TextView circleNumberListNameTv;

  @NonNull
  public CommunityEmptyView emptyInclude;

  @NonNull
  public LinearLayout llCircleNumberList;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public CircleNumberListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleNumberBackIv, @NonNull TextView circleNumberListNameTv,
      @NonNull CommunityEmptyView emptyInclude, @NonNull LinearLayout llCircleNumberList,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1046, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleNumberBackIv, circleNumberListNameTv,
          emptyInclude, llCircleNumberList, loadingInclude, swipeTarget, swipeToLoadLayout);
      // Returning here bypasses all eight assignments, so the fields stay null unless the redirect
      // call sets them.
      return;
    }
    this.rootView = rootView;
    this.circleNumberBackIv = circleNumberBackIv;
    this.circleNumberListNameTv = circleNumberListNameTv;
    this.emptyInclude = emptyInclude;
    this.llCircleNumberList = llCircleNumberList;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1046, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static CircleNumberListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1046, (short) 3);
    if (redirector != null) {
      return (CircleNumberListLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleNumberListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1046, (short) 4);
    if (redirector != null) {
      // Unlike the one-argument methods, this one packs its three arguments into an Object array
      // for the redirector, with attachToParent boxed as a Boolean.
      return (CircleNumberListLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false keeps the returned view as the LinearLayout root that bind expects.
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.circle_number_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleNumberListLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1046, (short) 5);
    if (redirector != null) {
      return (CircleNumberListLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Falls through to report the first missing view by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and id is overwritten before each one, so the error names
      // the earliest missing view. For example, with the back icon and title present but
      // empty_include absent, the message reports empty_include and the later three are never
      // searched.
      id = R.id.circle_number__back_iv;
      ImageView circleNumberBackIv = rootView.findViewById(id);
      if (circleNumberBackIv == null) {
        break missingId;
      }

      id = R.id.circle_number__list_name_tv;
      TextView circleNumberListNameTv = rootView.findViewById(id);
      if (circleNumberListNameTv == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommunityEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      // llCircleNumberList is the root itself, not a looked-up child, so it needs no id and cannot
      // trigger the missing-view path. It and rootView refer to the same LinearLayout, and a root
      // of another type throws ClassCastException here.
      LinearLayout llCircleNumberList = (LinearLayout) rootView;

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // findViewById searches the whole subtree of the root, so how deeply the view is nested does
      // not matter. A view under this id that is not an ImpressionRecyclerView throws
      // ClassCastException instead of reaching the null check.
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every field of the new holder is
      // non-null.
      return new CircleNumberListLayoutBinding((LinearLayout) rootView, circleNumberBackIv,
          circleNumberListNameTv, emptyInclude, llCircleNumberList, loadingInclude, swipeTarget,
          swipeToLoadLayout);
    }
    // getResourceName turns the id left from the failed lookup into package:type/name form. For
    // example, the message ends in swipe_to_load_layout when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
