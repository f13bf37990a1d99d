/*
 * Binds the item_circle_scroll layout: a RelativeLayout root holding a JoinCircleItemEmptyDataView
 * and a JoinCircleItemHorScrollView, each found by its own id. inflate builds the views and passes
 * the root to bind. bind reuses the root as container, looks up both children in order, and calls
 * the constructor. Every method first asks PatchRedirectCenter for a redirector and, when it gets
 * one, delegates the call and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.JoinCircleItemEmptyDataView;
import com.tencent.videolite.android.business.framework.model.view.JoinCircleItemHorScrollView;

public final class ItemCircleScrollBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Filled by bind with the root itself, so it refers to the same view as rootView.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public JoinCircleItemEmptyDataView joinCircleItemEmptyDataView;

  @NonNull
  public JoinCircleItemHorScrollView joinCircleItemHorScrollView;

  public ItemCircleScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull JoinCircleItemEmptyDataView joinCircleItemEmptyDataView,
      @NonNull JoinCircleItemHorScrollView joinCircleItemHorScrollView) {
    // With a redirector present, this constructor returns before any of the four fields is
    // assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1196, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, joinCircleItemEmptyDataView,
          joinCircleItemHorScrollView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.joinCircleItemEmptyDataView = joinCircleItemEmptyDataView;
    this.joinCircleItemHorScrollView = joinCircleItemHorScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1196, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1196, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCircleScrollBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1196, (short) 3);
    if (redirector != null) {
      return (ItemCircleScrollBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and attach false, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1196, (short) 4);
    if (redirector != null) {
      return (ItemCircleScrollBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates detached and then calls addView only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_circle_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleScrollBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1196, (short) 5);
    if (redirector != null) {
      return (ItemCircleScrollBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException instead of a missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      // The empty-data view is checked first. If both children are missing, the exception names
      // joinCircleItemEmptyDataView because the scroll view is never looked up.
      id = R.id.joinCircleItemEmptyDataView;
      JoinCircleItemEmptyDataView joinCircleItemEmptyDataView = rootView.findViewById(id);
      if (joinCircleItemEmptyDataView == null) {
        break missingId;
      }

      // id is overwritten just before this lookup, so a null result here reports
      // joinCircleItemHorScrollView.
      id = R.id.joinCircleItemHorScrollView;
      JoinCircleItemHorScrollView joinCircleItemHorScrollView = rootView.findViewById(id);
      if (joinCircleItemHorScrollView == null) {
        break missingId;
      }

      return new ItemCircleScrollBinding((RelativeLayout) rootView, container,
          joinCircleItemEmptyDataView, joinCircleItemHorScrollView);
    }
    // Only reached through break missingId, with id holding the last lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
