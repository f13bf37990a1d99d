/*
 * Binds a layout whose root is an ActivatedRegionsItemView and which has no child lookups. inflate
 * builds the tree and passes the root to bind, which only null-checks and casts it. Each method
 * asks PatchRedirectCenter for a redirector first and delegates to it when one is returned.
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
import com.tencent.videolite.android.business.framework.model.location.ActivatedRegionsItemView;

public final class ItemActivatedRegionsBinding implements ViewBinding {
  /**
   * This is the whole binding. With no child fields, getRoot and getRoot_2 are the only way to
   * reach the layout's views.
   */
  @NonNull
  public ActivatedRegionsItemView rootView;

  public ItemActivatedRegionsBinding(@NonNull ActivatedRegionsItemView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1162, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1162, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the ActivatedRegionsItemView from getRoot_2, widened to View.
    return getRoot_2();
  }

  @NonNull
  public ActivatedRegionsItemView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1162, (short) 2);
    if (redirector != null) {
      return (ActivatedRegionsItemView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemActivatedRegionsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1162, (short) 5);
    if (redirector != null) {
      return (ItemActivatedRegionsBinding) redirector.redirect((short) 5, rootView);
    }
    // With no ids to look up, a null root is reported by the parameter name rather than by a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated layout's root is a different view type.
    return new ItemActivatedRegionsBinding((ActivatedRegionsItemView) rootView);
  }

  @NonNull
  public static ItemActivatedRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1162, (short) 3);
    if (redirector != null) {
      return (ItemActivatedRegionsBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivatedRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1162, (short) 4);
    if (redirector != null) {
      return (ItemActivatedRegionsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // As in the other bindings, parent only supplies layout params here. A true attachToParent
    // adds the root to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_activated_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
