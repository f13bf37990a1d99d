/*
 * Binds the view_layout_check layout, whose content is inflated straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a new view. inflate adds the layout's
 * views to the parent, then bind searches the parent for the check image view and throws if it is
 * absent. As in the other bindings, each method first offers the call to a redirector from
 * PatchRedirectCenter and skips its own body when one is returned.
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

public final class ViewLayoutCheckBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView ivCheckView;

  public ViewLayoutCheckBinding(@NonNull View rootView, @NonNull ImageView ivCheckView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivCheckView);
      return;
    }
    this.rootView = rootView;
    this.ivCheckView = ivCheckView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLayoutCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 3);
    if (redirector != null) {
      return (ViewLayoutCheckBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A parent is required because the layout's views have nowhere else to go; the two-argument
    // inflate attaches them to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_layout_check, parent);
    // The parent itself becomes the root, so getRoot later returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewLayoutCheckBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 4);
    if (redirector != null) {
      return (ViewLayoutCheckBinding) redirector.redirect((short) 4, rootView);
    }
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_check_view;
      ImageView ivCheckView = rootView.findViewById(id);
      if (ivCheckView == null) {
        break missingId;
      }

      // The cast is only to View, so any view can serve as the root as long as it contains
      // iv_check_view.
      return new ViewLayoutCheckBinding((View) rootView, ivCheckView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
