/*
 * Binds a layout inflated directly into a caller-given parent, exposing a ConstraintLayout and
 * three text views. inflate attaches the layout's views to the parent and then binds against that
 * parent, so the parent becomes the root. bind looks up the four children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Each method first gives a
 * redirector from PatchRedirectCenter the chance to handle the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewBottomMaskTitleBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, so getRoot returns that
   * parent.
   */
  @NonNull
  public View rootView;

  @NonNull
  public ConstraintLayout clBottomTitle;

  @NonNull
  public TextView titleTv;

  @NonNull
  public TextView tvSubtitle;

  @NonNull
  public TextView tvTag;

  public ViewBottomMaskTitleBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottomTitle, @NonNull TextView titleTv,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTag) {
    // If a redirector is returned, it gets this and the five views, and the fields stay unassigned
    // by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clBottomTitle, titleTv, tvSubtitle, tvTag);
      return;
    }
    this.rootView = rootView;
    this.clBottomTitle = clBottomTitle;
    this.titleTv = titleTv;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBottomMaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 3);
    if (redirector != null) {
      return (ViewBottomMaskTitleBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Rejects a null parent up front with the message parent, since the layout's views need a
    // parent to be attached to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children become descendants of parent
    // and bind can find them there.
    inflater.inflate(R.layout.view_bottom_mask_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomMaskTitleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 4);
    if (redirector != null) {
      return (ViewBottomMaskTitleBinding) redirector.redirect((short) 4, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view's id. For example,
    // if cl_bottom_title and title_tv are found but tv_subtitle is not, the throw names
    // tv_subtitle and tv_tag is never searched.
    missingId: {
      id = R.id.cl_bottom_title;
      ConstraintLayout clBottomTitle = rootView.findViewById(id);
      if (clBottomTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new ViewBottomMaskTitleBinding(rootView, clBottomTitle, titleTv, tvSubtitle, tvTag);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
