/*
 * Binds a list option layout whose FrameLayout root is also exposed as container724Option and
 * holds one TextView found by id. inflate builds the tree and passes it to bind. bind casts the
 * root, requires the TextView, and otherwise throws a NullPointerException naming its id. Each
 * method first checks PatchRedirectCenter and hands the call to a redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Item724newsOptionBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public FrameLayout container724Option;

  @NonNull
  public TextView tvName;

  public Item724newsOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container724Option, @NonNull TextView tvName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1161, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container724Option, tvName);
      return;
    }
    this.rootView = rootView;
    this.container724Option = container724Option;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1161, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the FrameLayout from getRoot_2, widened to View.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1161, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static Item724newsOptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1161, (short) 5);
    if (redirector != null) {
      return (Item724newsOptionBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // tv_name is checked.
      FrameLayout container724Option = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new Item724newsOptionBinding((FrameLayout) rootView, container724Option, tvName);
    }
    // Reachable only when tv_name is missing, because that lookup holds the sole break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Item724newsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1161, (short) 3);
    if (redirector != null) {
      return (Item724newsOptionBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item724newsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1161, (short) 4);
    if (redirector != null) {
      return (Item724newsOptionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent without attaching gives the root matching layout params. Adding it
    // to parent is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_724news_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
