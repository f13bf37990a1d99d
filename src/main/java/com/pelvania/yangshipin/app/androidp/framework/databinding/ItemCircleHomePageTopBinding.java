/*
 * Wraps the item_circle_home_page_top layout, whose LinearLayout root holds one
 * CircleHomePageTopView found by the id circle_top_view. Callers normally use inflate, which
 * creates the views and passes the root to bind, which then builds the binding through the
 * constructor. Before doing its own work, each method checks PatchRedirectCenter for a redirector
 * and, if one is returned, delegates the call and returns its result.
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
import com.tencent.videolite.android.business.framework.ui.CircleHomePageTopView;

public final class ItemCircleHomePageTopBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CircleHomePageTopView circleTopView;

  public ItemCircleHomePageTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleHomePageTopView circleTopView) {
    // If a redirector handles construction, rootView and circleTopView are not set by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1194, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleTopView);
      return;
    }
    this.rootView = rootView;
    this.circleTopView = circleTopView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1194, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root through getRootView, so a redirector on that method also affects the result
    // here.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1194, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCircleHomePageTopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1194, (short) 3);
    if (redirector != null) {
      return (ItemCircleHomePageTopBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleHomePageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1194, (short) 4);
    if (redirector != null) {
      return (ItemCircleHomePageTopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attach false even when attachToParent is true; the parent only supplies layout
    // params until addView below. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_home_page_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHomePageTopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1194, (short) 5);
    if (redirector != null) {
      return (ItemCircleHomePageTopBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The id is kept in a local so the failure message below can report which view was missing.
      id = R.id.circle_top_view;
      CircleHomePageTopView circleTopView = rootView.findViewById(id);
      if (circleTopView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with another root type fails
      // with ClassCastException.
      return new ItemCircleHomePageTopBinding((LinearLayout) rootView, circleTopView);
    }
    // Runs only after the circle_top_view lookup returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
