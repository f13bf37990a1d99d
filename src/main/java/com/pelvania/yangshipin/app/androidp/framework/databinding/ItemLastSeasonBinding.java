/*
 * Wraps the item_last_season layout and exposes its FrameLayout root, a container FrameLayout and
 * a text view. The inflate overloads produce the tree and pass it to bind, which must find both
 * children or throw. Unlike bindings that reuse the root as the container, this one looks the
 * container up by its own ID. Every method checks PatchRedirectCenter first and returns the
 * forwarded result if a redirector exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemLastSeasonBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout lastSeasonContainer;

  @NonNull
  public TextView lastSeasonText;

  public ItemLastSeasonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lastSeasonContainer, @NonNull TextView lastSeasonText) {
    // A hot patch may replace any method body through the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1296, (short) 1);
    if (redirector != null) {
      // No fields are assigned on this path, so rootView and its children remain null unless the
      // forwarded call sets them.
      redirector.redirect((short) 1, this, rootView, lastSeasonContainer, lastSeasonText);
      return;
    }
    this.rootView = rootView;
    this.lastSeasonContainer = lastSeasonContainer;
    this.lastSeasonText = lastSeasonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1296, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLastSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1296, (short) 3);
    if (redirector != null) {
      return (ItemLastSeasonBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1296, (short) 4);
    if (redirector != null) {
      return (ItemLastSeasonBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater gets parent only to derive layout params; the attachment is decided below.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_last_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastSeasonBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1296, (short) 5);
    if (redirector != null) {
      return (ItemLastSeasonBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The container is found by ID here, not taken from the root, so a layout missing this ID
      // fails even though a root exists.
      id = R.id.last_season_container;
      FrameLayout lastSeasonContainer = rootView.findViewById(id);
      if (lastSeasonContainer == null) {
        break missingId;
      }

      // If this lookup fails, id still holds R.id.last_season_text, so the exception names the
      // text view rather than the container.
      id = R.id.last_season_text;
      TextView lastSeasonText = rootView.findViewById(id);
      if (lastSeasonText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-FrameLayout root raises
      // ClassCastException here.
      return new ItemLastSeasonBinding((FrameLayout) rootView, lastSeasonContainer, lastSeasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
