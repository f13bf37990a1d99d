/*
 * Binds the quick-query item layout: a RelativeLayout root, exposed both as rootView and as
 * itemRootView, holding one AppCompatTextView with ID query_text. inflate builds the tree from
 * R.layout.item_qi_quick_query and passes it to bind, which finds that text view and hands it with
 * the root to the constructor to store in public fields. Every one of the six members first asks
 * PatchRedirectCenter for a redirector under key 1402 and its own index from 1 to 6. When one is
 * returned, its result stands in for the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemQiQuickQueryBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public RelativeLayout itemRootView;

  @NonNull
  public AppCompatTextView queryText;

  public ItemQiQuickQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull AppCompatTextView queryText) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1402, (short) 1);
    if (redirector != null) {
      // When redirected, the three fields are not assigned by this constructor.
      redirector.redirect((short) 1, this, rootView, itemRootView, queryText);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.queryText = queryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1402, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same object either way; getRoot_2 just keeps the RelativeLayout type.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1402, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemQiQuickQueryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1402, (short) 3);
    if (redirector != null) {
      return (ItemQiQuickQueryBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiQuickQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1402, (short) 4);
    if (redirector != null) {
      return (ItemQiQuickQueryBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only shapes layout params here; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_qi_quick_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiQuickQueryBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1402, (short) 5);
    if (redirector != null) {
      return (ItemQiQuickQueryBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root layout itself is the item root view.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.query_text;
      // The cast requires an AppCompatTextView or a subclass; a plain TextView with this ID would
      // throw ClassCastException.
      AppCompatTextView queryText = (AppCompatTextView) rootView.findViewById(id);
      if (queryText == null) {
        break missingId;
      }

      return new ItemQiQuickQueryBinding((RelativeLayout) rootView, itemRootView, queryText);
    }
    // query_text is the only lookup, so a break always reports R.id.query_text by its full
    // package:id/query_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
