/*
 * Binds the item_news_7x24_list layout, whose root is itself a News7x24HourListView, so the
 * binding only wraps that one view and holds no children. inflate builds the layout and passes it
 * to bind, which checks for null, casts and constructs the binding. Every method first offers its
 * call to a redirector from PatchRedirectCenter and returns the redirector's result instead when
 * one exists.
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
import com.tencent.videolite.android.business.framework.model.news7x24.News7x24HourListView;

public final class ItemNews7x24ListBinding implements ViewBinding {
  @NonNull
  public News7x24HourListView rootView;

  public ItemNews7x24ListBinding(@NonNull News7x24HourListView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1351, (short) 1);
    if (redirector != null) {
      // With a redirector present, rootView is not assigned here.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1351, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot and getRoot_2 return the same object, typed as View and as News7x24HourListView
    // respectively.
    return getRoot_2();
  }

  @NonNull
  public News7x24HourListView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1351, (short) 2);
    if (redirector != null) {
      return (News7x24HourListView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNews7x24ListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1351, (short) 3);
    if (redirector != null) {
      return (ItemNews7x24ListBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNews7x24ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1351, (short) 4);
    if (redirector != null) {
      return (ItemNews7x24ListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false makes inflate return the item root, not the parent. When attachToParent is
    // true, the next lines add it by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_7x24_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNews7x24ListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1351, (short) 5);
    if (redirector != null) {
      return (ItemNews7x24ListBinding) redirector.redirect((short) 5, rootView);
    }
    // Fails early with a NullPointerException named after the parameter instead of storing a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a News7x24HourListView fails this cast with ClassCastException.
    return new ItemNews7x24ListBinding((News7x24HourListView) rootView);
  }
}
