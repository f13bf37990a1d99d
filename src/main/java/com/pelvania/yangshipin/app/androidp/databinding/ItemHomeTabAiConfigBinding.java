/*
 * Binds the item_home_tab_ai_config layout, keeping its RelativeLayout root and one LiteImageView
 * child found by ID. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up the child, fails with a named error if it is absent, and otherwise builds the binding.
 * Each method first asks PatchRedirectCenter for a redirector and, if one is returned, delegates
 * the call to it instead of running the code that follows.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemHomeTabAiConfigBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView homeTabImageView;

  public ItemHomeTabAiConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView homeTabImageView) {
    // A returned redirector replaces this body entirely, so both fields are set here only when the
    // lookup yields null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16618, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, homeTabImageView);
      return;
    }
    this.rootView = rootView;
    this.homeTabImageView = homeTabImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16618, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHomeTabAiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16618, (short) 3);
    if (redirector != null) {
      return (ItemHomeTabAiConfigBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabAiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16618, (short) 4);
    if (redirector != null) {
      return (ItemHomeTabAiConfigBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is never attached by the inflater; a given parent only shapes its layout params,
    // and attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_home_tab_ai_config, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabAiConfigBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16618, (short) 5);
    if (redirector != null) {
      return (ItemHomeTabAiConfigBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing child leaves the block with the ID of that child for the error below.
    int id;
    missingId: {
      // The id variable is set before the lookup so that, if the lookup fails, the ID of the view
      // that failed is still available after the break.
      id = R.id.home_tab_image_view;
      // findViewById searches the root and its descendants; a null rootView throws
      // NullPointerException here, before any message is built, and a view of a type other than
      // LiteImageView under this ID throws ClassCastException.
      LiteImageView homeTabImageView = rootView.findViewById(id);
      if (homeTabImageView == null) {
        break missingId;
      }

      // Reached only when the child was found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ItemHomeTabAiConfigBinding((RelativeLayout) rootView, homeTabImageView);
    }
    // getResourceName turns the remembered numeric ID into its readable resource name, which ends
    // in id/home_tab_image_view here, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
