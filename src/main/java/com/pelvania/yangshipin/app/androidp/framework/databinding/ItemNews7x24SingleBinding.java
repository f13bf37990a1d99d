/*
 * Wraps the item_news_7x24_single layout, whose root is a News7x24HourSingleItemView and which
 * keeps no child views. inflate builds the layout from the inflater and passes the root to bind,
 * which rejects null, casts the root and calls the constructor. Every method checks
 * PatchRedirectCenter first; when a redirector comes back, the method returns the redirector's
 * result and skips its own body.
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
import com.tencent.videolite.android.business.framework.model.news7x24.News7x24HourSingleItemView;

public final class ItemNews7x24SingleBinding implements ViewBinding {
  @NonNull
  public News7x24HourSingleItemView rootView;

  public ItemNews7x24SingleBinding(@NonNull News7x24HourSingleItemView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1352, (short) 1);
    if (redirector != null) {
      // The field stays unassigned by this constructor when the redirector takes the call.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1352, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, so both methods yield the stored rootView when no redirector
    // intervenes.
    return getRoot_2();
  }

  @NonNull
  public News7x24HourSingleItemView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1352, (short) 2);
    if (redirector != null) {
      return (News7x24HourSingleItemView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNews7x24SingleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1352, (short) 3);
    if (redirector != null) {
      return (ItemNews7x24SingleBinding) redirector.redirect((short) 3, inflater);
    }
    // Gives a detached root: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNews7x24SingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1352, (short) 4);
    if (redirector != null) {
      return (ItemNews7x24SingleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false returns the inflated root itself, which is what bind
    // needs. Attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_7x24_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNews7x24SingleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1352, (short) 5);
    if (redirector != null) {
      return (ItemNews7x24SingleBinding) redirector.redirect((short) 5, rootView);
    }
    // Turns a null root into an immediate NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type raises ClassCastException here.
    return new ItemNews7x24SingleBinding((News7x24HourSingleItemView) rootView);
  }
}
