/*
 * Binds the item_all_match_view layout, whose root is itself the LinearLayout exposed as
 * container, so both fields refer to one view. inflate creates the tree, and bind wraps it without
 * any child lookups. The constructor and every method first ask PatchRedirectCenter for a
 * redirector under 1171 and return through it when one exists.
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

public final class ItemAllMatchViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  public ItemAllMatchViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1171, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, container);
        return;
    }

    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1171, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, this);
    }

    return rootView;
  }

  @NonNull
  public static ItemAllMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1171, (short) 3);
    if (redirector != null) {
        return (ItemAllMatchViewBinding) redirector.redirect((short) 3, inflater);
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1171, (short) 4);
    if (redirector != null) {
        return (ItemAllMatchViewBinding) redirector.redirect((short) 4, inflater, parent, Boolean.valueOf(attachToParent));
    }

    // The inflater never attaches the view, so the root handed to bind is the inflated
    // LinearLayout rather than the parent. Attachment, when requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_all_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMatchViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1171, (short) 5);
    if (redirector != null) {
        return (ItemAllMatchViewBinding) redirector.redirect((short) 5, rootView);
    }

    // With no children to look up, this explicit check is the only place a null root is rejected.
    // It throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. This binding has no path that
    // reports a missing view by resource name.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemAllMatchViewBinding((LinearLayout) rootView, container);
  }
}
