/*
 * Binds layout_h5_navigation_bar, which is inflated directly into a required parent that then
 * serves as the binding's root. It exposes back and forward TextViews and the navigationBar
 * LinearLayout, all found by ID. inflate attaches the layout and calls bind on the parent, and
 * bind throws a NullPointerException naming the first ID it cannot find. Each method first asks
 * PatchRedirectCenter for a redirector under the class's fixed key and its own short index, and a
 * returned redirector's result replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutH5NavigationBarBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public TextView back;

  @NonNull
  public TextView forward;

  @NonNull
  public LinearLayout navigationBar;

  public LayoutH5NavigationBarBinding(@NonNull View rootView, @NonNull TextView back,
      @NonNull TextView forward, @NonNull LinearLayout navigationBar) {
    // Hand the call to an installed hot patch, if any.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1555, (short) 1);
    // Redirecting skips all the field assignments below.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, forward, navigationBar);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.forward = forward;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1555, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutH5NavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1555, (short) 3);
    if (redirector != null) {
      return (LayoutH5NavigationBarBinding) redirector.redirect((short) 3, inflater, parent);
    }
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate attaches the views to it, which is why bind is given
    // parent rather than the return value.
    inflater.inflate(R.layout.layout_h5_navigation_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutH5NavigationBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1555, (short) 4);
    if (redirector != null) {
      return (LayoutH5NavigationBarBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Lookups run in the order back, forward, navigation_bar. The first null breaks out with id
    // still set to that view's ID for the error message.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      LinearLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root is kept as the parent View, with no cast.
      return new LayoutH5NavigationBarBinding(rootView, back, forward, navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
