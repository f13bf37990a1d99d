/*
 * Binds the pai_left_pic_right_tip_view layout, a LinearLayout root holding one ImageView and one
 * TextView, to typed fields. inflate creates the tree and bind finds the two children and
 * constructs the binding. Each method first checks PatchRedirectCenter under class key 1651 with
 * its own index, from 1 for the constructor to 6 for getRoot, and defers wholly to any redirector
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PaiLeftPicRightTipViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView optionIcImg;

  @NonNull
  public TextView optionTipTv;

  public PaiLeftPicRightTipViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIcImg, @NonNull TextView optionTipTv) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1651, (short) 1);
    if (redirector != null) {
      // Returning here leaves all three fields unassigned by this body.
      redirector.redirect((short) 1, this, rootView, optionIcImg, optionTipTv);
      return;
    }
    this.rootView = rootView;
    this.optionIcImg = optionIcImg;
    this.optionTipTv = optionTipTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1651, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRootLayout, so a redirector on index 2 also applies here when index 6
    // returns none.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1651, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PaiLeftPicRightTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1651, (short) 3);
    if (redirector != null) {
      return (PaiLeftPicRightTipViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiLeftPicRightTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1651, (short) 4);
    if (redirector != null) {
      // attachToParent is boxed because the redirector receives its arguments as a single Object
      // array.
      return (PaiLeftPicRightTipViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false makes inflate return the inflated view, not parent, so bind gets the right
    // root; parent still supplies layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.pai_left_pic_right_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiLeftPicRightTipViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1651, (short) 5);
    if (redirector != null) {
      return (PaiLeftPicRightTipViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Leaving this block by break means a lookup failed, and id then names that view. For example,
    // it is R.id.option_tip_tv if only the image was found.
    missingId: {
      id = R.id.option_ic_img;
      ImageView optionIcImg = rootView.findViewById(id);
      if (optionIcImg == null) {
        break missingId;
      }

      id = R.id.option_tip_tv;
      TextView optionTipTv = rootView.findViewById(id);
      if (optionTipTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new PaiLeftPicRightTipViewBinding((LinearLayout) rootView, optionIcImg, optionTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
