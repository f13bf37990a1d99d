/*
 * Binds the item_search_filter_option layout, whose FrameLayout root serves as both rootView and
 * container and holds one TextView found by id. inflate builds the tree and passes its root to
 * bind, which casts the root, looks up the title and builds the holder. The constructor and each
 * method first check PatchRedirectCenter for a redirector keyed by this class and the member's
 * index. If one is found, they return its result instead of running locally.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSearchFilterOptionBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public TextView searchFilterTitle;

  public ItemSearchFilterOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView searchFilterTitle) {
    // On the redirected path, the three assignments below do not run here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16713, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, searchFilterTitle);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.searchFilterTitle = searchFilterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16713, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same object as getRoot_2, returned as a plain View.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16713, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16713, (short) 3);
    if (redirector != null) {
      return (ItemSearchFilterOptionBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16713, (short) 4);
    if (redirector != null) {
      return (ItemSearchFilterOptionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached, then added to parent only on request. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterOptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16713, (short) 5);
    if (redirector != null) {
      return (ItemSearchFilterOptionBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // container is the root itself, not a child, so container and rootView hold the same object.
      // The cast runs before the title lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-id check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.search_filter_title;
      TextView searchFilterTitle = rootView.findViewById(id);
      if (searchFilterTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as container.
      return new ItemSearchFilterOptionBinding((FrameLayout) rootView, container,
          searchFilterTitle);
    }
    // search_filter_title is the only id assigned before a break, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
