/*
 * Binds the item_fllow_scroll layout, a LinearLayout root that also serves as the container and
 * holds one RecyclerView, exposing both as typed fields. The inflate overloads inflate the layout,
 * attach it to a parent only when asked, and give the root to bind. bind casts the root, finds the
 * recycler view by id, and throws an exception naming that id if it is not there. Each method
 * first checks the patch center and returns a registered redirector's result instead of running
 * its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemFllowScrollBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * When created by bind, this is the same LinearLayout as rootView.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public RecyclerView scrollRecyclerView;

  public ItemFllowScrollBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView scrollRecyclerView) {
    // Hot-patch hook: a registered redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1254, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, scrollRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1254, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through the typed accessor so that a redirector on either method can supply the root.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1254, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFllowScrollBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1254, (short) 3);
    if (redirector != null) {
      return (ItemFllowScrollBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and false give a standalone, unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFllowScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1254, (short) 4);
    if (redirector != null) {
      return (ItemFllowScrollBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated unattached so that the layout root is what gets bound. Attachment is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fllow_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFllowScrollBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1254, (short) 5);
    if (redirector != null) {
      return (ItemFllowScrollBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // id is assigned only here, so a failed lookup always reports scroll_recycler_view.
      id = R.id.scroll_recycler_view;
      RecyclerView scrollRecyclerView = rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice because it fills both the rootView and container parameters.
      return new ItemFllowScrollBinding(container, container, scrollRecyclerView);
    }
    // Only the break leads here. The id becomes its resource name so the exception identifies the
    // missing recycler view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
