/*
 * Wraps an inflated item_select_string layout, whose root is a FrameLayout holding one TextView,
 * and keeps direct references to both. The static inflate overloads create the view tree and pass
 * its root to bind. bind finds the TextView by id and builds the binding, or throws
 * NullPointerException when the TextView is absent. The constructor and every method first ask
 * PatchRedirectCenter for a redirector; if one is returned, they hand it the call and return its
 * result instead of running their own body.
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

public final class ItemSelectStringBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView itemTv;

  public ItemSelectStringBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTv) {
    // When a redirector exists it receives this and both views, and the fields below stay
    // unassigned unless it sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1457, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, itemTv);
      return;
    }
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1457, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The ViewBinding contract only promises a View; getRoot_2 returns the same object typed as
    // FrameLayout.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1457, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSelectStringBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1457, (short) 3);
    if (redirector != null) {
      return (ItemSelectStringBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with attachToParent false yields a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1457, (short) 4);
    if (redirector != null) {
      return (ItemSelectStringBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToParent false and adding the view separately makes the return value
    // the inflated root rather than the parent, while a non-null parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_select_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStringBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1457, (short) 5);
    if (redirector != null) {
      return (ItemSelectStringBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      TextView itemTv = rootView.findViewById(R.id.item_tv);
      if (itemTv == null) {
        id = R.id.item_tv;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when
      // item_tv was found.
      return new ItemSelectStringBinding((FrameLayout) rootView, itemTv);
    }
    // getResourceName turns the numeric id into its resource name, of the form package:id/item_tv,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
