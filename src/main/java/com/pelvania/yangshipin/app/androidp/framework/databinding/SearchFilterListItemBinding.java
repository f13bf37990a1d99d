/*
 * Binds the search_filter_list_item layout, whose LinearLayout root is held both as rootView and
 * as container, plus a filterName TextView. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under key 1812 and their own short index from 1 to 6. When
 * a redirector is returned, the arguments go to redirect, its result is returned, and the code
 * after it is skipped. Otherwise they work like the other bindings: inflate calls bind, bind finds
 * filter_name or throws, and getRoot returns getRootLayout.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchFilterListItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView filterName;

  public SearchFilterListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView filterName) {
    // The fields are assigned only in the else branch, so when a redirector is returned this
    // constructor does not set them itself.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1812, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, filterName);
    } else {
      this.rootView = rootView;
      this.container = container;
      this.filterName = filterName;
    }
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Without a redirector this returns the stored rootView, and getRoot reaches it through this
    // method.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1812, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static SearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1812, (short) 3);
    if (redirector != null) {
      return (SearchFilterListItemBinding) redirector.redirect((short) 3, (Object) inflater);
    }
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 lets getRoot be redirected by itself, before getRootLayout runs its own check under
    // index 2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1812, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, (Object) this);
    }
    return getRootLayout();
  }

  @NonNull
  public static SearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1812, (short) 4);
    if (redirector != null) {
      return (SearchFilterListItemBinding) redirector.redirect((short) 4, inflater, parent, attachToParent);
    }
    // As in the other bindings, false defers attachment to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterListItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1812, (short) 5);
    if (redirector != null) {
      return (SearchFilterListItemBinding) redirector.redirect((short) 5, (Object) rootView);
    }
    // Container is the root cast to LinearLayout, so a different root type throws
    // ClassCastException before the lookup.
    LinearLayout container = (LinearLayout) rootView;

    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing filter_name breaks out with id still set to it, so the throw below names that
    // view.
    missingId: {
      id = R.id.filter_name;
      TextView filterName = rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      return new SearchFilterListItemBinding((LinearLayout) rootView, container, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
