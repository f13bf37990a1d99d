/*
 * Binds the item_filter_option layout, a FrameLayout root holding one TextView, so callers get
 * both views as typed fields. Either inflate overload inflates the layout, attaches it to a parent
 * only on request, and hands the root to bind. bind looks the text view up by id and throws,
 * naming that id, if the view is absent. Every method first checks the patch center and returns a
 * registered redirector's result in place of its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView option;

  public ItemFilterOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView option) {
    // Hot-patch hook: a registered redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1251, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, option);
      return;
    }
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1251, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The root view is reached through the typed accessor, so a redirector on either method can
    // replace the result.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1251, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1251, (short) 3);
    if (redirector != null) {
      return (ItemFilterOptionBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1251, (short) 4);
    if (redirector != null) {
      return (ItemFilterOptionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches the view itself; addView below does it only when attachToParent is
    // true, and in that case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1251, (short) 5);
    if (redirector != null) {
      return (ItemFilterOptionBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Setting id first means the failure path reports exactly this view's resource name.
      id = R.id.option;
      TextView option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; a root of another type throws ClassCastException
      // instead of returning a binding.
      return new ItemFilterOptionBinding((FrameLayout) rootView, option);
    }
    // Reached only via the break; the numeric id becomes a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
