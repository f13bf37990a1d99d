/*
 * Wraps a layout that holds one image view with id check_view; bind finds that view under a root
 * view and keeps both. The constructor and every method first ask PatchRedirectCenter for a
 * redirector, using 1534 plus a number that differs per method. When one is returned, the call
 * goes to it and its result replaces the code below. inflate adds the layout straight into a
 * required parent and then binds the parent itself, so getRoot returns that parent.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutCheckBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView checkView;

  public LayoutCheckBinding(@NonNull View rootView, @NonNull ImageView checkView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 1);
    if (redirector != null) {
      // When redirected, the fields are not assigned here; the redirector receives this instance
      // and both views.
      redirector.redirect((short) 1, this, rootView, checkView);
      return;
    }

    this.rootView = rootView;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect(
          (short) 2,
          this
      );
    }

    return rootView;
  }

  @NonNull
  public static LayoutCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 3);
    if (redirector != null) {
      return (LayoutCheckBinding) redirector.redirect((short) 3, inflater, parent);
    }

    // A null parent is rejected before inflating, because the layout is added straight into it and
    // then searched from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to parent, so the
    // ImageView lookup in bind searches parent's tree.
    inflater.inflate(R.layout.layout_check, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 4);
    if (redirector != null) {
      return (LayoutCheckBinding) redirector.redirect((short) 4, rootView);
    }

    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.check_view;
      // findViewById searches rootView and its descendants; null means no view in that tree has
      // this id.
      ImageView checkView = rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }
      return new LayoutCheckBinding(rootView, checkView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
