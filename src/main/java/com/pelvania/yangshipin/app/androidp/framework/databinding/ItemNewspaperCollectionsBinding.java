/*
 * Wraps the item_newspaper_collections layout, whose root is itself the CollectionCardView, so the
 * binding holds that one view under two fields. inflate builds the view from resources, can attach
 * it to a parent and hands it to bind, which only checks and casts the root. Each method delegates
 * to a redirector from PatchRedirectCenter when one is returned.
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
import com.tencent.videolite.android.business.framework.ui.newspaper.CollectionCardView;

/**
 * Binding for layout {@code item_newspaper_collections}
 *
 */
public final class ItemNewspaperCollectionsBinding implements ViewBinding {
  @NonNull
  public CollectionCardView rootView;

  /**
   * Always the same object as rootView when created by bind, because the layout's only bound view
   * is its root.
   */
  @NonNull
  public CollectionCardView itemCollection;

  public ItemNewspaperCollectionsBinding(@NonNull CollectionCardView rootView,
      @NonNull CollectionCardView itemCollection) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1356, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, itemCollection);
      return;
    }
    this.rootView = rootView;
    this.itemCollection = itemCollection;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1356, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRootView, so a redirection of that method also changes what getRoot
    // returns.
    return getRootView();
  }

  @NonNull
  public CollectionCardView getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1356, (short) 2);
    if (redirector != null) {
      return (CollectionCardView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNewspaperCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1356, (short) 3);
    if (redirector != null) {
      return (ItemNewspaperCollectionsBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1356, (short) 4);
    if (redirector != null) {
      return (ItemNewspaperCollectionsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only for layout parameters; the view is attached by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newspaper_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperCollectionsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1356, (short) 5);
    if (redirector != null) {
      return (ItemNewspaperCollectionsBinding) redirector.redirect((short) 5, rootView);
    }
    // Explicit check because no child lookup follows that would surface a null root; the message
    // names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed since the root is the bound view; a root of another type fails
    // here with a ClassCastException.
    CollectionCardView itemCollection = (CollectionCardView) rootView;

    return new ItemNewspaperCollectionsBinding(itemCollection, itemCollection);
  }
}
