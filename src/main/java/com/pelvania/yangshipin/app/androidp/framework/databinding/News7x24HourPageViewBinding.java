/*
 * Binds the news7x24_hour_page_view layout, a ConstraintLayout root containing a RecyclerView, to
 * typed fields. inflate creates the root and passes it to bind, which finds the RecyclerView by id
 * and builds the binding; getRoot exposes the root. All methods first check
 * PatchRedirectCenter.getRedirector under key 1641 with their own index, and return the
 * redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class News7x24HourPageViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RecyclerView rvContents;

  public News7x24HourPageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContents) {
    // With a redirector present, neither field is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rvContents);
      return;
    }
    this.rootView = rootView;
    this.rvContents = rvContents;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 returns the same root, typed as ConstraintLayout, unless its own redirector
    // answers.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static News7x24HourPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 3);
    if (redirector != null) {
      return (News7x24HourPageViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static News7x24HourPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 4);
    if (redirector != null) {
      return (News7x24HourPageViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Detached inflation keeps the returned view the layout root, which bind needs. The optional
    // parent still supplies layout params, and attachment happens explicitly below.
    View root = inflater.inflate(R.layout.news7x24_hour_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static News7x24HourPageViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 5);
    if (redirector != null) {
      return (News7x24HourPageViewBinding) redirector.redirect((short) 5, rootView);
    }
    // There is a single required child, so id only ever holds R.id.rv_contents when the exception
    // is built below.
    int id;
    missingId: {
      id = R.id.rv_contents;
      RecyclerView rvContents = rootView.findViewById(id);
      if (rvContents == null) {
        break missingId;
      }

      // The root is cast only after the RecyclerView is found, so a missing RecyclerView is
      // reported before a wrong root type is detected.
      return new News7x24HourPageViewBinding((ConstraintLayout) rootView, rvContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
