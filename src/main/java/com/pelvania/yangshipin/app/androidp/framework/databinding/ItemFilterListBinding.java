/*
 * Binds the item_filter_list layout, a FrameLayout root holding one RecyclerView, so callers get
 * both views as typed fields. The inflate overloads inflate the layout, attach it to a parent only
 * when asked, and pass the root to bind. bind resolves the list by id, or throws an exception that
 * names the id it could not find. Each method defers to a patch redirector whenever the patch
 * center returns one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public RecyclerView filterList;

  public ItemFilterListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView filterList) {
    // Hot-patch hook: a registered redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1250, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, filterList);
      return;
    }
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1250, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Without a redirector, this delegates to the typed accessor, which returns the stored root.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1250, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1250, (short) 3);
    if (redirector != null) {
      return (ItemFilterListBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root is inflated standalone and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1250, (short) 4);
    if (redirector != null) {
      return (ItemFilterListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching is then
    // done manually, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1250, (short) 5);
    if (redirector != null) {
      return (ItemFilterListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is assigned before the lookup so that a break leaves it pointing at the list's id for
      // the error message.
      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new ItemFilterListBinding((FrameLayout) rootView, filterList);
    }
    // Only a failed lookup reaches this point. The numeric id is converted to its resource name so
    // the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
