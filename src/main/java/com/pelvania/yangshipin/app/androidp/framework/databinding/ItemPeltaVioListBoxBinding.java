/*
 * Binds the item_match_center_list_box layout, whose root must be a PeltaVioItemView. The
 * one-argument inflate passes a null parent and no attaching to the three-argument inflate, which
 * inflates the layout, attaches it if asked, and hands the root to bind. bind checks the root and
 * builds the binding. Every method first asks PatchRedirectCenter for a redirector under key 1322
 * and its own short index, and returns the redirector's result instead of running its body when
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
import com.tencent.videolite.android.business.framework.model.item.PeltaVioItemView;

/**
 * Binds item_match_center_list_box. There are no child lookups: the root PeltaVioItemView is
 * stored as both rootView and container.
 */
public final class ItemPeltaVioListBoxBinding implements ViewBinding {
  @NonNull
  public PeltaVioItemView rootView;

  @NonNull
  public PeltaVioItemView container;

  public ItemPeltaVioListBoxBinding(@NonNull PeltaVioItemView rootView,
      @NonNull PeltaVioItemView container) {
    // A redirected constructor returns before assigning anything, so both fields remain null
    // unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1322, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static ItemPeltaVioListBoxBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1322, (short)3);
    if (redirector != null) {
      return (ItemPeltaVioListBoxBinding)redirector.redirect((short)3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeltaVioListBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1322, (short)4);
    if (redirector != null) {
      return (ItemPeltaVioListBoxBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false makes the inflater return the PeltaVioItemView root. It is then attached
    // by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_match_center_list_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeltaVioListBoxBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1322, (short)5);
    if (redirector != null) {
      return (ItemPeltaVioListBoxBinding)redirector.redirect((short)5, rootView);
    }
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null. The check throws a NullPointerException with message rootView
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PeltaVioItemView container = (PeltaVioItemView) rootView;
    return new ItemPeltaVioListBoxBinding((PeltaVioItemView) rootView, container);
  }

  @NonNull
  public PeltaVioItemView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1322, (short)2);
    if (redirector != null) {
      return (PeltaVioItemView)redirector.redirect((short)2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1322, (short)6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, this);
    }
    // Delegates to getRoot_2, so a redirector on index 2 also decides this result unless index 6
    // is redirected.
    return getRoot_2();
  }
}
