/*
 * Binds the view_generic_rank_title_row layout, whose content is inflated straight into a
 * caller-supplied parent. The parent becomes the binding root, and container is the LinearLayout
 * found under it. Every method is checked against PatchRedirectCenter with class number 1877 and
 * its method number, and a returned redirector supplies the result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewGenericRankTitleRowBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LinearLayout container;

  public ViewGenericRankTitleRowBinding(@NonNull View rootView,
      @NonNull LinearLayout container) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1877, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    // There is no typed root accessor here; getRoot returns whatever view was passed to bind,
    // which after inflate is the parent.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1877, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewGenericRankTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1877, (short) 3);
    if (redirector != null) {
      return (ViewGenericRankTitleRowBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The parent is required: a null parent throws NullPointerException with message parent before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and the parent, not a newly
    // inflated root, is then handed to bind.
    inflater.inflate(R.layout.view_generic_rank_title_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGenericRankTitleRowBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1877, (short) 4);
    if (redirector != null) {
      return (ViewGenericRankTitleRowBinding) redirector.redirect((short) 4, rootView);
    }
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ViewGenericRankTitleRowBinding(rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
