/*
 * Wraps the item_vip_card layout, whose root is a CommentBgView containing a CardView. inflate
 * builds the tree and passes the root to bind, which looks up the card by ID and reuses the root
 * itself as containerBg. As a result rootView and containerBg refer to the same object. Every
 * method first asks PatchRedirectCenter for a redirector under class number 1506 and its own
 * index, and a returned redirector handles the call in place of the body.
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
import com.tencent.videolite.android.business.framework.model.view.CardView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemVipCardBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public CardView cardView;

  @NonNull
  public CommentBgView containerBg;

  public ItemVipCardBinding(@NonNull CommentBgView rootView, @NonNull CardView cardView,
      @NonNull CommentBgView containerBg) {
    // A returned redirector gets the instance and the three views, and this body then assigns none
    // of the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1506, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cardView, containerBg);
      return;
    }
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerBg = containerBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Has its own index separate from getRoot_2, so either index can be redirected on its own.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1506, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public CommentBgView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1506, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1506, (short) 3);
    if (redirector != null) {
      return (ItemVipCardBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1506, (short) 4);
    if (redirector != null) {
      return (ItemVipCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that bind receives the layout's root, not the parent. Attaching
    // happens below, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1506, (short) 5);
    if (redirector != null) {
      return (ItemVipCardBinding) redirector.redirect((short) 5, rootView);
    }
    // card_view is the only child looked up, so it is the only ID the error message can name.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // containerBg is the root view itself rather than a child found by ID, so it can never be
      // missing. The cast throws ClassCastException if the root is not a CommentBgView.
      CommentBgView containerBg = (CommentBgView) rootView;

      return new ItemVipCardBinding((CommentBgView) rootView, cardView, containerBg);
    }
    // Reached only when the card lookup returned null, so the message carries the resource name of
    // R.id.card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
