/*
 * Binds the view tree inflated from layout_king_card_h5, whose RelativeLayout root holds back and
 * forward buttons, a JalmeRexH5View and a navigation bar. inflate builds the tree and passes it to
 * bind, which looks up the four children by ID and either returns the binding or throws naming the
 * first missing one. Every method first checks PatchRedirectCenter for a redirector under the
 * class's shared key and a per-method index, and returns through it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.JalmeRexH5View;

public final class LayoutJalmeRexH5Binding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public Button back;

  @NonNull
  public Button forward;

  @NonNull
  public JalmeRexH5View h5View;

  @NonNull
  public RelativeLayout navigationBar;

  public LayoutJalmeRexH5Binding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull Button forward, @NonNull JalmeRexH5View h5View,
      @NonNull RelativeLayout navigationBar) {
    // When a redirector is returned it gets this and all five arguments, and the field assignments
    // below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, forward, h5View, navigationBar);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.forward = forward;
    this.h5View = h5View;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutJalmeRexH5Binding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 3);
    if (redirector != null) {
      return (LayoutJalmeRexH5Binding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means the inflater drops the root's layout_ attributes; the caller must give
    // layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJalmeRexH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 4);
    if (redirector != null) {
      return (LayoutJalmeRexH5Binding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent without attaching still yields layout parameters suited to the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_king_card_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJalmeRexH5Binding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16647, (short) 5);
    if (redirector != null) {
      return (LayoutJalmeRexH5Binding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The label lets any failed lookup jump past the return to the exception; id is updated before
    // each search so it names the view that was not found. Lookups run back, forward, h5_view,
    // navigation_bar, so with several missing only the first in that order is reported.
    missingId: {
      id = R.id.back;
      Button back = (Button) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forward;
      Button forward = (Button) rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.h5_view;
      JalmeRexH5View h5View = (JalmeRexH5View) rootView.findViewById(id);
      if (h5View == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      RelativeLayout navigationBar = (RelativeLayout) rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once all four children were found.
      return new LayoutJalmeRexH5Binding((RelativeLayout) rootView, back, forward, h5View,
          navigationBar);
    }
    // Converts the ID to its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
