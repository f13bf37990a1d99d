/*
 * Wraps the item_non_network layout: a FrameLayout root with one ImageView and two TextViews.
 * inflate turns the layout resource into a view and passes it to bind, which casts the root and
 * looks up image, text_tip and text_tip2 in that order. It stops at the first one that is absent
 * and throws a NullPointerException naming it. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, delegates to it instead of running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Binding for layout {@code item_non_network}
 *
 */
public final class ItemNonNetworkBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Set to the root view by bind, so it and rootView refer to the same FrameLayout.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public ImageView image;

  @NonNull
  public TextView textTip;

  @NonNull
  public TextView textTip2;

  public ItemNonNetworkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView image, @NonNull TextView textTip, @NonNull TextView textTip2) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1358, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, image, textTip, textTip2);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.textTip = textTip;
    this.textTip2 = textTip2;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1358, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Calls getRootView instead of returning the field, so a redirection of getRootView carries
    // through to getRoot.
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1358, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNonNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1358, (short) 3);
    if (redirector != null) {
      return (ItemNonNetworkBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1358, (short) 4);
    if (redirector != null) {
      return (ItemNonNetworkBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is handled by the addView call below, not by the inflater; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_non_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonNetworkBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1358, (short) 5);
    if (redirector != null) {
      return (ItemNonNetworkBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id being looked up; a break leaves it on the missing view's id, for example
    // text_tip2 if image and text_tip were both found.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_tip2;
      TextView textTip2 = (TextView) rootView.findViewById(id);
      if (textTip2 == null) {
        break missingId;
      }

      return new ItemNonNetworkBinding(container, container, image, textTip, textTip2);
    }
    // Reached only through a break; the resource name makes the exception name the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
