/*
 * Holds typed references to the product card layout: a FrameLayout root with the product name,
 * image, close area and a price block of several text and image views. inflate creates the layout
 * from LayoutInflater and passes the new root to bind. bind looks up all ten child views by ID and
 * hands them to the constructor; any missing one aborts with a NullPointerException naming it.
 * getRoot returns the FrameLayout. Each method first checks PatchRedirectCenter under 1580 and its
 * own index, and forwards the call when a redirector is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutProductViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView priceEndTv;

  @NonNull
  public ImageView priceIv;

  @NonNull
  public ConstraintLayout priceLayout;

  @NonNull
  public TextView priceOriginTv;

  @NonNull
  public TextView priceTv;

  @NonNull
  public ImageView priceUnit;

  @NonNull
  public LinearLayout product;

  @NonNull
  public FrameLayout productClose;

  @NonNull
  public LiteImageView productIv;

  @NonNull
  public TextView productName;

  public LayoutProductViewBinding(@NonNull FrameLayout rootView, @NonNull TextView priceEndTv,
      @NonNull ImageView priceIv, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceOriginTv, @NonNull TextView priceTv, @NonNull ImageView priceUnit,
      @NonNull LinearLayout product, @NonNull FrameLayout productClose,
      @NonNull LiteImageView productIv, @NonNull TextView productName) {
    // If this redirector is non-null, the constructor returns before assigning any field, leaving
    // all eleven at null in this instance.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1580, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, priceEndTv, priceIv, priceLayout, priceOriginTv, priceTv,
          priceUnit, product, productClose, productIv, productName);
      return;
    }
    this.rootView = rootView;
    this.priceEndTv = priceEndTv;
    this.priceIv = priceIv;
    this.priceLayout = priceLayout;
    this.priceOriginTv = priceOriginTv;
    this.priceTv = priceTv;
    this.priceUnit = priceUnit;
    this.product = product;
    this.productClose = productClose;
    this.productIv = productIv;
    this.productName = productName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1580, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1580, (short) 3);
    if (redirector != null) {
      return (LayoutProductViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent and without attaching; callers must add getRoot to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1580, (short) 4);
    if (redirector != null) {
      return (LayoutProductViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent but with attachToRoot false gives the root layout params suited to
    // parent, while keeping the add under this method's control.
    View root = inflater.inflate(R.layout.layout_product_view, parent, false);
    if (attachToParent) {
      // parent.addView throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1580, (short) 5);
    if (redirector != null) {
      return (LayoutProductViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is overwritten before each lookup, so when a check breaks out it still holds the ID of
    // the view that was not found.
    int id;
    missingId: {
      // The ten lookups follow this fixed order and stop at the first miss: with price_iv and
      // product_name both absent, only price_iv is reported.
      id = R.id.price_end_tv;
      TextView priceEndTv = (TextView) rootView.findViewById(id);
      if (priceEndTv == null) {
        break missingId;
      }

      id = R.id.price_iv;
      ImageView priceIv = (ImageView) rootView.findViewById(id);
      if (priceIv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_origin_tv;
      TextView priceOriginTv = (TextView) rootView.findViewById(id);
      if (priceOriginTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_unit;
      ImageView priceUnit = (ImageView) rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so product, productClose and the rest
      // may sit at any depth under the root.
      id = R.id.product;
      LinearLayout product = (LinearLayout) rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_close;
      FrameLayout productClose = (FrameLayout) rootView.findViewById(id);
      if (productClose == null) {
        break missingId;
      }

      id = R.id.product_iv;
      LiteImageView productIv = (LiteImageView) rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; binding a view of another type throws
      // ClassCastException here, after all lookups succeed.
      return new LayoutProductViewBinding((FrameLayout) rootView, priceEndTv, priceIv, priceLayout,
          priceOriginTv, priceTv, priceUnit, product, productClose, productIv, productName);
    }
    // The resource name comes back as package:id/entry, so a missing close area yields a message
    // ending in id/product_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
