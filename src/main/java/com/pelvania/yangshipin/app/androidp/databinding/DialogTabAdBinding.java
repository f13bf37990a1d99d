/*
 * Binds the dialog_tab_ad layout, a LinearLayout root with an inner LinearLayout, an ImageView, a
 * LiteImageView and a TextView, to typed fields. inflate creates the view and passes it to bind.
 * bind finds the four children by id, stops with NullPointerException at the first absent one, and
 * otherwise builds the binding through the constructor, which keeps the references. Each method
 * yields to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DialogTabAdBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout adArrowLl;

  @NonNull
  public ImageView adClose;

  /**
   * Typed as LiteImageView, so ad_img in the layout must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public LiteImageView adImg;

  @NonNull
  public TextView adTips;

  /**
   * Assigns the views unchecked; they are guaranteed non-null only when the binding is created
   * through bind.
   */
  public DialogTabAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adArrowLl,
      @NonNull ImageView adClose, @NonNull LiteImageView adImg, @NonNull TextView adTips) {
    // Hotfix hook: a registered patch replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16711, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, adArrowLl, adClose, adImg, adTips);
      return;
    }
    this.rootView = rootView;
    this.adArrowLl = adArrowLl;
    this.adClose = adClose;
    this.adImg = adImg;
    this.adTips = adTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16711, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogTabAdBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16711, (short) 3);
    if (redirector != null) {
      return (DialogTabAdBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16711, (short) 4);
    if (redirector != null) {
      return (DialogTabAdBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates unattached and adds the view afterwards, so bind sees the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tab_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabAdBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16711, (short) 5);
    if (redirector != null) {
      return (DialogTabAdBinding) redirector.redirect((short) 5, rootView);
    }
    // Declared before the block so the last attempted id, the one that failed, is available to the
    // exception.
    int id;
    missingId: {
      // The order of lookups decides what is reported: if ad_arrow_ll and ad_tips are both
      // missing, the break happens at ad_arrow_ll and only it is named.
      id = R.id.ad_arrow_ll;
      LinearLayout adArrowLl = rootView.findViewById(id);
      if (adArrowLl == null) {
        break missingId;
      }

      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_img;
      LiteImageView adImg = rootView.findViewById(id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = rootView.findViewById(id);
      if (adTips == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for this cast.
      return new DialogTabAdBinding((LinearLayout) rootView, adArrowLl, adClose, adImg, adTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
