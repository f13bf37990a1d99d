/*
 * Wraps the item_community_trans_image_card layout, whose root is a LinearLayout, and looks up no
 * child view. inflate(inflater) passes a null parent to the three-argument inflate. That method
 * inflates, optionally attaches, and hands the root to bind, which wraps it in a new instance.
 * Each member first checks PatchRedirectCenter under key 1209 and its own short index, and returns
 * the redirector's result when one is registered.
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

public final class ItemCommunityTransImageCardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  public ItemCommunityTransImageCardBinding(@NonNull LinearLayout rootView) {
    // A registered hot patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1209, (short) 1);
    if (redirector != null) {
      // The rootView field is left unset on this path.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1209, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 keeps the LinearLayout type, and this override widens it to View.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1209, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityTransImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1209, (short) 3);
    if (redirector != null) {
      return (ItemCommunityTransImageCardBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTransImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1209, (short) 4);
    if (redirector != null) {
      return (ItemCommunityTransImageCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attach false, the returned view is the layout root, not parent; a given parent only
    // sets its LayoutParams.
    View root = inflater.inflate(R.layout.item_community_trans_image_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTransImageCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1209, (short) 5);
    if (redirector != null) {
      return (ItemCommunityTransImageCardBinding) redirector.redirect((short) 5, rootView);
    }
    // Null is rejected up front with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException.
    return new ItemCommunityTransImageCardBinding((LinearLayout) rootView);
  }
}
