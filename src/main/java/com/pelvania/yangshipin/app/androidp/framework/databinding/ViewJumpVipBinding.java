/*
 * Wraps the view_jump_vip layout: inflate builds the view tree detached, adds it to a parent only
 * when asked, and hands the root to bind. bind looks up the icon, price, price container, subtitle
 * and title views by id and returns them with the root in a new instance. The constructor and
 * every method first ask PatchRedirectCenter for a redirector under this class's number and the
 * method's own index. When one is returned, the call is passed to it and the local body is
 * skipped. Callers then reach the views through the public fields and getRoot.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewJumpVipBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView icon;

  @NonNull
  public TextView price;

  @NonNull
  public FrameLayout priceFl;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView title;

  public ViewJumpVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView price, @NonNull FrameLayout priceFl, @NonNull TextView subTitle,
      @NonNull TextView title) {
    // When a redirector exists, the fields are not assigned here; the redirector receives this
    // instance and every argument instead.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, icon, price, priceFl, subTitle, title);
      return;
    }
    this.rootView = rootView;
    this.icon = icon;
    this.price = price;
    this.priceFl = priceFl;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewJumpVipBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 3);
    if (redirector != null) {
      return (ViewJumpVipBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and false mean the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJumpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 4);
    if (redirector != null) {
      return (ViewJumpVipBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching, so
    // the binding's root is the inflated view and never the parent. Attaching is a separate step
    // below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_jump_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJumpVipBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 5);
    if (redirector != null) {
      return (ViewJumpVipBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so if price and title are
    // both absent the message names price, as a resource name of the form package:id/price.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_fl;
      FrameLayout priceFl = rootView.findViewById(id);
      if (priceFl == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that check comes
      // only after all five children were found.
      return new ViewJumpVipBinding((LinearLayout) rootView, icon, price, priceFl, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
