/*
 * Wraps the item_reissue_point layout, whose root is itself a PointExchangeView with no required
 * children, so bind only checks for null and casts. inflate builds the layout unattached,
 * optionally adds it to a parent and passes the root to bind. Each member first defers to a
 * redirector from PatchRedirectCenter when one is returned.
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
import com.tencent.videolite.android.business.badge.part.model.PointExchangeView;

public final class ItemReissuePointBinding implements ViewBinding {
  @NonNull
  public PointExchangeView rootView;

  public ItemReissuePointBinding(@NonNull PointExchangeView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    // Skipped under a redirect, leaving rootView null unless the redirector sets it.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRoot_2, so both accessors return the same root and a redirector for
    // getRoot_2 also covers getRoot.
    return getRoot_2();
  }

  @NonNull
  public PointExchangeView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 2);
    if (redirector != null) {
      return (PointExchangeView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemReissuePointBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 3);
    if (redirector != null) {
      return (ItemReissuePointBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReissuePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 4);
    if (redirector != null) {
      return (ItemReissuePointBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.item_reissue_point, parent, false);
    if (attachToParent) {
      // Adding here rather than in inflate keeps the parent's layout parameters on the root; a
      // null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReissuePointBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 5);
    if (redirector != null) {
      return (ItemReissuePointBinding) redirector.redirect((short) 5, rootView);
    }
    // Casting null succeeds, so without this check a binding holding a null root would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemReissuePointBinding((PointExchangeView) rootView);
  }
}
