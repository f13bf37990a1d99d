/*
 * Binds an item_single_channel_cell layout whose root view is a SingleChannelCellView. No children
 * are looked up, so the binding holds just that root. The inflate overloads build the view and
 * pass it to bind, which null-checks and casts it. Before doing their own work, the constructor
 * and every method query PatchRedirectCenter and return the result of a redirector when one is
 * found.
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
import com.tencent.videolite.android.business.framework.ui.SingleChannelCellView;

public final class ItemSingleChannelCellBinding implements ViewBinding {
  @NonNull
  public SingleChannelCellView rootView;

  public ItemSingleChannelCellBinding(@NonNull SingleChannelCellView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1461, (short) 1);
    if (redirector != null) {
      // When redirected, the body is skipped and rootView stays unset unless the redirector
      // assigns it.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1461, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot and getRoot_2 return the same object; getRoot_2 keeps the SingleChannelCellView
    // type.
    return getRoot_2();
  }

  @NonNull
  public SingleChannelCellView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1461, (short) 2);
    if (redirector != null) {
      return (SingleChannelCellView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSingleChannelCellBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1461, (short) 3);
    if (redirector != null) {
      return (ItemSingleChannelCellBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to passing a null parent and false, giving a detached view without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChannelCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1461, (short) 4);
    if (redirector != null) {
      return (ItemSingleChannelCellBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is inflated detached and then added with addView, so the method returns the cell
    // view rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_channel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChannelCellBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1461, (short) 5);
    if (redirector != null) {
      return (ItemSingleChannelCellBinding) redirector.redirect((short) 5, rootView);
    }
    // An explicit null check gives a NullPointerException with the message rootView. A non-null
    // root of the wrong type fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSingleChannelCellBinding((SingleChannelCellView) rootView);
  }
}
