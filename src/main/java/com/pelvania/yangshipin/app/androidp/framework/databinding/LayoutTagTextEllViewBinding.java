/*
 * Binds the layout_tag_text_ell_view layout, whose views are inflated directly into a
 * caller-supplied parent, and exposes the ellContent TextView and a TagTextView. Unlike the
 * subtitle binding, inflate here always attaches to the parent and then binds against the parent
 * itself. The binding's root is therefore the parent rather than a view this class created. Each
 * method defers to a PatchRedirectCenter redirector when one exists.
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
import com.tencent.videolite.android.business.framework.model.view.TagTextView;

public final class LayoutTagTextEllViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public TextView ellContent;

  @NonNull
  public TagTextView tagTextView;

  public LayoutTagTextEllViewBinding(@NonNull View rootView, @NonNull TextView ellContent,
      @NonNull TagTextView tagTextView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1589, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ellContent, tagTextView);
      return;
    }
    this.rootView = rootView;
    this.ellContent = ellContent;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1589, (short) 2);
    if (redirector != null) return (View)redirector.redirect((short) 2, this);
    // Returns whatever view bind was given, which after inflate is the parent ViewGroup.
    return rootView;
  }

  @NonNull
  public static LayoutTagTextEllViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1589, (short) 3);
    if (redirector != null) return (LayoutTagTextEllViewBinding)redirector.redirect((short) 3, inflater, parent);
    // The inflated views must be added into parent, so a null parent is rejected with a message
    // naming it before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; its return value is ignored
    // because bind searches from parent.
    inflater.inflate(R.layout.layout_tag_text_ell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTagTextEllViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1589, (short) 4);
    if (redirector != null) return (LayoutTagTextEllViewBinding)redirector.redirect((short) 4, rootView);
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.ell_content;
      TextView ellContent = rootView.findViewById(id);
      if (ellContent == null) {
        break missingId;
      }

      id = R.id.tag_text_view;
      TagTextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these views may sit anywhere
      // beneath the parent, not only as direct children.
      return new LayoutTagTextEllViewBinding((View) rootView, ellContent, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
