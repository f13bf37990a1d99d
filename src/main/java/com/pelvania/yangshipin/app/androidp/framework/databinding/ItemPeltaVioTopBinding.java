/*
 * Binds the item_match_center_top layout, whose root must be a SearchMatchTitleBox. That root is
 * stored both as rootView and as matchBoxTitleContainer, and no child is looked up. Data flows
 * from inflate, which inflates and optionally attaches the layout, to bind, which validates the
 * root and calls the constructor. Every method first checks PatchRedirectCenter under key 1323
 * with its own short index, and defers the whole call to a returned redirector.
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
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;

public final class ItemPeltaVioTopBinding implements ViewBinding {
  @NonNull
  public SearchMatchTitleBox rootView;

  @NonNull
  public SearchMatchTitleBox matchBoxTitleContainer;

  public ItemPeltaVioTopBinding(@NonNull SearchMatchTitleBox rootView,
      @NonNull SearchMatchTitleBox matchBoxTitleContainer) {
    // With a redirector present, the constructor returns before the assignments, leaving both
    // fields null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1323, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this, rootView, matchBoxTitleContainer);
      return;
    }
    this.rootView = rootView;
    this.matchBoxTitleContainer = matchBoxTitleContainer;
  }

  @NonNull
  public static ItemPeltaVioTopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1323, (short)3);
    if (redirector != null) {
      return (ItemPeltaVioTopBinding)redirector.redirect((short)3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeltaVioTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1323, (short)4);
    if (redirector != null) {
      return (ItemPeltaVioTopBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the layout root is returned. It is added to the parent by hand only
    // when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_match_center_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeltaVioTopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1323, (short)5);
    if (redirector != null) {
      return (ItemPeltaVioTopBinding)redirector.redirect((short)5, rootView);
    }
    // Without this check a null root would pass the cast below and yield a binding with null
    // fields. Instead it throws a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields. A root that is not a SearchMatchTitleBox throws
    // ClassCastException here.
    SearchMatchTitleBox matchBoxTitleContainer = (SearchMatchTitleBox) rootView;
    return new ItemPeltaVioTopBinding((SearchMatchTitleBox) rootView, matchBoxTitleContainer);
  }

  @NonNull
  public SearchMatchTitleBox getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1323, (short)2);
    if (redirector != null) {
      return (SearchMatchTitleBox)redirector.redirect((short)2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1323, (short)6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, this);
    }
    // getRoot delegates to getRoot_2, so both accessors return the same root unless index 6 itself
    // is redirected.
    return getRoot_2();
  }
}
