/*
 * Binds the portrait_enhanced_follow_view layout, whose views are inflated directly into a
 * caller-supplied parent, to a follow TextView and a background View. inflate adds the layout's
 * views to the parent and then binds against that same parent, so the parent becomes rootView;
 * bind can also be called on any tree that already holds both ids. Each method first tries a
 * PatchRedirectCenter redirector under its own index and skips its local body when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitEnhancedFollowViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public View rootView;

  @NonNull
  public TextView tvFollow;

  @NonNull
  public View vBg;

  public PortraitEnhancedFollowViewBinding(@NonNull View rootView, @NonNull TextView tvFollow,
      @NonNull View vBg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvFollow, vBg);
      return;
    }
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.vBg = vBg;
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
  public static PortraitEnhancedFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 3);
    if (redirector != null) {
      return (PortraitEnhancedFollowViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The parent is required because the layout's views are added straight into it; a null parent
    // fails here with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become its children and
    // the returned view is not kept; bind then searches the parent.
    inflater.inflate(R.layout.portrait_enhanced_follow_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PortraitEnhancedFollowViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1879, (short) 4);
    if (redirector != null) {
      return (PortraitEnhancedFollowViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Lookups run in field order and id is overwritten before each one, so if tv_follow is found
    // but v_bg is not, the error names v_bg.
    missingId: {
      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new PortraitEnhancedFollowViewBinding(rootView, tvFollow, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
