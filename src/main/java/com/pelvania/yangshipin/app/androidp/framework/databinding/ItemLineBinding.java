/*
 * Wraps an inflated item_line layout, whose root is a CommentBgView, and keeps references to that
 * root and to its child with the ID line. Callers either inflate through one of the inflate
 * overloads, which lead into bind, or pass an existing root to bind directly. bind looks up the
 * child and builds the instance. The constructor and every method first ask PatchRedirectCenter
 * for a redirector; when one is returned, the call goes to it and the rest of the body is skipped.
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
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public View line;

  /**
   * When built by bind, rootView and containerBg receive the same CommentBgView, so the two fields
   * alias one view.
   */
  public ItemLineBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg,
      @NonNull View line) {
    // When a redirector handles construction, the fields stay unassigned here, and filling them is
    // left to the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1299, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, containerBg, line);
      return;
    }
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1299, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public CommentBgView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1299, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1299, (short) 3);
    if (redirector != null) {
      return (ItemLineBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1299, (short) 4);
    if (redirector != null) {
      return (ItemLineBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is always inflated detached and added afterwards. A non-null parent still lets
    // LayoutInflater build matching layout params. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1299, (short) 5);
    if (redirector != null) {
      return (ItemLineBinding) redirector.redirect((short) 5, rootView);
    }
    // The root view doubles as the background container.
    CommentBgView containerBg = (CommentBgView) rootView;

    // The line child is the only required lookup; the root itself is not searched for.
    int id = R.id.line;
    View line = rootView.findViewById(id);
    // A missing child fails fast with a NullPointerException whose message carries the resource
    // name of the ID, not its raw integer.
    if (line == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // containerBg fills both the root and containerBg slots.
    return new ItemLineBinding(containerBg, containerBg, line);
  }
}
