/*
 * Binds the base H5 layout, a RelativeLayout root holding an H5BaseView and a nested navigation
 * bar, to typed fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing root to bind, and both paths end in bind, which looks up each required child
 * by id and builds the holder. Every method first asks PatchRedirectCenter for a redirector and,
 * if one is registered, returns its result instead of running the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.H5BaseView;

public final class LayoutBaseH5Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public H5BaseView h5View;

  @NonNull
  public LayoutH5NavigationBarBinding navigationBar;

  public LayoutBaseH5Binding(@NonNull RelativeLayout rootView, @NonNull H5BaseView h5View,
      @NonNull LayoutH5NavigationBarBinding navigationBar) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1528, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, h5View, navigationBar);
      return;
    }
    // Reached only when no patch is registered; on the patched path the redirector receives the
    // arguments and these fields are left unassigned here.
    this.rootView = rootView;
    this.h5View = h5View;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1528, (short) 6);
    if (redirector != null)
      return (View) redirector.redirect((short) 6, this);
    // Because this delegates to getTypedRoot, a patch on getTypedRoot also changes what getRoot
    // returns whenever getRoot itself is not patched.
    return getTypedRoot();
  }

  @NonNull
  public RelativeLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1528, (short) 2);
    if (redirector != null)
      return (RelativeLayout) redirector.redirect((short) 2, this);
    return this.rootView;
  }

  @NonNull
  public static LayoutBaseH5Binding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1528, (short) 3);
    if (redirector != null)
      return (LayoutBaseH5Binding) redirector.redirect((short) 3, inflater);
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1528, (short) 4);
    if (redirector != null)
      return (LayoutBaseH5Binding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
    // The layout is always inflated detached so that a given parent only supplies layout params.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_h5, parent, false);
    if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutBaseH5Binding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1528, (short) 5);
    if (redirector != null)
      return (LayoutBaseH5Binding) redirector.redirect((short) 5, rootView);
    // id always holds the id most recently looked up, so the error message names the view that was
    // missing.
    int id = R.id.h5_view;
    H5BaseView h5View = rootView.findViewById(id);
    if (h5View != null) {
      id = R.id.navigation_bar;
      View navigationBar = rootView.findViewById(id);
      // If navigation_bar is absent, control drops out of this branch to the throw at the end,
      // with id still set to that view.
      if (navigationBar != null) {
        LayoutH5NavigationBarBinding binding = LayoutH5NavigationBarBinding.bind(navigationBar);
        // The cast assumes the root is a RelativeLayout; a root of any other type fails here with
        // ClassCastException.
        return new LayoutBaseH5Binding((RelativeLayout)rootView, h5View, binding);
      }
    } else {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId2);
  }
}
