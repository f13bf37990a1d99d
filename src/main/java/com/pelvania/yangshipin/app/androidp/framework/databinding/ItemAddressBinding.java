/*
 * Wraps one inflated item_address layout and holds direct references to its title, address text,
 * selection icon, divider line and no-location text. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or they call bind directly on an existing view tree.
 * bind looks up each required child by id and throws, naming the first child it cannot find. The
 * constructor and every method first ask PatchRedirectCenter for a redirector; if one is returned,
 * the call is handed to it and the rest of the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView address;

  @NonNull
  public RelativeLayout addressItemContainer;

  @NonNull
  public ImageView addressSelected;

  @NonNull
  public View line;

  @NonNull
  public TextView noLocation;

  @NonNull
  public TextView title;

  public ItemAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout addressItemContainer, @NonNull ImageView addressSelected,
      @NonNull View line, @NonNull TextView noLocation, @NonNull TextView title) {
    // Each member uses the shared first key 1168 with its own second key, here 1. The field
    // assignments below run only when no redirector comes back.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1168, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, address, addressItemContainer, addressSelected, line, noLocation, title);
        return;
    }

    this.rootView = rootView;
    this.address = address;
    this.addressItemContainer = addressItemContainer;
    this.addressSelected = addressSelected;
    this.line = line;
    this.noLocation = noLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1168, (short) 2);
    if (redirector != null) {
        return (RelativeLayout) redirector.redirect((short) 2, this);
    }

    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1168, (short) 3);
    if (redirector != null) {
        return (ItemAddressBinding) redirector.redirect((short) 3, inflater);
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1168, (short) 4);
    if (redirector != null) {
        return (ItemAddressBinding) redirector.redirect((short) 4, inflater, parent, Boolean.valueOf(attachToParent));
    }

    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent without adding the root to it. The add happens on the next line only when asked,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1168, (short) 5);
    if (redirector != null) {
        return (ItemAddressBinding) redirector.redirect((short) 5, rootView);
    }

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The container is the root view itself, cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view exception.
      RelativeLayout addressItemContainer = (RelativeLayout) rootView;

      id = R.id.address_selected;
      ImageView addressSelected = rootView.findViewById(id);
      if (addressSelected == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_location;
      TextView noLocation = rootView.findViewById(id);
      if (noLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemAddressBinding((RelativeLayout) rootView, address, addressItemContainer,
          addressSelected, line, noLocation, title);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a tree that
    // lacks only the title view arrives here with id set to R.id.title, and the message ends in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
