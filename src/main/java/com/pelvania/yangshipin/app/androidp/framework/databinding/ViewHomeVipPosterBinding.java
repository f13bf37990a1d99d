/*
 * Binds the view_home_vip_poster layout into an existing parent, which then serves as the root,
 * and exposes the RecyclerView with id home_vip_rl found beneath it. Each method first asks
 * PatchRedirectCenter for a redirector under class number 1879 and its own method number, and
 * returns the redirector's result when there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewHomeVipPosterBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public RecyclerView homeVipRl;

  public ViewHomeVipPosterBinding(@NonNull View rootView, @NonNull RecyclerView homeVipRl) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 1);
    // A redirected constructor skips both field assignments.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, homeVipRl);
      return;
    }
    this.rootView = rootView;
    this.homeVipRl = homeVipRl;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewHomeVipPosterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 3);
    if (redirector != null) {
      return (ViewHomeVipPosterBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent throws NullPointerException with message parent, so this inflate cannot be
    // used without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's content to it, and bind then searches the
    // parent itself for the RecyclerView.
    inflater.inflate(R.layout.view_home_vip_poster, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeVipPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 4);
    if (redirector != null) {
      return (ViewHomeVipPosterBinding) redirector.redirect((short) 4, rootView);
    }
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.home_vip_rl;
      RecyclerView homeVipRl = rootView.findViewById(id);
      if (homeVipRl == null) {
        break missingId;
      }

      // rootView is stored uncast, so the root may be any View, as long as home_vip_rl is found
      // under it.
      return new ViewHomeVipPosterBinding(rootView, homeVipRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
