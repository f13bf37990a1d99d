/*
 * Wraps the item_user_home_page_header layout, whose LinearLayout root contains one
 * UserHomePageHeaderView. inflate builds it and passes the root to bind, which finds header_view
 * by id and creates the binding. Each method first yields to a PatchRedirectCenter redirector
 * keyed by 1496 and the method's index when one is returned.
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
import com.tencent.videolite.android.userpage.view.UserHomePageHeaderView;

public final class ItemUserHomePageHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public UserHomePageHeaderView headerView;

  public ItemUserHomePageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull UserHomePageHeaderView headerView) {
    // A returned redirector takes the constructor call with this and both views, and the
    // assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1496, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, headerView);
      return;
    }
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1496, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemUserHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1496, (short) 3);
    if (redirector != null) {
      return (ItemUserHomePageHeaderBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent and false returns a root that has not been added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1496, (short) 4);
    if (redirector != null) {
      return (ItemUserHomePageHeaderBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false keeps LayoutInflater from attaching the view. The explicit addView does
    // that instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_home_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomePageHeaderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1496, (short) 5);
    if (redirector != null) {
      return (ItemUserHomePageHeaderBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // header_view is the only required child, so a failed lookup always reports this id.
      id = R.id.header_view;
      UserHomePageHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. Any other root type throws ClassCastException
      // even though header_view was found.
      return new ItemUserHomePageHeaderBinding((LinearLayout) rootView, headerView);
    }
    // getResourceName turns the missing id into its package:type/entry name, which is then
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
