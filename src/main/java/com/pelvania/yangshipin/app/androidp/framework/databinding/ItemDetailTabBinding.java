/*
 * Wraps the views of the item_detail_tab layout, a RelativeLayout root holding a divider view and
 * a tab-name TextView, so callers use fields instead of repeated lookups. The static inflate
 * overloads build the view tree and hand it to bind, which finds each required child and then
 * calls the constructor. getRoot and getRootLayout return that root. Every member, the constructor
 * included, asks PatchRedirectCenter for a redirector, using this class's number together with its
 * own index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// Each member first lets an installed hotfix patch handle the call.
public final class ItemDetailTabBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout container;

  @NonNull
  public View divider;

  @NonNull
  public TextView tabName;

  public ItemDetailTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull View divider, @NonNull TextView tabName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 1);
    if (redirector != null) {
      // When a patch takes over construction, none of the four fields is assigned here.
      redirector.redirect((short) 1, this, rootView, container, divider, tabName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // This goes through getRootLayout, so a patch on that method also changes what getRoot
    // returns.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 3);
    if (redirector != null) {
      return (ItemDetailTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing no parent means the root's XML layout attributes get no parent to build params from.
    // The call still goes through the three-argument overload's own patch check and through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 4);
    if (redirector != null) {
      return (ItemDetailTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent with attach set to false lets the parent build the root's layout
    // params from its XML. The view is then added only by the explicit addView below.
    View root = inflater.inflate(R.layout.item_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1228, (short) 5);
    if (redirector != null) {
      return (ItemDetailTabBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The container field is the root itself, cast again. A root that is not a RelativeLayout
      // fails here with ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the absent view. For
      // example, if divider is found but tab_name is missing, id still holds R.id.tab_name and the
      // message names it.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = (TextView) rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      return new ItemDetailTabBinding((RelativeLayout) rootView, container, divider, tabName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
