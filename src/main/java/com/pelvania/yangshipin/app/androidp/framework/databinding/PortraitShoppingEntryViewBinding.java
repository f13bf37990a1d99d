/*
 * Wraps the portrait shopping entry layout: a ConstraintLayout root holding a LiteImageView and a
 * TextView. inflate produces the view tree and forwards its root to bind, which finds both
 * children by id before constructing the binding. getRoot returns that same root. Each member
 * first queries PatchRedirectCenter under one shared first key and a per-member second key, and on
 * a hit returns the redirector's result without running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitShoppingEntryViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LiteImageView livShopping;

  @NonNull
  public TextView tvShopping;

  public PortraitShoppingEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiteImageView livShopping, @NonNull TextView tvShopping) {
    // Each member first hands off to a hot-patch redirector when one is installed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 1);
    // A redirected construction leaves rootView, livShopping and tvShopping unassigned.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, livShopping, tvShopping);
      return;
    }
    this.rootView = rootView;
    this.livShopping = livShopping;
    this.tvShopping = tvShopping;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Two redirector checks happen on an unpatched call: key 6 here, then key 2 inside getRoot_2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitShoppingEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 3);
    if (redirector != null) {
      return (PortraitShoppingEntryViewBinding) redirector.redirect((short) 3, inflater);
    }
    // The null parent and false flag produce a root with no parent and no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitShoppingEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 4);
    if (redirector != null) {
      return (PortraitShoppingEntryViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is used only for layout params because attachToRoot is false. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_shopping_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitShoppingEntryViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 5);
    if (redirector != null) {
      return (PortraitShoppingEntryViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id tracks the lookup in progress so the failure path can report exactly which view was
    // absent.
    int id;
    // liv_shopping is searched first. If it is missing, the block exits at once and tv_shopping is
    // never looked up, so the message names liv_shopping even when both are absent.
    missingId: {
      id = R.id.liv_shopping;
      LiteImageView livShopping = rootView.findViewById(id);
      if (livShopping == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = rootView.findViewById(id);
      if (tvShopping == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after both children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new PortraitShoppingEntryViewBinding((ConstraintLayout) rootView, livShopping,
          tvShopping);
    }
    // Runs only after a break; the resource name gives a readable id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
